/*
 * Registers three tiers of an AE2 matter condenser as blocks, block items, block entity types and
 * one creative tab through NeoForge deferred registers, which the constructor attaches to the mod
 * event bus. Each tier's block entity factory builds a condenser subclass that multiplies power
 * passed to addPower by 2, 4 or 8. The matching item shows tier 1 to 3 and that same multiplier in
 * its tooltip. Capability registration then exposes item and fluid handlers for the three types.
 * Common setup links each block to its block entity type once the holders have been filled.
 */
package com.norvito;

import appeng.block.misc.CondenserBlock;
import appeng.blockentity.misc.CondenserBlockEntity;

import java.util.List;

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
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(NorviTo.MOD_ID)
public final class NorviTo {

    public static final String MOD_ID = "norvito";

    /**
     * These four registers are only inert lists until the constructor registers them on the bus;
     * each holder below resolves only after that registry event has run.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MOD_ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);
    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    public static final DeferredHolder<Block, TieredCondenserBlock> ADVANCED = BLOCKS.register("advanced_matter_condenser", TieredCondenserBlock::new);
    public static final DeferredHolder<Block, TieredCondenserBlock> ELITE = BLOCKS.register("elite_matter_condenser", TieredCondenserBlock::new);
    public static final DeferredHolder<Block, TieredCondenserBlock> ULTIMATE = BLOCKS.register("ultimate_matter_condenser", TieredCondenserBlock::new);

    /**
     * The supplier defers ADVANCED.get() until item registration, which runs after blocks are
     * registered. The multiplier argument here is display-only and is written separately from the
     * 2 in createAdvancedBlockEntity, so the two values must be changed together.
     */
    public static final DeferredHolder<Item, Item> ADVANCED_ITEM = ITEMS.register("advanced_matter_condenser", () -> new TieredBlockItem(ADVANCED.get(), new Item.Properties(), 1, 2));
    public static final DeferredHolder<Item, Item> ELITE_ITEM = ITEMS.register("elite_matter_condenser", () -> new TieredBlockItem(ELITE.get(), new Item.Properties(), 2, 4));
    public static final DeferredHolder<Item, Item> ULTIMATE_ITEM = ITEMS.register("ultimate_matter_condenser", () -> new TieredBlockItem(ULTIMATE.get(), new Item.Properties(), 3, 8));

    /**
     * The factory is a method reference rather than a lambda capturing the type, because
     * ADVANCED_BE is still unresolved when this supplier runs. build(null) supplies no data-fixer
     * type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CondenserBlockEntity>> ADVANCED_BE = BLOCK_ENTITIES.register(
            "advanced_matter_condenser", () -> BlockEntityType.Builder.<CondenserBlockEntity>of(NorviTo::createAdvancedBlockEntity, ADVANCED.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CondenserBlockEntity>> ELITE_BE = BLOCK_ENTITIES.register(
            "elite_matter_condenser", () -> BlockEntityType.Builder.<CondenserBlockEntity>of(NorviTo::createEliteBlockEntity, ELITE.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CondenserBlockEntity>> ULTIMATE_BE = BLOCK_ENTITIES.register(
            "ultimate_matter_condenser", () -> BlockEntityType.Builder.<CondenserBlockEntity>of(NorviTo::createUltimateBlockEntity, ULTIMATE.get()).build(null));

    /**
     * The title uses the translation key itemGroup.norvito, and the icon is built lazily from the
     * advanced item. The three items are listed in tier order.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register("main", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup." + MOD_ID))
            .icon(() -> new ItemStack(ADVANCED_ITEM.get()))
            .displayItems((parameters, output) -> {
                output.accept(ADVANCED_ITEM.get());
                output.accept(ELITE_ITEM.get());
                output.accept(ULTIMATE_ITEM.get());
            })
            .build());

    /**
     * The bus parameter is the mod event bus. Without the four register calls, every
     * DeferredHolder.get() above would fail at runtime.
     */
    public NorviTo(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        TABS.register(bus);
        bus.addListener(this::registerCapabilities);
        bus.addListener(this::finishRegistration);
    }

    /**
     * ADVANCED_BE.get() is read each time a block entity is created, which only happens after
     * registration has finished.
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

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Every tier gets the same handlers, so automation treats all three like a plain
        // condenser.
        registerCondenserCapabilities(event, ADVANCED_BE.get());
        registerCondenserCapabilities(event, ELITE_BE.get());
        registerCondenserCapabilities(event, ULTIMATE_BE.get());
    }

    // Exposes the condenser's item and fluid inputs on every side.
    private static void registerCondenserCapabilities(RegisterCapabilitiesEvent event, BlockEntityType<CondenserBlockEntity> type) {
        // The side argument is ignored. A new item-handler view is built from the external
        // inventory on each query.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, type, (blockEntity, side) -> blockEntity.getExternalInv().toItemHandler());
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, type, (blockEntity, side) -> blockEntity.getFluidHandler());
    }

    // Binds each tiered block to its block entity type once registries are populated.
    private void finishRegistration(FMLCommonSetupEvent event) {
        // enqueueWork defers the body to the main thread, because common setup events can run in
        // parallel with other mods' setup.
        event.enqueueWork(() -> {
            ADVANCED.get().setBlockEntity(CondenserBlockEntity.class, ADVANCED_BE.get(), null, null);
            ELITE.get().setBlockEntity(CondenserBlockEntity.class, ELITE_BE.get(), null, null);
            ULTIMATE.get().setBlockEntity(CondenserBlockEntity.class, ULTIMATE_BE.get(), null, null);
        });
    }

    public static final class TieredCondenserBlockEntity extends CondenserBlockEntity {

        /**
         * Set once per instance by the tier's factory, giving 2, 4 or 8.
         */
        private final int multiplier;

        public TieredCondenserBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int multiplier) {
            super(type, pos, state);
            this.multiplier = multiplier;
        }

        // Scales all incoming power by the tier's multiplier.
        @Override
        public void addPower(double rawPower) {
            // For example, an elite condenser receiving 10 passes 40 to the base class, and an
            // ultimate one passes 80.
            super.addPower(rawPower * this.multiplier);
        }

        public int getMultiplier() {
            return this.multiplier;
        }
    }

    /**
     * The class adds no members, so every behaviour comes from CondenserBlock. The separate type
     * only gives the holders a distinct class.
     */
    public static final class TieredCondenserBlock extends CondenserBlock {
    }

    public static final class TieredBlockItem extends BlockItem {

        /**
         * Both fields are used only for the tooltip and have no effect on the placed block entity.
         */
        private final int tier;
        private final int multiplier;

        public TieredBlockItem(Block block, Item.Properties properties, int tier, int multiplier) {
            super(block, properties);
            this.tier = tier;
            this.multiplier = multiplier;
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
            // The base lines are added first, so the tier and multiplier lines appear after them.
            // For example, the ultimate item fills the keys tooltip.norvito.tier and
            // tooltip.norvito.multiplier with 3 and 8.
            super.appendHoverText(stack, context, tooltip, flag);
            tooltip.add(Component.translatable("tooltip." + MOD_ID + ".tier", this.tier));
            tooltip.add(Component.translatable("tooltip." + MOD_ID + ".multiplier", this.multiplier));
        }
    }
}
