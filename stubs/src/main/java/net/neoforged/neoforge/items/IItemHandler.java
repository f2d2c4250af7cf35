// Stand-in for NeoForge's IItemHandler.
package net.neoforged.neoforge.items;

public interface IItemHandler {
    net.minecraft.world.item.ItemStack insertItem(int slot, net.minecraft.world.item.ItemStack stack, boolean simulate);
}
