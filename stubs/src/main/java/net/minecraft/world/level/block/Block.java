// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
    public Block(BlockBehaviour.Properties properties) {}
    /**
     * A new state on every call; Minecraft returns one shared default.
     */
    public BlockState defaultBlockState() { return new BlockState(this); }
}
