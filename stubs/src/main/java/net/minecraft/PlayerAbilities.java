// Stand-in for Minecraft's PlayerAbilities: whether the player is in creative mode.
package net.minecraft;

public class PlayerAbilities {
    public boolean field_7477;
}
