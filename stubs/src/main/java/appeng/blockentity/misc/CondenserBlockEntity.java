// Stand-in for AE2's CondenserBlockEntity: turns the items and fluid fed to it into power.
package appeng.blockentity.misc;

import appeng.api.inventories.InternalInventory;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class CondenserBlockEntity extends appeng.blockentity.AEBaseBlockEntity {
    private double storedPower;

    public CondenserBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    /**
     * This stub adds without limit, whereas AE2 clamps stored power between zero and the
     * condenser's storage.
     */
    public void addPower(double power) { storedPower += power; }
    public double getStoredPower() { return storedPower; }

    public InternalInventory getExternalInv() {
        return (slot, stack, simulate) -> {
            if (!simulate) addPower(stack.count());
            return new ItemStack(stack.item(), 0);
        };
    }

    public IFluidHandler getFluidHandler() {
        return amount -> {
            addPower(amount / 1000.0);
            return amount;
        };
    }
}
