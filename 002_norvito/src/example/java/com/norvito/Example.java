/*
 * Runs the same walk as the NeoForge example on Forge names: loads NorviTo, lists its creative
 * tab, places each condenser at one fixed position, feeds it items through AE2's external
 * inventory, and prints its id, tooltip, multiplier, stored power and the item it reports. Each
 * condenser then goes into its own level and is right-clicked by two players, each labelled by its
 * sneaking flag.
 */
package com.norvito;

import static com.norvito.NorviTo.*;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

// Does the host's part: starts NorviTo, shows its creative tab and tooltips, places, feeds and right-clicks each condenser.
public class Example {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    // Starts NorviTo once, as the loader would.
    static final Map<ResourceKey<?>, Map<ResourceLocation, Object>> REGISTRIES = new ModLoader(NorviTo::new).registries;

    public static void main(String[] args) {
        Map<Object, Object> ids = new HashMap<>();
        // Maps each item to its id so printed items show registry ids; an unregistered item prints
        // as null.
        REGISTRIES.get(Registries.ITEM).forEach((id, item) -> ids.put(item, id));
        System.out.println("Creative tab " + TAB.get().getDisplayName().key() + ", icon " + ids.get(TAB.get().getIconItem().item()));
        for (ItemStack stack : TAB.get().getDisplayItems()) {
            TieredCondenserBlock block = (TieredCondenserBlock) ((BlockItem) stack.item()).getBlock();
            TieredCondenserBlockEntity condenser = place(block);
            System.out.println(ids.get(stack.item()) + " " + tooltip(stack) + ": fed " + feed(condenser) + ", multiplier "
                    + condenser.getMultiplier() + ", stored power " + condenser.getStoredPower() + ", AE2's item " + ids.get(condenser.getItemFromBlockEntity()));
            // A new level for each condenser, because every condenser is placed at the same POS;
            // setBlockEntity stores it there, where onActivated is pointed.
            Level level = new Level(false);
            level.setBlockEntity(condenser);
            for (Player player : List.of(new Player(false), new Player(true))) {
                System.out.println("  right-click " + (player.sneaking ? "sneaking: " : "standing: ")
                        + block.onActivated(level, POS, player, InteractionHand.MAIN_HAND, null, null) + ", menu " + player.menuType);
            }
        }
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // m_7373_ gets a null level and flag and fills the list directly; each Component then
        // becomes its key plus its args, such as key[] when it has none.
        stack.item().m_7373_(stack, null, lines, null);
        return lines.stream().map(line -> line.key() + Arrays.toString(line.args())).toList();
    }

    static TieredCondenserBlockEntity place(TieredCondenserBlock block) {
        return block.newBlockEntity(POS, block.defaultBlockState());
    }

    // Feeds 10 items through AE2's inventory: 10 power before the multiplier.
    static double feed(TieredCondenserBlockEntity condenser) {
        condenser.getExternalInv().insertItem(0, new ItemStack(ADVANCED_ITEM.get(), 10), false);
        // A constant, not measured from the condenser; it prints as 10.0.
        return 10;
    }
}
