/*
 * start makes Example's static loader run once before any test. placeAll builds a fresh condenser
 * of each tier on every call and puts none of them into a level, so no state carries from one call
 * to the next. Expected values are spelled out literally: registry ids in registration order,
 * tooltip keys with their arguments, and multipliers 2, 4 and 8 for tiers 1 to 3.
 */
package com.norvito;

import static com.norvito.NorviTo.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.junit.jupiter.api.*;

// The jobs that all three builds have, each build running them through its own Example.
class NorviToTest {
    @BeforeAll
    static void start() {
        // Touching REGISTRIES triggers the mod start-up in Example's static initialiser; an empty
        // result means nothing was registered.
        assertFalse(Example.REGISTRIES.isEmpty());
    }

    static List<TieredCondenserBlockEntity> placeAll() {
        // Each call creates new block entities, so two calls inside one test never share a
        // condenser.
        return Stream.of(ADVANCED, ELITE, ULTIMATE).map(block -> Example.place(block.get())).toList();
    }

    @Test
    void startRegistersCondensersAndTab() {
        // The three registries hold the same three ids in registration order, because each
        // registry's entries are kept in a LinkedHashMap and keySet preserves that order.
        for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE)) {
            assertEquals("[norvito:advanced_matter_condenser, norvito:elite_matter_condenser, norvito:ultimate_matter_condenser]",
                    Example.REGISTRIES.get(registry).keySet().toString());
        }
        // Map.equals compares contents, so the tab registry must hold exactly one entry: the id
        // MOD_ID:main, bound to the object TAB returns.
        assertEquals(Map.of(new ResourceLocation(MOD_ID, "main"), TAB.get()), Example.REGISTRIES.get(Registries.CREATIVE_MODE_TAB));
    }

    @Test
    void tabShowsTitleIconAndCondensersInOrder() {
        assertEquals("itemGroup.norvito", TAB.get().getDisplayName().key());
        // assertSame requires the icon stack to wrap the registered item object itself, not an
        // equal one.
        assertSame(ADVANCED_ITEM.get(), TAB.get().getIconItem().item());
        // The tab must list exactly these three items in tier order.
        assertEquals(List.of(ADVANCED_ITEM.get(), ELITE_ITEM.get(), ULTIMATE_ITEM.get()), TAB.get().getDisplayItems().stream().map(ItemStack::item).toList());
    }

    @Test
    void tooltipsShowTierAndMultiplier() {
        // Each tier doubles the multiplier, so it equals 2 to the power of the tier: tier 1 gives
        // 2, tier 2 gives 4 and tier 3 gives 8.
        assertEquals("[[tooltip.norvito.tier[1], tooltip.norvito.multiplier[2]], [tooltip.norvito.tier[2], tooltip.norvito.multiplier[4]], "
                + "[tooltip.norvito.tier[3], tooltip.norvito.multiplier[8]]]", TAB.get().getDisplayItems().stream().map(Example::tooltip).toList().toString());
    }

    @Test
    void placedCondensersHaveTheirOwnTypeAndMultiplier() {
        // placeAll runs twice here, giving six separate block entities; each check only reads the
        // type or the multiplier.
        assertEquals(List.of(ADVANCED_BE.get(), ELITE_BE.get(), ULTIMATE_BE.get()), placeAll().stream().map(BlockEntity::getType).toList());
        assertEquals(List.of(2, 4, 8), placeAll().stream().map(TieredCondenserBlockEntity::getMultiplier).toList());
    }

    @Test
    void condensingMultipliesThePowerFed() {
        for (TieredCondenserBlockEntity condenser : placeAll()) {
            // Because feed returns 15, the expected stored power is 30, 60 and 120 for the three
            // tiers. The comparison has no tolerance, so getStoredPower must equal that product
            // exactly.
            assertEquals(Example.feed(condenser) * condenser.getMultiplier(), condenser.getStoredPower());
        }
    }
}
