// Stand-in for AE2's AEBaseBlockEntity.
package appeng.blockentity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class AEBaseBlockEntity extends BlockEntity {
    private static final Map<BlockEntityType<?>, Item> ITEM_BY_TYPE = new HashMap<>();

    public AEBaseBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public static void registerBlockEntityItem(BlockEntityType<?> type, Item item) { ITEM_BY_TYPE.put(type, item); }
    public Item getItemFromBlockEntity() { return ITEM_BY_TYPE.get(getType()); }
}
