/*
 * A worker mob that hauls items from block A to block B, repeatedly uses block A through a fake
 * player, patrols between A and B, guards A or walks to a travel point, and fights hostiles only
 * while patrolling or guarding. The anchors come from an assignment wand used on the entity and
 * from an orders paper in the single orders slot. Every 20th server-side call of m_8119_ runs
 * refreshOrdersFromPaper, which resets ordersBehavior, mode, active and base speed. Each goal
 * checks those shared fields to decide whether it may run, so at most one work goal is eligible at
 * a time. The bag, the anchors, the flags and the synced skin and robot values are saved to and
 * loaded from NBT.
 */
package com.jalrinix.createemployees.world.entity;

import com.jalrinix.createemployees.content.AssignmentWandItem;
import com.jalrinix.createemployees.registry.RunnerMenu;
import com.jalrinix.createemployees.util.OrdersUtil;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

/**
 * Implements the ranged-attack interface so RunnerBowAttackGoal can call m_6504_ to fire arrows at
 * the current target.
 */
public class RunnerEntity extends PathfinderMob implements RangedAttackMob {

    /* ====================== Data model ====================== */
    private BlockPos srcPos;
    /**
     * Destination anchor for MoveItemsGoal. A wand or paper that carries only a source leaves the
     * old value in place.
     */
    private BlockPos dstPos;
    /**
     * The paper stores Behavior as an index into values(), so the order of these constants is part
     * of the saved format: 0=PATROL, 1=GUARD, 2=TRAVEL, 3=WORK.
     */
    public enum OrdersBehavior { PATROL, GUARD, TRAVEL, WORK }
    /**
     * Only matters under WORK; refreshOrdersFromPaper forces IDLE for the other behaviors.
     */
    public enum Mode { IDLE, MOVE_ITEMS, USE_BLOCK }

    /**
     * Chooses between MoveItemsGoal and UseBlockGoal; IDLE leaves both of them unable to start.
     */
    private Mode mode = Mode.IDLE;
    /**
     * Master gate: every work, patrol, guard and travel goal, and combatEnabled, require it to be
     * true.
     */
    private boolean active = false; // flip with wand
    /**
     * Set whenever the wand toggles active off, and cleared when it toggles it on. While set, the
     * last step of refreshOrdersFromPaper forces active to false.
     */
    private boolean wandOff = false; // switched off with the wand: orders don't switch it back on
 // Paper mode/state (updated by refreshOrdersFromPaper)
    private OrdersBehavior ordersBehavior = OrdersBehavior.WORK;
    private BlockPos ordersSrc = null;        // Work/Patrol/Guard anchor A
    private BlockPos ordersDst = null;        // Work/Patrol B
    private BlockPos travelTarget = null;     // Travel point
    /**
     * Grows by one on each server-side call of m_8119_; a refresh happens whenever it is a
     * multiple of 20.
     */
    private int ordersPollTicks = 0;           // cadence for reading paper
    // Use-block timing
    private transient FakePlayer fakePlayer;
    /**
     * Set to 20 after every use attempt, and counted down only while UseBlockGoal is close enough
     * to click.
     */
    private int useCooldown = 0;

    // 9 slots
    private final ItemStackHandler bag = new ItemStackHandler(9);
    /**
     * Holds the orders paper, which is both the source of orders and the exemplar passed to
     * OrdersUtil.matches when choosing what to pull.
     */
    private final ItemStackHandler orders = new ItemStackHandler(1);

    /* ====================== Tunables / State ====================== */
    private int moveCooldown = 0;

    // Movement speeds
    private static final double SPEED_NORMAL  = 0.30; // base + Work/Travel
    private static final double SPEED_PATROL  = 0.22; // patrolling/guarding
    private static final double SPEED_GUARD  = 0.22; // patrolling/guarding
    private static final double SPEED_COMBAT  = 0.33; // melee/bowing
    private static final double SPEED_TRAVEL  = 0.36; // travel


    /**
     * Writes v as the base value of the attribute instance for Attributes.f_22279_, and does
     * nothing when the entity has no such instance. Every speed change in this class goes through
     * here.
     */
    private void setSpeedBase(double v) {
        var a = this.m_21051_(Attributes.f_22279_);
        if (a != null) a.m_22100_(v);
    }
    // Visuals
    private String skinKey = ""; // "", "red", "lime", ...
    /**
     * Mirror of DATA_ROBOT; isRobot and saving read the synced value.
     */
    private boolean robot = false;

    // Sync to clients
    private static final EntityDataAccessor<String>  DATA_SKIN  = SynchedEntityData.m_135353_(RunnerEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> DATA_ROBOT = SynchedEntityData.m_135353_(RunnerEntity.class, EntityDataSerializers.f_135035_);

    // Squared distance that counts as "arrived" for patrol/guard/travel
    private static final double PATROL_RADIUS_SQR = 4.0;

    /* ====================== Construction / Defaults ====================== */
    public RunnerEntity(EntityType<? extends PathfinderMob> type, Level level) {
        // The navigator call is wrapped in a catch-all, so any Throwable it raises is swallowed
        // and construction still completes.
        super(type, level);
        this.m_274367_(1.0F);
        this.m_21530_(); // never despawn
        this.m_21153_(this.m_21233_());
        // Let the navigator search more nodes; ignored if unsupported.
        try {
            this.m_21573_().m_26529_(4.0F);
        } catch (Throwable ignored) {}
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_SKIN, "");
        this.f_19804_.m_135372_(DATA_ROBOT, false);
    }

    @Override public boolean m_8023_() { return true; }
    @Override public boolean m_6785_(double distance) { return false; }
    @Override public boolean m_8028_() { return false; }

