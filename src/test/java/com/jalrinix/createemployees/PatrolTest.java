/*
 * Checks the movement behaviours chosen by the paper's Behavior value: 0 patrols between source
 * and destination, 1 guards the source as a post, 2 travels to the TravelX/Y/Z point, and 3 is a
 * work mode during which a guard stops fighting. Each runner gets its paper through the orders
 * slot. The tests then tick the World and read positions, the speed attribute, monster health and
 * arrow counts.
 */
package com.jalrinix.createemployees;

import static com.jalrinix.createemployees.WorkTest.paper;
import static org.junit.jupiter.api.Assertions.*;

import com.jalrinix.createemployees.world.entity.RunnerEntity;
import example.World;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class PatrolTest {
    static class Zombie extends Monster {
        Zombie(EntityType<? extends Monster> type, Level level) { super(type, level); }
    }
    /**
     * A bare monster type registered as zombie, used as the guard's target.
     */
    static final EntityType<Zombie> ZOMBIE = EntityType.Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20712_("zombie");

    static RunnerEntity runner(World w, double x, double z, ItemStack paper) {
        RunnerEntity r = RunnerMenuTest.runner(w, x, z);
        r.getOrders().setStackInSlot(0, paper);
        return r;
    }
    /**
     * True within 2 blocks of the block's center, since the squared distance is compared with 4.
     */
    static boolean near(RunnerEntity r, BlockPos p) { return r.m_20238_(Vec3.m_82512_(p)) <= 4; }

    @Test
    void patrolGoesToTheFartherEndFirstAndTurnsAtBoth() throws Exception {
        World w = new World();
        BlockPos a = w.lever(-6, 0), b = w.lever(6, 0);
        RunnerEntity r = runner(w, -4.5, 0.5, paper(0, a, b, null));
        List<String> ends = new ArrayList<>();
        for (int t = 0; t < 400; t++) {
            w.tick(1);
            String end = near(r, a) ? "A" : near(r, b) ? "B" : null;
            // An end is recorded only when it differs from the last one, so ends holds the turns
            // in order.
            if (end != null && (ends.isEmpty() || !ends.get(ends.size() - 1).equals(end))) ends.add(end);
        }
        // Starting 1.1 blocks from a's center records A at once; the runner then heads for b, the
        // farther end, and turns at each end, so the entries alternate.
        assertEquals(List.of("A", "B", "A", "B"), ends.subList(0, 4));
        // Patrolling sets the speed to 0.22, below the base value of 0.3.
        assertEquals(0.22, r.getAttributeValue(Attributes.f_22279_));
        // With a source but no destination the runner stays inactive and exactly where it was
        // placed.
        RunnerEntity idle = runner(w, 0.5, 5.5, paper(0, a, null, null));
        w.tick(40);
        assertFalse(idle.isActive());
        assertEquals(new Vec3(0.5, 1, 5.5).toString(), idle.m_20182_().toString());
    }

    @Test
    void guardReturnsToItsPostAndTravelStopsAtItsPoint() throws Exception {
        World w = new World();
        BlockPos post = w.lever(5, 5);
        RunnerEntity guard = runner(w, -2.5, -2.5, paper(1, post, null, null));
        // The paper named nowhere has the travel behaviour but no TravelX/Y/Z keys, and that
        // runner stays where it was placed.
        ItemStack toPoint = paper(2, null, null, null), nowhere = paper(2, null, null, null);
        toPoint.m_41737_("createemployees:orders").m_128405_("TravelX", -9);
        toPoint.m_41737_("createemployees:orders").m_128405_("TravelY", 1);
        toPoint.m_41737_("createemployees:orders").m_128405_("TravelZ", 8);
        RunnerEntity traveller = runner(w, 0.5, 0.5, toPoint), stay = runner(w, 3.5, -6.5, nowhere);
        w.tick(200);
        assertTrue(near(guard, post));
        // Moving the guard away checks that it walks back to its post.
        guard.m_6034_(-6.5, 1, -6.5);
        w.tick(200);
        assertTrue(near(guard, post));
        // The traveller must end within 2 blocks of (-9, 1, 8) with its navigation finished, at a
        // travel speed of 0.36.
        assertTrue(traveller.m_20238_(Vec3.m_82512_(new BlockPos(-9, 1, 8))) <= 4 && traveller.m_21573_().m_26571_());
        assertEquals(0.36, traveller.getAttributeValue(Attributes.f_22279_));
        assertEquals(new Vec3(3.5, 1, -6.5).toString(), stay.m_20182_().toString());
    }

    @Test
    void guardsFightMonstersWithFistsOrBowButNotOnceAtWork() throws Exception {
        World w = new World();
        BlockPos post = w.lever(0, 3);
        RunnerEntity guard = runner(w, 0.5, 3.5, paper(1, post, null, null));
        Zombie zombie = ZOMBIE.m_20615_(w.level);
        zombie.m_7678_(6.5, 1, 3.5, 0, 0);
        w.level.m_7967_(zombie);
        w.tick(60);
        // The guard fights with its fists, and a loss that is a multiple of 3 shows that each hit
        // deals 3 damage.
        assertTrue(zombie.getHealth() < 20 && (20 - zombie.getHealth()) % 3 == 0);

        // Given a bow and placed 10 blocks from the zombie, the guard shoots an arrow that it
        // owns, flying along +x at about 1.6 blocks per tick.
        guard.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(World.item("bow", new BowItem(new Item.Properties()))));
        guard.m_6034_(0.5, 1, 3.5);
        zombie.m_6034_(10.5, 1, 3.5);
        w.tick(30);
        AbstractArrow arrow = w.level.getEntitiesOfClass(AbstractArrow.class, e -> true).get(0);
        assertSame(guard, arrow.getOwner());
        assertTrue(arrow.getDeltaMovement().f_82479_ > 1.4 && Math.abs(arrow.getDeltaMovement().length() - 1.6) < 0.2);
        assertEquals("minecraft:entity.skeleton.shoot", w.level.sounds.get(0).sound().getLocation().toString());

        // Switching to behaviour 3 ends guarding; after 20 ticks to settle, the next 100 ticks
        // bring no damage and no new arrows.
        guard.getOrders().setStackInSlot(0, paper(3, post, null, null));
        w.tick(20);
        float health = zombie.getHealth();
        int arrows = w.level.getEntitiesOfClass(AbstractArrow.class, e -> true).size();
        w.tick(100);
        assertEquals(health, zombie.getHealth());
        assertEquals(arrows, w.level.getEntitiesOfClass(AbstractArrow.class, e -> true).size());
    }
}
