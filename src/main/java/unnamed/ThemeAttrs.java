/*
 * Abstract holder for a single constant, attrIds, the attribute id list that callers read styled
 * attributes against; it declares no instance members.
 */
package unnamed;

public abstract class ThemeAttrs {
    // Styleable attribute ids, in index order.
    public static final int[] attrIds = new int[]{
            16842948,
            16842987,
            16842993,
            2130969134,
            2130969135,
            2130969136,
            2130969137,
            2130969138,
            2130969346,
            2130969726,
            2130969843,
            2130969858
    };
}
