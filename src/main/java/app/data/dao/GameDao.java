/*
 * Marker type for the game data access object that the database hands out.
 */
package app.data.dao;

public interface GameDao {
}
