// Stand-in for AE2's InternalInventory.
package appeng.api.inventories;

import net.neoforged.neoforge.items.IItemHandler;

public interface InternalInventory extends IItemHandler {
    default IItemHandler toItemHandler() { return this; }
    default IItemHandler toResourceHandler() { return this; }
}
