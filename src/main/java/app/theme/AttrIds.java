/*
 * Exposes one fixed public array, attrs, of eleven int values; nothing shown here reads it.
 */
package app.theme;

public final class AttrIds {
    public static final int[] attrs = new int[] {
        16842927
        , 2130968910
        , 2130968911
        , 2130968912
        , 2130968913
        , 2130968914
        , 2130968915
        , 2130968916
        , 2130968917
        , 2130969012
        , 2130969094
    };
}
