// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements CommandSource {
    private static int nextId = 1;
    private final EntityType<?> type;
    private final Level level;
    private final int id = nextId++;
    private final UUID uuid;
    private double x, y, z;
    private float yRot, xRot, maxUpStep;
    private boolean removed, shiftKeyDown;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(); // entityData

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(level.random.nextLong(), level.random.nextLong());
        m_8097_();
    }

    protected abstract void m_8097_(); // defineSynchedData
    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData
    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData

    public EntityType<?> getType() { return type; } // getType
    public int m_19879_() { return id; } // getId
    public UUID m_20148_() { return uuid; } // getUUID
    public String m_20149_() { return uuid.toString(); } // getStringUUID
    public Level m_9236_() { return level; } // level
    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public double m_20227_(double scale) { return y + getBbHeight() * scale; } // getY
    public float getBbWidth() { return type.getWidth(); } // getBbWidth
    public float getBbHeight() { return type.getHeight(); } // getBbHeight
    public float getEyeHeight() { return getBbHeight() * 0.85F; } // getEyeHeight
    public Vec3 getEyePosition() { return new Vec3(x, y + getEyeHeight(), z); } // getEyePosition
    public Vec3 m_20182_() { return new Vec3(x, y, z); } // position
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); } // blockPosition
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void m_146922_(float r) { yRot = r; } // setYRot
    public void m_146926_(float r) { xRot = r; } // setXRot
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPos
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; } // moveTo
    public double m_20275_(double x, double y, double z) { return m_20182_().m_82557_(new Vec3(x, y, z)); } // distanceToSqr
    public double m_20238_(Vec3 v) { return m_20182_().m_82557_(v); } // distanceToSqr
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20238_(e.m_20182_())); } // distanceTo
    public void m_274367_(float step) { maxUpStep = step; } // setMaxUpStep
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; } // setShiftKeyDown
    public boolean m_6084_() { return !removed; } // isAlive
    /**
     * Only sets the flag m_6084_ reads, unlike Minecraft, where discard also removes the entity
     * from its level.
     */
    public void discard() { removed = true; } // discard
    public void onRemovedFromWorld() {}
    public void m_8119_() {} // tick
    /**
     * Always false here, unlike Minecraft, which returns the entity's own invulnerable flag.
     */
    public boolean m_20147_() { return false; } // isInvulnerable
    public boolean m_6673_(DamageSource src) { return m_20147_(); } // isInvulnerableTo
    public boolean m_6087_() { return false; } // isPickable
    public boolean m_6094_() { return false; } // isPushable
    public boolean m_6469_(DamageSource src, float amount) { return false; } // hurt
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; } // interact
    @Override public void m_213846_(Component message) {} // sendSystemMessage

    public CompoundTag saveWithoutId(CompoundTag tag) { // saveWithoutId
        // Position goes under X, Y and Z as single doubles, unlike Minecraft, which writes a Pos
        // list together with motion, rotation, UUID and more.
        tag.putDouble("X", x); tag.putDouble("Y", y); tag.putDouble("Z", z);
        m_7380_(tag);
        return tag;
    }
    public void load(CompoundTag tag) { // load
        m_6034_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        m_7378_(tag);
    }
}
