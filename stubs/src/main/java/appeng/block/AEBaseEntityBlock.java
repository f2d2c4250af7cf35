// Stand-in for AE2's AEBaseEntityBlock.
package appeng.block;

import appeng.blockentity.AEBaseBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AEBaseEntityBlock<T extends AEBaseBlockEntity> extends Block {
    private Class<T> blockEntityClass;
    private BlockEntityType<T> blockEntityType;

    public AEBaseEntityBlock(BlockBehaviour.Properties properties) { super(properties); }
    /**
     * This stub returns bare default properties, while AE2 sets metal strength and sound.
     */
    public static BlockBehaviour.Properties metalProps() { return BlockBehaviour.Properties.of(); }

    /**
     * This stub ignores both tickers; AE2 keeps them so the block entity can tick.
     */
    public void setBlockEntity(Class<T> blockEntityClass, BlockEntityType<T> blockEntityType, BlockEntityTicker<T> clientTicker, BlockEntityTicker<T> serverTicker) {
        this.blockEntityClass = blockEntityClass;
        this.blockEntityType = blockEntityType;
    }

    public T newBlockEntity(BlockPos pos, BlockState state) { return blockEntityType.create(pos, state); }

    public T getBlockEntity(Level level, BlockPos pos) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        return blockEntityClass.isInstance(blockEntity) ? blockEntityClass.cast(blockEntity) : null;
    }

    public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack heldItem, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
}
