// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns; nothing is shown here.
package net.minecraft;

public final class class_2398 {
    public static final ParticleEffect field_11207 = new ParticleEffect("field_11207");
    public static final ParticleEffect field_11211 = new ParticleEffect("field_11211");
    public static final ParticleEffect field_11239 = new ParticleEffect("field_11239");
    public static final ParticleEffect field_11240 = new ParticleEffect("field_11240");
    public static final ParticleEffect field_11251 = new ParticleEffect("field_11251");
    public static final ParticleEffect field_22246 = new ParticleEffect("field_22246");

    private class_2398() {
    }
}
