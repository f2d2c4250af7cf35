/*
 * Starts NorviTo through the loader when the class loads, then walks its creative tab. For each
 * stack it places the condenser block the item carries at one fixed position, feeds it through its
 * item and fluid capabilities, and prints the item's registry id, tooltip lines, multiplier and
 * stored power.
 */
package com.norvito;

import static com.norvito.NorviTo.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;

// Does the host's part: starts NorviTo, shows its creative tab and tooltips, places each condenser and feeds it.
public class Example {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    // Starts NorviTo once, as the loader would.
    static final Map<ResourceKey<?>, Map<ResourceLocation, Object>> REGISTRIES = new ModLoader(NorviTo::new).registries;

    public static void main(String[] args) {
        Map<Object, Object> ids = new HashMap<>();
        // Reverses the item registry into item to id, so any item printed below shows its id; an
        // item missing from the registry prints as null.
        REGISTRIES.get(Registries.ITEM).forEach((id, item) -> ids.put(item, id));
        System.out.println("Creative tab " + TAB.get().getDisplayName().key() + ", icon " + ids.get(TAB.get().getIconItem().item()));
        for (ItemStack stack : TAB.get().getDisplayItems()) {
            // Every tab entry must be a BlockItem whose block is a TieredCondenserBlock, or one of
            // the casts throws ClassCastException.
            TieredCondenserBlockEntity condenser = place((TieredCondenserBlock) ((BlockItem) stack.item()).getBlock());
            System.out.println(ids.get(stack.item()) + " " + tooltip(stack) + ": fed " + feed(condenser) + ", multiplier "
                    + condenser.getMultiplier() + ", stored power " + condenser.getStoredPower());
        }
    }

    static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // Passes null for every argument but the stack and the line sink; each line becomes its
        // key plus its args, so a line with no args prints as key[].
        stack.item().appendHoverText(stack, null, null, line -> lines.add(line.key() + Arrays.toString(line.args())), null);
        return lines;
    }

    static TieredCondenserBlockEntity place(TieredCondenserBlock block) {
        return (TieredCondenserBlockEntity) block.newBlockEntity(POS, block.defaultBlockState());
    }

    // Feeds 10 items and 5000 mB through the capabilities: 15 power before the multiplier.
    static double feed(TieredCondenserBlockEntity condenser) {
        Capabilities.Item.BLOCK.getCapability(condenser, Direction.UP).insertItem(0, new ItemStack(ADVANCED_ITEM.get(), 10), false);
        Capabilities.Fluid.BLOCK.getCapability(condenser, Direction.NORTH).fill(5000);
        // A fixed number that is not read back from the condenser; concatenated into main's output
        // it prints as 15.0.
        return 15;
    }
}
