// Stand-in for Minecraft's Entity (class_1297): position, motion, tags, riding and the entity's tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final Random random = new Random(uuid.getLeastSignificantBits());
    private final Set<String> commandTags = new LinkedHashSet<>();
    private final List<class_1297> passengers = new ArrayList<>();
    public int field_6012;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean noGravity;
    private boolean invisible;
    private boolean invulnerable;
    private boolean sneaking;
    private boolean removed;
    @Nullable
    private class_1297 vehicle;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    @Nullable
    public MinecraftServer method_5682() {
        return world.getServer();
    }

    public UUID method_5667() {
        return uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public Random method_59922() {
        return random;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Riders are put on the very same point at once here; Minecraft places them at an offset
        // from the vehicle as it ticks.
        for (class_1297 passenger : passengers) {
            passenger.setPosition(x, y, z);
        }
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5725(class_2338 pos, float yaw, float pitch) {
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch);
    }

    public void method_5859(double x, double y, double z) {
        method_5848();
        setPosition(x, y, z);
    }

    /** The box from the type's width and height, standing at the feet. */
    public class_238 method_5829() {
        double half = type.getWidth() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public double method_5649(double px, double py, double pz) {
        double dx = x - px;
        double dy = y - py;
        double dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double dx, double dy, double dz) {
        this.velocity = velocity.add(dx, dy, dz);
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5715() {
        return sneaking;
    }

    /** Sneaking makes a rider get off. */
    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
        // Minecraft's setSneaking only sets a flag; here it also dismounts at once.
        if (sneaking) {
            method_5848();
        }
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    public boolean method_5738(String tag) {
        return commandTags.remove(tag);
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public List<class_1297> getPassengers() {
        return List.copyOf(passengers);
    }

    @Nullable
    public class_1297 getVehicle() {
        return vehicle;
    }

    /**
     * Here force is ignored and no checks run beyond self and removed; Minecraft refuses, unless
     * forced, a vehicle that cannot take this rider, and always refuses a vehicle that rides this
     * entity.
     */
    public boolean method_5873(class_1297 entity, boolean force) {
        if (entity == this || entity.removed) {
            return false;
        }
        method_5848();
        vehicle = entity;
        entity.passengers.add(this);
        setPosition(entity.x, entity.y, entity.z);
        return true;
    }

    /** Gets off the vehicle, if any. */
    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
        method_5848();
        new ArrayList<>(passengers).forEach(class_1297::method_5848);
    }

    /**
     * No sound is played here.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    /** Damage to a plain entity does nothing. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    /** What happens when a player uses (right-clicks) this entity. */
    public class_1269 interact(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    /** One tick: age, then the motion added since the last tick moves the entity once. */
    public void tick() {
        field_6012++;
        // Motion is spent in one move and then reset here, with no gravity or drag; Minecraft
        // keeps velocity across ticks.
        if (velocity.method_1033() > 0 && vehicle == null) {
            setPosition(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
            velocity = class_243.field_1353;
        }
    }
}
