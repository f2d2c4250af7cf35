/*
 * Registers three tiers of an AE2 matter condenser, each with a block, a block item, a block
 * entity type and an entry in one creative tab. Everything goes through deferred registers. Blocks
 * resolve first, and the item and block entity suppliers look them up afterwards. The constructor
 * attaches every register to the mod event bus. During common setup, each block is linked to its
 * entity type. Each tier's block entity multiplies incoming power by 2, 4 or 8, and its item shows
 * the tier and multiplier in a tooltip.
 */
package com.norvito;

import appeng.block.AEBaseEntityBlock;
import appeng.blockentity.AEBaseBlockEntity;
import appeng.blockentity.misc.CondenserBlockEntity;
import appeng.menu.MenuOpener;
import appeng.menu.implementations.CondenserMenu;
import appeng.menu.locator.MenuLocators;
import appeng.util.InteractionUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

@Mod(NorviTo.MOD_ID)
public final class NorviTo {
    public static final String MOD_ID = "norvito";

    /**
     * These registers only take effect once the constructor attaches them to the mod event bus, so
     * the RegistryObjects below resolve only after that registration has run.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MOD_ID);
    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * All three tiers share the same block class and constructor; they differ only in the item and
     * block entity type wired to them.
     */
    public static final RegistryObject<TieredCondenserBlock> ADVANCED = BLOCKS.register("advanced_matter_condenser", TieredCondenserBlock::new);
    public static final RegistryObject<TieredCondenserBlock> ELITE = BLOCKS.register("elite_matter_condenser", TieredCondenserBlock::new);
    public static final RegistryObject<TieredCondenserBlock> ULTIMATE = BLOCKS.register("ultimate_matter_condenser", TieredCondenserBlock::new);

    /**
     * The trailing tier and multiplier numbers feed only the tooltip; the power multiplier
     * actually applied comes from the matching factory method below, so the two must be kept
     * equal.
     */
    public static final RegistryObject<Item> ADVANCED_ITEM = ITEMS.register("advanced_matter_condenser", () -> new TieredBlockItem(ADVANCED.get(), new Item.Properties(), 1, 2));
    public static final RegistryObject<Item> ELITE_ITEM = ITEMS.register("elite_matter_condenser", () -> new TieredBlockItem(ELITE.get(), new Item.Properties(), 2, 4));
    public static final RegistryObject<Item> ULTIMATE_ITEM = ITEMS.register("ultimate_matter_condenser", () -> new TieredBlockItem(ULTIMATE.get(), new Item.Properties(), 3, 8));

