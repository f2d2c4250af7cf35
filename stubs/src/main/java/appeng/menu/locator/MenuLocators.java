// Stand-in for AE2's MenuLocators.
package appeng.menu.locator;

public final class MenuLocators {
    /**
     * Returns the block entity itself, unlike AE2, which returns a locator object.
     */
    public static Object forBlockEntity(net.minecraft.world.level.block.entity.BlockEntity blockEntity) { return blockEntity; }
}
