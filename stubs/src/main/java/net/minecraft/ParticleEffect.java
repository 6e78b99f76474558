// Stand-in for Minecraft's ParticleEffect: a particle type by name.
package net.minecraft;

public record ParticleEffect(String name) {
}
