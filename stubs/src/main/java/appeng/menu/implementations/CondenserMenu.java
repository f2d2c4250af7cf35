// Stand-in for AE2's CondenserMenu.
package appeng.menu.implementations;

public final class CondenserMenu {
    /**
     * A plain string here; in AE2 this is the menu type object.
     */
    public static final String TYPE = "ae2:condenser";
}
