// Stand-in for AE2's InteractionUtil.
package appeng.util;

public final class InteractionUtil {
    public static boolean isInAlternateUseMode(net.minecraft.world.entity.player.Player player) { return player.sneaking; }
}
