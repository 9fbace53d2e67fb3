/*
 * Holds the platform name used when none is chosen.
 */
package app.ui;

import app.data.model.Platform;

public class DefaultPlatform {
    /**
     * Static and non-final, so it can be reassigned at runtime; it starts as "PC", the enum
     * constant's name.
     */
    public static String defaultPlatform = Platform.PC.toString();
}
