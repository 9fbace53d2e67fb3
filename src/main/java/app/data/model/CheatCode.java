package app.data.model;

public class CheatCode {
    public int id;

    public String name;

    public String detail;
    public boolean pinned;

    /**
     * gameId is not stored; the caller sets id and pinned afterwards.
     */
    public CheatCode(int gameId, String name, String detail) {
        this.name = name;
        this.detail = detail;
        this.pinned = false;
    }

}
