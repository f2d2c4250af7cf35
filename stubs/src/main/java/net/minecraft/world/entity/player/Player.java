// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

public class Player {
    public final boolean sneaking;
    public Object menuType, menuLocator;

    public Player(boolean sneaking) { this.sneaking = sneaking; }
}
