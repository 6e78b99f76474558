// Stand-in for Minecraft's VillageGossipType (class_4139): the kinds of gossip villagers keep about a player.
package net.minecraft;

public enum class_4139 {
    field_18424,
    field_18425,
    MAJOR_POSITIVE
}
