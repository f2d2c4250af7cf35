// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Component title;
    private Supplier<ItemStack> icon;
    private BiConsumer<Object, Output> displayItems;

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return title; }
    /**
     * This stub calls the supplier on every call; Minecraft builds the icon once and caches it.
     */
    public ItemStack getIconItem() { return icon.get(); }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // This stub rebuilds the list with null parameters on every call; Minecraft returns
        // contents built beforehand.
        displayItems.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output {
        void accept(ItemLike item);
        default void m_246326_(ItemLike item) { accept(item); }
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder title(Component title) { tab.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { tab.icon = icon; return this; }
        public Builder displayItems(BiConsumer<Object, Output> displayItems) { tab.displayItems = displayItems; return this; }
        public CreativeModeTab build() { return tab; }
        public Builder m_257941_(Component title) { return title(title); }
        public Builder m_257737_(Supplier<ItemStack> icon) { return icon(icon); }
        public Builder m_257501_(BiConsumer<Object, Output> displayItems) { return displayItems(displayItems); }
        public CreativeModeTab m_257652_() { return build(); }
    }
}
