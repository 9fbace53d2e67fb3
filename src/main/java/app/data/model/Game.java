/*
 * Holds a game's numeric id and title, built from a Game table row.
 */
package app.data.model;

public class Game {
    public int id;
    public String title;
    public Game(int id, String title,String osType) {
        this.id = id;
        this.title = title;
    }



}
