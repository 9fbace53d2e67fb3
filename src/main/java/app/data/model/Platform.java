/*
 * Fixed set of gaming platforms; PC's name is used as the default platform string.
 */
package app.data.model;

public enum Platform {
    PC,
    X_BOX,
    PLAY_STATION
}
