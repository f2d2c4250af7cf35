// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private final BiFunction<BlockPos, BlockState, ? extends T> factory;

    /**
     * This stub drops the valid blocks; Minecraft keeps them to decide which blocks may hold this
     * type.
     */
    public BlockEntityType(BiFunction<BlockPos, BlockState, ? extends T> factory, Block... validBlocks) { this.factory = factory; }
    public T create(BlockPos pos, BlockState state) { return factory.apply(pos, state); }

    public record Builder<T extends BlockEntity>(BlockEntityType<T> type) {
        public static <T extends BlockEntity> Builder<T> of(BiFunction<BlockPos, BlockState, ? extends T> factory, Block... validBlocks) {
            return new Builder<>(new BlockEntityType<>(factory, validBlocks));
        }
        public static <T extends BlockEntity> Builder<T> m_155273_(BiFunction<BlockPos, BlockState, ? extends T> factory, Block... validBlocks) {
            return of(factory, validBlocks);
        }
        public BlockEntityType<T> build(Object dataType) { return type; }
        public BlockEntityType<T> m_58966_(Object dataType) { return type; }
    }
}