    /* ====================== Goals ====================== */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));

          // Combat beats patrol
        this.f_21345_.m_25352_(1, new RunnerBowAttackGoal(this));
        this.f_21345_.m_25352_(1, new RunnerMeleeAttackGoal(this, 1.2D, false));

        // Normal
        this.f_21345_.m_25352_(2, new PatrolGoal(this));
        this.f_21345_.m_25352_(2, new GuardGoal(this));
        this.f_21345_.m_25352_(2, new TravelGoal(this));
        this.f_21345_.m_25352_(3, new MoveItemsGoal(this));
        this.f_21345_.m_25352_(4, new UseBlockGoal(this));

        // Random strolling at priority 5 only gets movement when no higher goal holds it, for
        // example after TravelGoal stops on arrival.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.05D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // Targets for combat modes
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestHostileTarget(this));
    }

    /* ====================== Interaction / Save ====================== */
    // Map dyes to our repaint keys (silently ignore non-dyes)
    private static String dyeToSkinKey(Item dye) {
        if (dye == Items.f_42498_) return "black";
        if (dye == Items.f_42494_) return "blue";
        if (dye == Items.f_42496_) return "green";
        if (dye == Items.f_42540_) return "lime";
        if (dye == Items.f_42535_) return "white";
        if (dye == Items.f_42538_) return "lightblue";
        if (dye == Items.f_42497_) return "red";
        if (dye == Items.f_42493_) return "purple";
        if (dye == Items.f_42489_) return "pink";
        if (dye == Items.f_42536_) return "orange";
        if (dye == Items.f_42539_) return "yellow";
        if (dye == Items.f_42490_) return "gray";
        return null;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {

        ItemStack held = player.m_21120_(hand);

        // Robot repaint via dyes
        if (isRobot() && !held.m_41619_()) {
            String key = dyeToSkinKey(held.m_41720_());
            if (key != null) {
                // State changes only when this side flag is false, which is also the condition for
                // opening the GUI; the other side just swings the hand.
                if (!this.m_9236_().f_46443_) {
                    this.setSkinKey(key); // server-authoritative; will sync via DATA_SKIN
                    // The dye is kept when the player's ability flag f_35937_ is set; otherwise
                    // one dye is used up per repaint.
                    if (!player.m_150110_().f_35937_) held.m_41774_(1);
                    player.m_213846_(net.minecraft.network.chat.Component.m_237113_("Robot repaint: " + key));
                }
                player.m_21011_(hand, true);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        // Wand assignment: handle CONSUME (no super) to prevent fallthrough
        if (held.m_41720_() instanceof AssignmentWandItem) {
            // The client returns at once; the server reads the wand and changes state.
            if (this.m_9236_().f_46443_) return InteractionResult.SUCCESS;

            BlockPos s = AssignmentWandItem.getSrc(held);
            BlockPos d = AssignmentWandItem.getDst(held);

            // Only positions the wand actually holds replace the stored anchors; for example, a
            // wand with only a source keeps the old dstPos.
            if (s != null) this.srcPos = s;
            if (d != null) this.dstPos = d;

            // The mode comes from the wand's own values, not the stored anchors: a source-only
            // wand gives USE_BLOCK even when an older dstPos is still stored.
            this.mode = (s != null && d != null) ? Mode.MOVE_ITEMS : (s != null ? Mode.USE_BLOCK : Mode.IDLE);
            // Each wand use flips active. wandOff follows the new value, so switching off holds
            // through later refreshes, while switching on leaves the next refresh free to
            // recompute mode and active from the orders.
            this.active = !this.active;
            this.wandOff = !this.active;

            // Stay persistent and drop the current path
            this.m_21530_();
            // Clears the current path so the runner does not keep walking toward an old target.
            this.m_21573_().m_26573_();

            player.m_213846_(net.minecraft.network.chat.Component.m_237113_(
                    "Runner assigned. mode=" + mode + ", active=" + active +
                            ", src=" + posStr(srcPos) + ", dst=" + posStr(dstPos)));
            return InteractionResult.CONSUME;
        }

        // Otherwise open GUI (server only)
        if (!this.m_9236_().f_46443_ && player instanceof ServerPlayer sp) {
            // The entity id written into the buffer lets the client side rebuild the menu against
            // this same runner.
            NetworkHooks.openScreen(sp, new SimpleMenuProvider(
                    (id, inv, p) -> new RunnerMenu(id, inv, this),
                    net.minecraft.network.chat.Component.m_237113_("Runner")
            ), buf -> buf.writeInt(this.m_19879_()));
            return InteractionResult.CONSUME;
        }

        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (srcPos != null) tag.m_128365_("src", NbtUtils.m_129224_(srcPos));
        if (dstPos != null) tag.m_128365_("dst", NbtUtils.m_129224_(dstPos));
        tag.m_128359_("mode", mode.name());
        tag.m_128379_("active", active);
        tag.m_128379_("wandOff", wandOff);
        tag.m_128365_("bag", bag.serializeNBT());
        tag.m_128365_("orders", orders.serializeNBT());
        // Persist what the client displays (authoritative)
        String toSave = f_19804_.m_135370_(DATA_SKIN); // never null
        if (!toSave.isEmpty()) tag.m_128359_("skinKey", toSave);
        tag.m_128379_("robot", f_19804_.m_135370_(DATA_ROBOT));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("src")) srcPos = NbtUtils.m_129239_(tag.m_128469_("src"));
        if (tag.m_128441_("dst")) dstPos = NbtUtils.m_129239_(tag.m_128469_("dst"));
        if (tag.m_128441_("mode")) try { mode = Mode.valueOf(tag.m_128461_("mode")); } catch (IllegalArgumentException ignored) {}
        active = tag.m_128471_("active");
        wandOff = tag.m_128471_("wandOff");
        if (tag.m_128441_("bag")) bag.deserializeNBT(tag.m_128469_("bag"));
        if (tag.m_128441_("orders")) orders.deserializeNBT(tag.m_128469_("orders"));

        // Visuals load
        if (tag.m_128441_("skinKey")) {
            this.skinKey = tag.m_128461_("skinKey");
            f_19804_.m_135381_(DATA_SKIN, this.skinKey);   // re-publish on load
        }

        boolean r = tag.m_128471_("robot");
        this.robot = r;
        f_19804_.m_135381_(DATA_ROBOT, r);                 // re-publish on load
    }

    @Override
    public void m_8119_() {
       super.m_8119_();
        if (!this.m_9236_().f_46443_ && (++ordersPollTicks % 20 == 0)) {
            refreshOrdersFromPaper();
        }
    }

    /**
     * Rebuilds all orders state from the paper on every call. Behavior defaults to WORK and travel
     * to none, and paper anchors fall back to the wand anchors. Example: Behavior 1 with only
     * WandSrc gives GUARD at that source, active and at guard speed. A Behavior value out of
     * range, such as 7, keeps WORK.
     */
    private void refreshOrdersFromPaper() {
        ItemStack paper = orders.getStackInSlot(0);
        // Read with safe defaults
        OrdersBehavior newBeh = OrdersBehavior.WORK;
        BlockPos s = null, d = null, travel = null;

        if (!paper.m_41619_()) {
            CompoundTag root = paper.m_41737_("createemployees:orders");
            if (root != null) {
                if (root.m_128441_("Behavior")) {
                    int b = root.m_128451_("Behavior");
                    if (b >= 0 && b < OrdersBehavior.values().length) newBeh = OrdersBehavior.values()[b];
                }
                if (root.m_128441_("WandSrc")) s = NbtUtils.m_129239_(root.m_128469_("WandSrc"));
                if (root.m_128441_("WandDst")) d = NbtUtils.m_129239_(root.m_128469_("WandDst"));
                // Missing Travel keys read as 0, so all three being 0 means no travel target; the
                // position (0,0,0) therefore cannot be chosen.
                int tx = root.m_128451_("TravelX");
                int ty = root.m_128451_("TravelY");
                int tz = root.m_128451_("TravelZ");
                if (tx != 0 || ty != 0 || tz != 0) travel = new BlockPos(tx, ty, tz);
            }
        }

        // Fallback to wand anchors if paper didn't specify them
        if (s == null) s = srcPos;
        if (d == null) d = dstPos;

        this.ordersBehavior = newBeh;
        this.ordersSrc = s;
        this.ordersDst = d;
        this.travelTarget = travel;

        // Apply modes. Work is driven by the A->B anchors.
        switch (ordersBehavior) {
            // WORK copies the orders anchors into srcPos and dstPos, so paper anchors persist as
            // wand anchors. Both anchors set gives MOVE_ITEMS, a source alone gives USE_BLOCK, and
            // neither leaves the runner idle with its speed unchanged.
            case WORK -> {
                if (ordersSrc != null) this.srcPos = ordersSrc;
                if (ordersDst != null) this.dstPos = ordersDst;
                if (srcPos != null && dstPos != null) { mode = Mode.MOVE_ITEMS; active = true; setSpeedBase(SPEED_NORMAL); }
                else if (srcPos != null)              { mode = Mode.USE_BLOCK;  active = true; setSpeedBase(SPEED_NORMAL); }
                else                                  { mode = Mode.IDLE;       active = false; }

            }
            // PATROL needs both anchors, GUARD needs the source and TRAVEL needs a target; without
            // them the runner goes inactive at normal speed.
            case PATROL -> { mode = Mode.IDLE; active = (ordersSrc != null && ordersDst != null); setSpeedBase(active ? SPEED_PATROL : SPEED_NORMAL); }
            case GUARD  -> { mode = Mode.IDLE; active = (ordersSrc != null); setSpeedBase(active ? SPEED_GUARD : SPEED_NORMAL); }
            case TRAVEL -> { mode = Mode.IDLE; active = (travelTarget != null); setSpeedBase(active ? SPEED_TRAVEL : SPEED_NORMAL); }
        }
        // Applied last, so a wand switch-off overrides whatever the paper asked for.
        if (wandOff) active = false;
    }

    /* ====================== Helpers ====================== */
    @Override public boolean m_20147_() { return false; }

    @Override public boolean m_6673_(DamageSource src) {
        return false;
    }
    @Override public boolean m_6087_() { return true; }
    @Override public boolean m_6094_() { return true; }

    @Override
    public boolean m_6469_(DamageSource src, float amt) {
        return super.m_6469_(src, amt);
    }

    /**
     * Formats an anchor for the wand chat message, giving the text "null" when it is unset.
     */
    private static String posStr(BlockPos p) {
        if (p == null) return "null";
        return "(" + p.m_123341_() + ", " + p.m_123342_() + ", " + p.m_123343_() + ")";
    }

    /**
     * Box test around the block centre: at most 2.4 blocks on each horizontal axis and 3.0
     * vertically. For example, standing 2 east and 1 south of the centre gives max(2,1)=2 ≤ 2.4,
     * so it counts as near.
     */
    private boolean isNearFace(BlockPos pos) {
        if (pos == null) return false;
        net.minecraft.world.phys.Vec3 c = net.minecraft.world.phys.Vec3.m_82512_(pos);
        double dx = Math.abs(this.m_20185_() - c.f_82479_);
        double dz = Math.abs(this.m_20189_() - c.f_82481_);
        double dy = Math.abs(this.m_20186_() - c.f_82480_);
        // Horizontal reach generous (touches face)
        return Math.max(dx, dz) <= 2.4 && dy <= 3.0;
    }
    /**
     * Picks the face on the axis where the runner is farthest from the block centre. Ties go to X,
     * then Z, then Y. Example: an offset of (1.5, 0.2, -2.0) has Z dominant and negative, so the
     * result is NORTH.
     */
    private Direction faceTowardSelf(BlockPos pos) {
        net.minecraft.world.phys.Vec3 c = net.minecraft.world.phys.Vec3.m_82512_(pos);
        net.minecraft.world.phys.Vec3 d = this.m_20182_().m_82546_(c); // self - center
        double ax = Math.abs(d.f_82479_), ay = Math.abs(d.f_82480_), az = Math.abs(d.f_82481_);
        if (ax >= ay && ax >= az) return d.f_82479_ >= 0 ? Direction.EAST  : Direction.WEST;
        if (az >= ay)             return d.f_82481_ >= 0 ? Direction.SOUTH : Direction.NORTH;
        return d.f_82480_ >= 0 ? Direction.UP : Direction.DOWN;
    }
    /**
     * A spot qualifies when its own shape test passes as air and the block below fails it, so it
     * counts as ground. Only one block of headroom is checked.
     */
    private boolean isStandable(BlockPos spot) {
        var level = this.m_9236_();
        var above = level.m_8055_(spot);
        var below = level.m_8055_(spot.m_7495_());
        boolean airSpaces = above.m_60812_(level, spot).m_83281_();
        boolean groundBelow = !below.m_60812_(level, spot.m_7495_()).m_83281_();
        return airSpaces && groundBelow;
    }
    /**
     * Tries the four side neighbours at the same height, then each one a block lower, then the top
     * of the target. It paths to the first standable spot's block centre at speed 1.2; if none
     * qualifies, no new path is set and any current path continues.
     */
    private void goNear(BlockPos target) {
        if (target == null) return;
        BlockPos candidates[] = new BlockPos[] {
                target.m_122012_(), // north
                target.m_122019_(), // south
                target.m_122029_(), // east
                target.m_122024_()  // west
        };
        for (BlockPos p : candidates) {
            if (isStandable(p)) {
                // Stand exactly on that standable tile (we keep grid locked)
                this.m_21573_().m_26519_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5, 1.2);
                return;
            }
        }
        // Fall back to stepping one block down if the adjacent is 1 off (stairs/shallow slopes)
        for (BlockPos p : candidates) {
            BlockPos down = p.m_7495_();
            if (isStandable(down)) {
                this.m_21573_().m_26519_(down.m_123341_() + 0.5, down.m_123342_(), down.m_123343_() + 0.5, 1.2);
                return;
            }
        }
        // Last resort: path on top of the target; we'll still use face-hit math for clicks
        BlockPos up = target.m_7494_();
        if (isStandable(up)) {
            this.m_21573_().m_26519_(up.m_123341_() + 0.5, up.m_123342_(), up.m_123343_() + 0.5, 1.2);
        }
    }

    /**
     * Squared distance to the block centre of at most 0.9, which is about 0.95 blocks.
     */
    private boolean isNearExact(BlockPos p) {
        if (p == null) return false;
        // squared distance within 0.9 of the exact stand tile is "there"
        return this.m_20182_().m_82557_(net.minecraft.world.phys.Vec3.m_82512_(p)) <= 0.9;
    }

    // Patrol: accept being roughly near the endpoint
    private boolean isNearPatrol(BlockPos p) {
        if (p == null) return false;
        return this.m_20182_().m_82557_(net.minecraft.world.phys.Vec3.m_82512_(p)) <= PATROL_RADIUS_SQR;
    }

    // Patrol: path exactly to the stored endpoint (no adjacent relocations)
    private void goExact(BlockPos p) {
        if (p == null) return;
        this.m_21573_().m_26519_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5, 1.0);
    }

    /**
     * Returns null when the level is not a ServerLevel, and callers then skip the interaction. The
     * profile uses the runner's m_20148_ value and a "runner_" name built from the first eight
     * characters of m_20149_, and is cached for later calls.
     */
    private FakePlayer ensureFakePlayer() {
        if (this.m_9236_() instanceof net.minecraft.server.level.ServerLevel sl) {
            if (fakePlayer == null) {
                String name = "runner_" + this.m_20149_().substring(0, 8);
                fakePlayer = net.minecraftforge.common.util.FakePlayerFactory.get(
                        sl, new com.mojang.authlib.GameProfile(this.m_20148_(), name)
                );
            }
            return fakePlayer;
        }
        return null;
    }

    /**
     * Copies the runner's position and both rotation values, so block use and item use happen from
     * where the runner stands.
     */
    private void syncFakePlayer(FakePlayer fp) {
        fp.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        fp.m_146922_(this.m_146908_());
        fp.m_146926_(this.m_146909_());
    }

    /**
     * Offsets the block centre by half a block along the face normal, giving the centre of that
     * face. Example: pos (10,64,10) with EAST gives a hit at (11.0, 64.5, 10.5).
     */
    private net.minecraft.world.phys.BlockHitResult makeFaceHit(BlockPos pos, Direction faceDir) {
        // Pick the center face; distance is handled by position above.
        net.minecraft.world.phys.Vec3 c = net.minecraft.world.phys.Vec3.m_82512_(pos);
        net.minecraft.world.phys.Vec3 hit = c.m_82520_(faceDir.m_122429_() * 0.5,
                faceDir.m_122430_() * 0.5,
                faceDir.m_122431_() * 0.5);
        return new net.minecraft.world.phys.BlockHitResult(hit, faceDir, pos, false);
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        fakePlayer = null;
    }

    /**
     * Repeatedly right-clicks the source block through the fake player while in WORK/USE_BLOCK,
     * with at least 20 calls between use attempts.
     */
    class UseBlockGoal extends Goal {
        private final RunnerEntity r;
        /**
         * Counts down while the runner is out of reach. A new path is issued when it reaches zero
         * or the current path has finished, then it resets to 20.
         */
        private int repathCooldown = 0;

        public UseBlockGoal(RunnerEntity runner) {
            this.r = runner;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return r.active && r.ordersBehavior == OrdersBehavior.WORK &&
                    r.mode == Mode.USE_BLOCK && r.srcPos != null;
        }
        /**
         * Re-evaluates the same gate every time, so an orders refresh that changes behavior or
         * mode stops the goal.
         */
        @Override public boolean m_8045_() { return this.m_8036_(); }

        @Override
        public void m_8056_() {
            repathCooldown = 0;
            r.setSpeedBase(SPEED_NORMAL);
            r.goNear(r.srcPos);
        }

        /**
         * Clears the path so the runner does not keep walking after the goal stops.
         */
        @Override public void m_8041_() { r.m_21573_().m_26573_(); }

        @Override
        public void m_8037_() {
            BlockPos pos = r.srcPos;
            if (pos == null) return;

            // The approach comes before the cooldown, so useCooldown only counts down once the
            // runner is within reach.
            if (!r.isNearFace(pos)) {
                if (r.m_21573_().m_26571_() || repathCooldown-- <= 0) {
                    r.goNear(pos);           // keep grid lock
                    repathCooldown = 20;
                }
                return;
            }

            if (r.useCooldown > 0) { r.useCooldown--; return; }

            var fp = r.ensureFakePlayer(); if (fp == null) return;
            r.syncFakePlayer(fp);

            // Try main hand first on the standard 6 faces
            BlockState state = r.m_9236_().m_8055_(pos);
            InteractionResult result = InteractionResult.PASS;
            Direction first = r.faceTowardSelf(pos);

            // Try "facing self" first, then the other faces
            Direction[] order = new Direction[] { first, Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST, Direction.UP, Direction.DOWN };
            for (var dir : order) {
                var hit = r.makeFaceHit(pos, dir);
                // The main hand is emptied before every attempt, so each block use is made with an
                // empty hand.
                fp.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                result = state.m_60664_(r.m_9236_(), fp, InteractionHand.MAIN_HAND, hit);
                if (result.m_19077_()) break; // SUCCESS / CONSUME
            }

            // Fallback: try main-hand item on same face after block had PASS
            if (!result.m_19077_()) {
                ItemStack inHand = fp.m_21120_(InteractionHand.MAIN_HAND);
                if (!inHand.m_41619_()) {
                    var hit = r.makeFaceHit(pos, first);
                    inHand.m_41661_(new UseOnContext(fp, InteractionHand.MAIN_HAND, hit));
                }
            }

            // Set whether or not any attempt succeeded, so a failing block is retried every 20
            // calls rather than on every call.
            r.useCooldown = 20;

        }
    }

    /* ====================== Move Items Goal ====================== */
    class MoveItemsGoal extends Goal {
        private final RunnerEntity r;

        private int repathCooldown = 0;
        // Tiny state machine so we don't spaz:
        enum Phase { TO_SRC, PULL, TO_DST, PUSH, WAIT }
        private Phase phase = Phase.TO_SRC;

        public MoveItemsGoal(RunnerEntity runner) {
            this.r = runner;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return r.active && r.ordersBehavior == OrdersBehavior.WORK &&
                    r.mode == Mode.MOVE_ITEMS && r.srcPos != null && r.dstPos != null;
        }
        @Override public boolean m_8045_() { return this.m_8036_(); }

        @Override
        public void m_8056_() {
            r.setSpeedBase(SPEED_NORMAL);
            // decide opening phase based on bag content
            phase = bagIsEmpty() ? Phase.TO_SRC : Phase.TO_DST;
            repathCooldown = 0;
            r.goNear(phase == Phase.TO_SRC ? r.srcPos : r.dstPos);
        }

        @Override public void m_8041_() { r.m_21573_().m_26573_(); }

        @Override
        public void m_8037_() {
            // Simple cooldown to avoid spamming transfers
            if (moveCooldown > 0) { moveCooldown--; return; }

            switch (phase) {
                case TO_SRC -> {
                    if (!r.isNearFace(r.srcPos)) {
                        if (r.m_21573_().m_26571_() || repathCooldown-- <= 0) {
                            r.goNear(r.srcPos);
                            repathCooldown = 20;
                        }
                        return;
                    }
                    // At source: stop and try to pull
                    r.m_21573_().m_26573_();
                    // No fall-through with arrow cases, so the pull happens on the next call after
                    // arriving.
                    phase = Phase.PULL;
                }
                case PULL -> {
                    boolean pulled = tryPullFromSource();
                    // One successful pull sends the runner to the destination even if the bag
                    // still has room, so each trip carries at most one slot's worth.
                    phase = pulled ? Phase.TO_DST : Phase.WAIT;
                    moveCooldown = 6; // small dwell
                }
                case TO_DST -> {
                    if (!r.isNearFace(r.dstPos)) {
                        if (r.m_21573_().m_26571_() || repathCooldown-- <= 0) {
                            r.goNear(r.dstPos);
                            repathCooldown = 20;
                        }
                        return;
                    }
                    r.m_21573_().m_26573_();
                    phase = Phase.PUSH;
                }
                case PUSH -> {
                    boolean pushed = tryPushToDest();
                    // Empty bag: go pull again; items left: keep delivering
                    phase = pushed ? (bagIsEmpty() ? Phase.TO_SRC : Phase.TO_DST) : Phase.WAIT;
                    moveCooldown = 6;
                }
                // Since moveCooldown is already zero here, WAIT always picks a phase at once.
                // Example: a failed pull waits 6 calls, then TO_SRC, which is already near, so
                // PULL runs again about 8 calls after the first try.
                case WAIT -> {
                    if (moveCooldown <= 0) {
                        phase = bagIsEmpty() ? Phase.TO_SRC : Phase.TO_DST;
                    }
                }
            }
        }

        /* ---------- helpers ---------- */

        private boolean bagIsEmpty() {
            for (int i=0;i<bag.getSlots();i++) if (!bag.getStackInSlot(i).m_41619_()) return false;
            return true;
        }

        private ItemStack currentOrders() {
            return orders.getStackInSlot(0);
        }

        // Pull a matching stack from SOURCE into bag. Returns true if we moved anything.
        private boolean tryPullFromSource() {
            ItemStack exemplar = currentOrders();
            // Prefer direct IItemHandler capability on the block entity (chest/barrel/hopper/etc.)
            BlockEntity be = r.m_9236_().m_7702_(r.srcPos);
            if (be != null) {
                var capOpt = be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve();
                if (capOpt.isPresent()) {
                    IItemHandler src = capOpt.get();
                    for (int i=0;i<src.getSlots();i++) {
                        ItemStack cand = src.extractItem(i, 64, true); // simulate
                        if (cand.m_41619_()) continue;
                        if (!OrdersUtil.matches(cand, exemplar)) continue;
                        // Try insert to our bag (fit as much as possible)
                        ItemStack simulateLeft = ItemHandlerHelper.insertItem(bag, cand, true);
                        int canMove = cand.m_41613_() - simulateLeft.m_41613_();
                        if (canMove > 0) {
                            ItemStack moved = src.extractItem(i, canMove, false);
                            // commit insert
                            ItemHandlerHelper.insertItem(bag, moved, false);
                            return true;
                        }
                    }
                }
            }

            // Fallback: right-click the source with an empty fake-player hand
            FakePlayer fp = r.ensureFakePlayer();
            if (fp == null) return false;
            r.syncFakePlayer(fp);
            fp.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            BlockState st = r.m_9236_().m_8055_(r.srcPos);
            InteractionResult res = st.m_60664_(r.m_9236_(), fp, InteractionHand.MAIN_HAND,
                    r.makeFaceHit(r.srcPos, r.faceTowardSelf(r.srcPos)));
            if (res.m_19077_()) {
                // Take whatever ended up in hand into the bag
                ItemStack inHand = fp.m_21120_(InteractionHand.MAIN_HAND);
                if (!inHand.m_41619_() && OrdersUtil.matches(inHand, exemplar)) {
                    ItemStack rem = ItemHandlerHelper.insertItem(bag, inHand.m_41777_(), false);
                    int moved = inHand.m_41613_() - rem.m_41613_();
                    if (moved > 0) {
                        if (rem.m_41619_()) fp.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                        else fp.m_21008_(InteractionHand.MAIN_HAND, rem);
                        return true;
                    }
                }
            }
            return false;
        }

        // Push from bag into DST. Returns true if we moved anything.
        private boolean tryPushToDest() {
            BlockEntity be = r.m_9236_().m_7702_(r.dstPos);
            if (be != null) {
                var capOpt = be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve();
                if (capOpt.isPresent()) {
                    IItemHandler dst = capOpt.get();
                    boolean movedAny = false;
                    for (int i=0;i<bag.getSlots();i++) {
                        ItemStack s = bag.getStackInSlot(i);
                        if (s.m_41619_()) continue;
                        ItemStack left = ItemHandlerHelper.insertItem(dst, s, false);
                        // insertItem returns what did not fit, so a smaller count means some items
                        // went in.
                        if (left.m_41613_() != s.m_41613_()) { // something inserted
                            bag.setStackInSlot(i, left);
                            movedAny = true;
                        }
                    }
                    if (movedAny) return true;
                }
            }

            // Fallback: right-click the destination with each bag stack in the fake player's hand
            FakePlayer fp = r.ensureFakePlayer();
            if (fp == null) return false;
            r.syncFakePlayer(fp);
            // Try to place each stack's item onto the dst block
            for (int i=0;i<bag.getSlots();i++) {
                ItemStack s = bag.getStackInSlot(i);
                if (s.m_41619_()) continue;
                ItemStack onHand = s.m_41777_();
                fp.m_21008_(InteractionHand.MAIN_HAND, onHand);
                BlockState dstState = r.m_9236_().m_8055_(r.dstPos);
                // Use the block's use() with a center-face hit
                dstState.m_60664_(r.m_9236_(), fp, InteractionHand.MAIN_HAND,
                        r.makeFaceHit(r.dstPos, r.faceTowardSelf(r.dstPos)));
                ItemStack after = fp.m_21120_(InteractionHand.MAIN_HAND);
                int delta = onHand.m_41613_() - after.m_41613_();
                if (delta > 0) {
                    // success: one (or more) consumed
                    ItemStack now = bag.getStackInSlot(i);
                    now.m_41774_(delta);
                    bag.setStackInSlot(i, now.m_41619_() ? ItemStack.f_41583_ : now);
                    fp.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                    return true;
                }
            }
            return false;
        }

    }
    /**
     * Shared gate for both attack goals and the hostile-target goal, so the runner never starts a
     * fight while working, travelling or inactive.
     */
    private boolean combatEnabled() {
        // Combat is only allowed while patrolling/guarding.
        return active && (ordersBehavior == OrdersBehavior.PATROL || ordersBehavior == OrdersBehavior.GUARD);
    }
    /**
     * Walks back and forth between ordersSrc and ordersDst, switching end whenever it gets within
     * PATROL_RADIUS_SQR of the current one.
     */
    class PatrolGoal extends Goal {
        private final RunnerEntity r;
        /**
         * True means heading to ordersDst. Set by m_8056_ and flipped on each arrival.
         */
        private boolean toDst = true;
        private int repathCooldown = 0;
        /**
         * Counts consecutive calls on which the navigator reports its path finished while the
         * runner has not yet arrived.
         */
        private int stuckTicks = 0;

        public PatrolGoal(RunnerEntity runner) {
            this.r = runner;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return r.active && r.ordersBehavior == OrdersBehavior.PATROL && r.ordersSrc != null && r.ordersDst != null;
        }
        @Override public boolean m_8045_() { return this.m_8036_(); }

        @Override
        public void m_8056_() {
            r.setSpeedBase(SPEED_PATROL);
            // Start targeting the farther endpoint so the loop feels sensible
            double dSrc = r.m_20275_(r.ordersSrc.m_123341_()+0.5, r.ordersSrc.m_123342_()+0.5, r.ordersSrc.m_123343_()+0.5);
            double dDst = r.m_20275_(r.ordersDst.m_123341_()+0.5, r.ordersDst.m_123342_()+0.5, r.ordersDst.m_123343_()+0.5);
            toDst = (dDst >= dSrc);
            repathCooldown = 0;
            stuckTicks = 0;
            r.goExact(currentTarget());
        }

        /**
         * Restores normal speed, since the patrol speed was set in m_8056_.
         */
        @Override public void m_8041_() { r.m_21573_().m_26573_(); r.setSpeedBase(SPEED_NORMAL); }

        private BlockPos currentTarget() { return toDst ? r.ordersDst : r.ordersSrc; }

        private void flipTarget() {
            toDst = !toDst;
            repathCooldown = 0;
            stuckTicks = 0;
            r.goExact(currentTarget());
        }

        @Override
        public void m_8037_() {
            BlockPos tgt = currentTarget();

            // Accepted proximity (2-block radius)
            if (r.isNearPatrol(tgt)) {
                flipTarget();
                return;
            }

            // Keep the path fresh
            if (r.m_21573_().m_26571_()) {
                if (repathCooldown-- <= 0) {
                    r.goExact(tgt);
                    repathCooldown = 20;
                }
                stuckTicks++;
            } else {
                stuckTicks = 0;
            }

            // If not making progress for a few seconds, nudge with an adjacent standable
            if (stuckTicks > 120) { // ~6s
                r.goNear(tgt);
                stuckTicks = 0;
                repathCooldown = 20;
            }
        }
    }

    /**
     * Keeps the runner within PATROL_RADIUS_SQR of ordersSrc, walking back when pushed or drawn
     * away, for example after a fight.
     */
    class GuardGoal extends Goal {
        private final RunnerEntity r;
        private int repathCooldown = 0;

        public GuardGoal(RunnerEntity runner) {
            this.r = runner;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return r.active && r.ordersBehavior == OrdersBehavior.GUARD && r.ordersSrc != null;
        }
        @Override public boolean m_8045_() { return this.m_8036_(); }

        @Override
        public void m_8056_() {
            r.setSpeedBase(SPEED_GUARD);
            repathCooldown = 0;
            r.goExact(r.ordersSrc); // go to the GUARD anchor
        }

        @Override public void m_8041_() { r.m_21573_().m_26573_(); r.setSpeedBase(SPEED_NORMAL); }

        @Override
        public void m_8037_() {
            if (!r.isNearPatrol(r.ordersSrc)) {
                if (r.m_21573_().m_26571_() || repathCooldown-- <= 0) {
                    r.goExact(r.ordersSrc);
                    repathCooldown = 20;
                }
            } else {
                // Arrived; stop flapping path in case something nudged us
                if (r.m_21573_().m_26571_()) return;
                if (r.isNearPatrol(r.ordersSrc)) r.m_21573_().m_26573_();
            }
        }
    }
    /**
     * Walks to travelTarget and stops within PATROL_RADIUS_SQR of it.
     */
    class TravelGoal extends Goal {
        private final RunnerEntity r;
        private int repathCooldown = 0;

        public TravelGoal(RunnerEntity runner) {
            this.r = runner;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // The distance check is part of the gate, so the goal ends itself on arrival; if
            // lower-priority strolling then carries the runner more than 2 blocks away, the goal
            // becomes eligible again.
            if (!(r.active && r.ordersBehavior == OrdersBehavior.TRAVEL && r.travelTarget != null)) return false;
            // keep moving until within the 2-block radius (avoids "fake idle")
            return r.m_20238_(net.minecraft.world.phys.Vec3.m_82512_(r.travelTarget)) > PATROL_RADIUS_SQR;
        }
        @Override public boolean m_8045_() { return this.m_8036_(); }

        @Override
        public void m_8056_() {
            r.setSpeedBase(SPEED_TRAVEL);
            repathCooldown = 0;
            r.goExact(r.travelTarget);
        }

        @Override public void m_8041_() { r.m_21573_().m_26573_(); r.setSpeedBase(SPEED_NORMAL); }

        @Override
        public void m_8037_() {
            if (!r.isNearPatrol(r.travelTarget)) {
                if (r.m_21573_().m_26571_() || repathCooldown-- <= 0) {
                    r.goExact(r.travelTarget);
                    repathCooldown = 20;
                }
            }
        }
    }
    /**
     * Melee is used only when combat is enabled and no bow is held, which leaves bow-holding
     * runners to RunnerBowAttackGoal.
     */
    static class RunnerMeleeAttackGoal extends net.minecraft.world.entity.ai.goal.MeleeAttackGoal {
        private final RunnerEntity runner;
        public RunnerMeleeAttackGoal(RunnerEntity mob, double speed, boolean pauseWhenIdle) {
            super(mob, speed, pauseWhenIdle);
            this.runner = mob;
        }
        @Override public boolean m_8036_() { return runner.combatEnabled() && !runner.isHoldingBow() && super.m_8036_(); }
        @Override public boolean m_8045_() { return runner.combatEnabled() && !runner.isHoldingBow() && super.m_8045_(); }
        /**
         * Combat speed replaces the patrol or guard speed while attacking.
         */
        @Override public void m_8056_()  { super.m_8056_(); runner.setSpeedBase(SPEED_COMBAT); }
        @Override public void m_8041_()     { super.m_8041_();
            // Restores the speed that suits the current behavior once the fight ends.
            if (runner.ordersBehavior == OrdersBehavior.PATROL) runner.setSpeedBase(SPEED_PATROL);
            else if (runner.ordersBehavior  == OrdersBehavior.GUARD) runner.setSpeedBase(SPEED_GUARD);
            else runner.setSpeedBase(SPEED_NORMAL);
        }
    }


    /**
     * Arguments are a speed modifier of 1.15, an attack interval of 20 and a range of 15. It runs
     * only with a bow in the main hand and combat enabled.
     */
    static class RunnerBowAttackGoal extends RangedBowAttackGoal<RunnerEntity> {
        private final RunnerEntity runner;
        public RunnerBowAttackGoal(RunnerEntity mob) {
            super(mob, 1.15D, 20, 15.0F);
            this.runner = mob;
        }
        @Override public boolean m_8036_() { return runner.combatEnabled() && runner.isHoldingBow() && super.m_8036_(); }
        @Override public boolean m_8045_() { return runner.combatEnabled() && runner.isHoldingBow() && super.m_8045_(); }
        @Override public void m_8056_()  { super.m_8056_(); runner.setSpeedBase(SPEED_COMBAT); }
        @Override public void m_8041_()     { super.m_8041_();
            if (runner.ordersBehavior == OrdersBehavior.PATROL) runner.setSpeedBase(SPEED_PATROL);
            else if (runner.ordersBehavior  == OrdersBehavior.GUARD) runner.setSpeedBase(SPEED_GUARD);
            else runner.setSpeedBase(SPEED_NORMAL);
        }
    }
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // Shoot a normal arrow (ignores the bow tier; scales with world difficulty)
        ItemStack ammoItem = new ItemStack(Items.f_42412_); // ARROW
        ArrowItem arrowItem = (ArrowItem) ammoItem.m_41720_();
        AbstractArrow arrow = arrowItem.m_6394_(this.m_9236_(), ammoItem, this);

        // Basic vanilla math
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        double dy = target.m_20227_(1.0D / 3.0D) - arrow.m_20186_();
        double horiz = Math.sqrt(dx * dx + dz * dz);

        // Speed 1.6; inaccuracy shrinks with difficulty
        arrow.m_6686_(dx, dy + horiz * 0.2D, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        arrow.m_5602_(this);
        this.m_9236_().m_7967_(arrow);

        // Shot sound
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12382_, SoundSource.HOSTILE, 1.0F, 1.0F);
    }
    /**
     * Checks the m_21205_ stack for a BowItem; the result decides which of the two attack goals is
     * allowed to run.
     */
    private boolean isHoldingBow() {
        ItemStack h = this.m_21205_();
        return !h.m_41619_() && h.m_41720_() instanceof net.minecraft.world.item.BowItem;
    }
    /**
     * Targets only Monster entities, and only while combatEnabled holds; the super flag set to
     * true requires the target to be visible.
     */
    static class NearestHostileTarget extends NearestAttackableTargetGoal<Monster> {
        private final RunnerEntity runner;
        public NearestHostileTarget(RunnerEntity mob) {
            super(mob, Monster.class, true);
            this.runner = mob;
        }
        @Override public boolean m_8036_() { return runner.combatEnabled() && super.m_8036_(); }
        @Override public boolean m_8045_() { return runner.combatEnabled() && super.m_8045_(); }
    }
    //handy exposure
    public BlockPos getSrcPos() { return srcPos; }
    public BlockPos getDstPos() { return dstPos; }
    public Mode getMode() { return mode; }
    public boolean isActive() { return active; }
    /**
     * Leaves wandOff alone, and the next orders refresh recomputes active within 20 calls.
     */
    public void setActive(boolean v) { this.active = v; }
    public ItemStackHandler getBag() { return bag; }
    public ItemStackHandler getOrders() { return orders; }
    /**
     * Reads the synced value, so it gives the current skin on either side.
     */
    public String getSkinKey() { return f_19804_.m_135370_(DATA_SKIN); }
    /**
     * Null becomes "", which m_7380_ then skips saving.
     */
    public void setSkinKey(String key) {
        this.skinKey = (key == null) ? "" : key;
        f_19804_.m_135381_(DATA_SKIN, this.skinKey); // publish to clients & persist path
    }
    public boolean isRobot() { return f_19804_.m_135370_(DATA_ROBOT); }
    public void setRobot(boolean v) {
        this.robot = v;
        f_19804_.m_135381_(DATA_ROBOT, v);
    }
}