    /**
     * The factory method reads ADVANCED_BE lazily each time it creates an entity, which is after
     * this type has been registered.
     */
    public static final RegistryObject<BlockEntityType<TieredCondenserBlockEntity>> ADVANCED_BE = BLOCK_ENTITIES.register("advanced_matter_condenser", () -> BlockEntityType.Builder.m_155273_(NorviTo::createAdvancedBlockEntity, ADVANCED.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<TieredCondenserBlockEntity>> ELITE_BE = BLOCK_ENTITIES.register("elite_matter_condenser", () -> BlockEntityType.Builder.m_155273_(NorviTo::createEliteBlockEntity, ELITE.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<TieredCondenserBlockEntity>> ULTIMATE_BE = BLOCK_ENTITIES.register("ultimate_matter_condenser", () -> BlockEntityType.Builder.m_155273_(NorviTo::createUltimateBlockEntity, ULTIMATE.get()).m_58966_(null));

    /**
     * The tab uses the advanced item as its icon and lists the three items in tier order.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.norvito"))
            .m_257737_(() -> new ItemStack(ADVANCED_ITEM.get())).m_257501_((parameters, output) -> {
                output.m_246326_(ADVANCED_ITEM.get());
                output.m_246326_(ELITE_ITEM.get());
                output.m_246326_(ULTIMATE_ITEM.get());
            }).m_257652_());

    public NorviTo(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        TABS.register(bus);
        // finishRegistration needs the registered objects, so it is hooked to common setup rather
        // than run in the constructor.
        bus.addListener(this::finishRegistration);
    }

    /**
     * Multiplier 2 here must match the 2 given to ADVANCED_ITEM; elite uses 4 and ultimate 8 in
     * the same way.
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

    private void finishRegistration(FMLCommonSetupEvent event) {
        // enqueueWork defers the linking to the main thread after parallel setup, so it runs after
        // all three registers have filled.
        event.enqueueWork(() -> {
            configureBlock(ADVANCED.get(), ADVANCED_BE.get(), ADVANCED_ITEM.get());
            configureBlock(ELITE.get(), ELITE_BE.get(), ELITE_ITEM.get());
            configureBlock(ULTIMATE.get(), ULTIMATE_BE.get(), ULTIMATE_ITEM.get());
        });
    }

    // Links each block to its block entity type and registers the item for AE2's block entity lookup.
    private static void configureBlock(TieredCondenserBlock block, BlockEntityType<TieredCondenserBlockEntity> type, Item item) {
        // The same entity class serves every tier; the type argument is what makes each block
        // create its own tier's entity.
        block.setBlockEntity(TieredCondenserBlockEntity.class, type, null, null);
        AEBaseBlockEntity.registerBlockEntityItem(type, item);
    }

    public static final class TieredCondenserBlock extends AEBaseEntityBlock<TieredCondenserBlockEntity> {
        public TieredCondenserBlock() {
            super(metalProps());
        }

        /**
         * In alternate-use mode the method returns PASS so other interaction handling can proceed;
         * otherwise it opens AE2's standard condenser menu for this block's entity.
         */
        public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand, @Nullable ItemStack heldItem, BlockHitResult hit) {
            if (InteractionUtil.isInAlternateUseMode(player)) {
                return InteractionResult.PASS;
            }
            // The menu is opened only on the branch where m_5776_ is false; if no block entity
            // exists at pos, nothing opens but the same result is still returned.
            if (!level.m_5776_()) {
                TieredCondenserBlockEntity condenser = getBlockEntity(level, pos);
                if (condenser != null) {
                    MenuOpener.open(CondenserMenu.TYPE, player, MenuLocators.forBlockEntity(condenser));
                }
            }
            // The result is picked from the same m_5776_ flag as the branch above.
            return InteractionResult.m_19078_(level.m_5776_());
        }
    }

    public static final class TieredCondenserBlockEntity extends CondenserBlockEntity {
        /**
         * Fixed by the factory that built this entity and never changed afterwards.
         */
        private final int multiplier;

        public TieredCondenserBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int multiplier) {
            super(type, pos, state);
            this.multiplier = multiplier;
        }

        // Scales incoming condenser power by the tier's multiplier.
        @Override
        public void addPower(double rawPower) {
            // For example, an elite condenser (multiplier 4) receiving 10 raw power passes 40 to
            // the base condenser; with the ultimate tier, 10 becomes 80.
            super.addPower(rawPower * this.multiplier);
        }

        public int getMultiplier() {
            return this.multiplier;
        }
    }

    public static final class TieredBlockItem extends BlockItem {
        /**
         * Both values are display-only; they are not read back by the block or its entity.
         */
        private final int tier;
        private final int multiplier;

        public TieredBlockItem(Block block, Item.Properties properties, int tier, int multiplier) {
            super(block, properties);
            this.tier = tier;
            this.multiplier = multiplier;
        }

        @Override
        public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
            super.m_7373_(stack, level, tooltip, flag);
            // Each line is a translatable key with the number as its argument, so the ultimate
            // item adds lines built from 3 and 8 after the base tooltip.
            tooltip.add(Component.m_237110_("tooltip.norvito.tier", this.tier));
            tooltip.add(Component.m_237110_("tooltip.norvito.multiplier", this.multiplier));
        }
    }
}
