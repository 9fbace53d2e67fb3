/*
 * Marker type for the cheat-code data access object that the database hands out.
 */
package app.data.dao;

public interface CheatCodeDao {
}
