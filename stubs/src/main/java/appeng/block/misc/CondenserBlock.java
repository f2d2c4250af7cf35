// Stand-in for AE2's CondenserBlock.
package appeng.block.misc;

import appeng.blockentity.misc.CondenserBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CondenserBlock extends appeng.block.AEBaseEntityBlock<CondenserBlockEntity> {
    public CondenserBlock() { this(metalProps()); }
    public CondenserBlock(BlockBehaviour.Properties properties) { super(properties); }
}
