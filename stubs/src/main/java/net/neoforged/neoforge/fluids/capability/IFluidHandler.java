// Stand-in for NeoForge's IFluidHandler.
package net.neoforged.neoforge.fluids.capability;

public interface IFluidHandler {
    /**
     * Takes only an amount; NeoForge's fill takes a fluid stack and an action.
     */
    int fill(int amount);
}
