// Stand-in for AE2's MenuOpener.
package appeng.menu;

public final class MenuOpener {
    /**
     * Only records the type and locator on the player and always returns true, unlike AE2, which
     * opens a real menu.
     */
    public static boolean open(Object type, net.minecraft.world.entity.player.Player player, Object locator) {
        player.menuType = type;
        player.menuLocator = locator;
        return true;
    }
}
