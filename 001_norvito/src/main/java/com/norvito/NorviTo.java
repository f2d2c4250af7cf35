/*
 * Registers three tiers of the appeng Matter Condenser, each with a block, a block item, a block
 * entity type and a creative tab entry, through deferred registers that the constructor attaches
 * to the mod event bus. Each tier's block entity multiplies any power added to it by a fixed
 * factor of 2, 4 or 8 before passing it to the base condenser, and each tier's item shows its tier
 * and factor in the tooltip. Item and fluid capabilities come from the base condenser's own
 * inventory and fluid handler. At common setup each block is bound to its block entity type, which
 * needs every deferred holder to be filled by then.
 */
package com.norvito;

import appeng.block.misc.CondenserBlock;
import appeng.blockentity.misc.CondenserBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Core mod entry point. It registers the three tiered Matter Condenser blocks,
 * items, block entities, and a creative tab.
 */
@Mod(NorviTo.MOD_ID)
public final class NorviTo {
    public static final String MOD_ID = "norvito";

    /**
     * Entries in these registers are only created once the register is attached to the mod bus in
     * the constructor; calling get() on a holder before then fails.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MOD_ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);
    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    /**
     * The supplier receives the registry id and turns it into a block key for setId, so the
     * properties carry the same id the block is registered under.
     */
    public static final DeferredHolder<Block, TieredCondenserBlock> ADVANCED = BLOCKS.register(
            "advanced_matter_condenser",
            id -> new TieredCondenserBlock(BlockBehaviour.Properties.of().setId(net.minecraft.resources.ResourceKey.create(Registries.BLOCK, id)))
    );
    public static final DeferredHolder<Block, TieredCondenserBlock> ELITE = BLOCKS.register(
            "elite_matter_condenser",
            id -> new TieredCondenserBlock(BlockBehaviour.Properties.of().setId(net.minecraft.resources.ResourceKey.create(Registries.BLOCK, id)))
    );
    public static final DeferredHolder<Block, TieredCondenserBlock> ULTIMATE = BLOCKS.register(
            "ultimate_matter_condenser",
            id -> new TieredCondenserBlock(BlockBehaviour.Properties.of().setId(net.minecraft.resources.ResourceKey.create(Registries.BLOCK, id)))
    );

    /**
     * The tier 1 and multiplier 2 given here only feed the tooltip; the real factor comes from
     * createAdvancedBlockEntity, so the two must be changed together by hand. ADVANCED.get() runs
     * only when this supplier runs, after blocks are registered.
     */
    public static final DeferredHolder<Item, Item> ADVANCED_ITEM = ITEMS.register(
            "advanced_matter_condenser",
            id -> new TieredBlockItem(ADVANCED.get(), new Item.Properties().setId(net.minecraft.resources.ResourceKey.create(Registries.ITEM, id)).useBlockDescriptionPrefix(), 1, 2)
    );
    public static final DeferredHolder<Item, Item> ELITE_ITEM = ITEMS.register(
            "elite_matter_condenser",
            id -> new TieredBlockItem(ELITE.get(), new Item.Properties().setId(net.minecraft.resources.ResourceKey.create(Registries.ITEM, id)).useBlockDescriptionPrefix(), 2, 4)
    );
    public static final DeferredHolder<Item, Item> ULTIMATE_ITEM = ITEMS.register(
            "ultimate_matter_condenser",
            id -> new TieredBlockItem(ULTIMATE.get(), new Item.Properties().setId(net.minecraft.resources.ResourceKey.create(Registries.ITEM, id)).useBlockDescriptionPrefix(), 3, 8)
    );

    /**
     * The factory builds the tiered subclass, while the type is declared over CondenserBlockEntity
     * so it can go to the base block and the capability hooks.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CondenserBlockEntity>> ADVANCED_BE = BLOCK_ENTITIES.register(
            "advanced_matter_condenser",
            () -> new BlockEntityType<>(NorviTo::createAdvancedBlockEntity, ADVANCED.get())
    );
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CondenserBlockEntity>> ELITE_BE = BLOCK_ENTITIES.register(
            "elite_matter_condenser",
            () -> new BlockEntityType<>(NorviTo::createEliteBlockEntity, ELITE.get())
    );
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CondenserBlockEntity>> ULTIMATE_BE = BLOCK_ENTITIES.register(
            "ultimate_matter_condenser",
            () -> new BlockEntityType<>(NorviTo::createUltimateBlockEntity, ULTIMATE.get())
    );

    /**
     * The icon and the listed items are resolved lazily, so the tab only reads the item holders
     * once they are filled; items appear in tier order.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register(
            "main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.norvito"))
                    .icon(() -> new ItemStack(ADVANCED_ITEM.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(ADVANCED_ITEM.get());
                        output.accept(ELITE_ITEM.get());
                        output.accept(ULTIMATE_ITEM.get());
                    })
                    .build()
    );

    /**
     * Each register must be attached to the bus before registration runs, or its holders stay
     * empty.
     */
    public NorviTo(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        TABS.register(modBus);
        modBus.addListener(this::registerCapabilities);
        modBus.addListener(this::commonSetup);
    }

