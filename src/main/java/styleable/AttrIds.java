/*
 * Holds one fixed array of twelve attribute resource ids, in ascending order.
 */
package styleable;

/**
 * Attribute ids of a styleable declaration.
 */
public abstract class AttrIds {

    public static final int[] ATTRS = {
            16842948, 16842987, 16842993, 2130969053,
            2130969054, 2130969055, 2130969056,
            2130969057, 2130969215, 2130969530,
            2130969605, 2130969616};
}