    /**
     * Reads ADVANCED_BE when an entity is created, so it only works after block entity
     * registration; the 2 here is the factor applied in addPower.
     */
    private static TieredCondenserBlockEntity createAdvancedBlockEntity(BlockPos pos, BlockState state) {
        return new TieredCondenserBlockEntity(ADVANCED_BE.get(), pos, state, 2);
    }

    private static TieredCondenserBlockEntity createEliteBlockEntity(BlockPos pos, BlockState state) {
        return new TieredCondenserBlockEntity(ELITE_BE.get(), pos, state, 4);
    }

    private static TieredCondenserBlockEntity createUltimateBlockEntity(BlockPos pos, BlockState state) {
        return new TieredCondenserBlockEntity(ULTIMATE_BE.get(), pos, state, 8);
    }

    /**
     * Runs once per block entity type so that all three tiers expose the same handlers.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        registerCondenserCapabilities(event, ADVANCED_BE.get());
        registerCondenserCapabilities(event, ELITE_BE.get());
        registerCondenserCapabilities(event, ULTIMATE_BE.get());
    }

    /**
     * The side argument is ignored, so every face, and a query with no side, gets the same item
     * and fluid handler.
     */
    private static void registerCondenserCapabilities(RegisterCapabilitiesEvent event, BlockEntityType<CondenserBlockEntity> type) {
        event.registerBlockEntity(
                Capabilities.Item.BLOCK,
                type,
                (blockEntity, side) -> blockEntity.getExternalInv().toResourceHandler()
        );
        event.registerBlockEntity(
                Capabilities.Fluid.BLOCK,
                type,
                (blockEntity, side) -> blockEntity.getFluidHandler()
        );
    }

    /**
     * Tells each base condenser block which entity class and type to use; this has to wait until
     * setup because the types exist only after registration.
     */
    private void commonSetup(net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent event) {
        ADVANCED.get().setBlockEntity(CondenserBlockEntity.class, ADVANCED_BE.get(), null, null);
        ELITE.get().setBlockEntity(CondenserBlockEntity.class, ELITE_BE.get(), null, null);
        ULTIMATE.get().setBlockEntity(CondenserBlockEntity.class, ULTIMATE_BE.get(), null, null);
    }

    /**
     * Adds no behaviour; the tiers differ only in registry id and in the block entity type bound
     * to them at setup.
     */
    public static final class TieredCondenserBlock extends CondenserBlock {
        public TieredCondenserBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }
    }

    public static final class TieredCondenserBlockEntity extends CondenserBlockEntity {
        /**
         * Not saved with the entity; the type's factory passes it in again whenever an entity is
         * created, including when one is loaded.
         */
        private final int multiplier;

        public TieredCondenserBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int multiplier) {
            super(type, pos, state);
            this.multiplier = multiplier;
        }

        /**
         * Scales power before the base condenser sees it: 10 power given to an elite entity
         * arrives as 40.
         */
        @Override
        public void addPower(double power) {
            super.addPower(power * this.multiplier);
        }

        public int getMultiplier() {
            return this.multiplier;
        }
    }

    public static final class TieredBlockItem extends BlockItem {
        /**
         * Both values are used only for the tooltip and have no effect on how much power is
         * stored.
         */
        private final int tier;
        private final int multiplier;

        public TieredBlockItem(Block block, Item.Properties properties, int tier, int multiplier) {
            super(block, properties);
            this.tier = tier;
            this.multiplier = multiplier;
        }

        /**
         * The base text comes first, then two translated lines that take the numbers as arguments,
         * so an elite item shows tier 2 and multiplier 4.
         */
        @Override
        public void appendHoverText(ItemStack stack, net.minecraft.world.item.Item.TooltipContext context, net.minecraft.world.item.component.TooltipDisplay display, java.util.function.Consumer<Component> tooltip, TooltipFlag flag) {
            super.appendHoverText(stack, context, display, tooltip, flag);
            tooltip.accept(Component.translatable("tooltip.norvito.tier", this.tier));
            tooltip.accept(Component.translatable("tooltip.norvito.multiplier", this.multiplier));
        }
    }
}
