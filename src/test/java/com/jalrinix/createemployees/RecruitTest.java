/*
 * Checks the two ways to get a runner and how robots are repainted. The horn spawns a runner at
 * the player's exact position and angles, plays a sound and shows an aqua action-bar message, then
 * fails on a second use right away. The kit assembles a robot and takes a kit unless the player's
 * ability flag is set, and a RobotSkin tag on the kit sets the robot's skin. Dyes change a robot's
 * skin key and so the texture the renderer picks, while a plain runner's texture comes from a
 * hash.
 */
package com.jalrinix.createemployees;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrinix.createemployees.registry.ModEntities;
import com.jalrinix.createemployees.registry.ModItems;
import com.jalrinix.createemployees.world.entity.RunnerEntity;
import example.World;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class RecruitTest {
    static List<RunnerEntity> runners(World w) { return w.level.getEntitiesOfClass(RunnerEntity.class, r -> true); }

    @Test
    void theHornBringsARunnerThenCoolsDown() throws Exception {
        World w = new World();
        w.player.m_7678_(3.5, 1, -2.5, 45, 10);
        ItemStack horn = new ItemStack(ModItems.RECRUITMENT_HORN.get());
        w.use(horn, false);
        RunnerEntity r = runners(w).get(0);
        // The runner copies the player's position and both angles exactly: 3.5, 1, -2.5, then 45
        // and 10.
        assertEquals(List.of(3.5, 1.0, -2.5, 45.0, 10.0), List.of(r.m_20185_(), r.m_20186_(), r.m_20189_(), (double) r.m_146908_(), (double) r.m_146909_()));
        Level.PlayedSound s = w.level.sounds.get(0);
        assertEquals("minecraft:item.goat_horn.sound.1", s.sound().getLocation().toString());
        // The horn sound plays in the players category at volume 4.
        assertEquals(List.of(SoundSource.PLAYERS, 4.0F), List.of(s.source(), s.volume()));
        Player.Message m = w.player.messages.get(0);
        assertEquals("A recruit has arrived!", m.text().getString());
        assertTrue(m.actionBar() && ((MutableComponent) m.text()).getStyle().contains(ChatFormatting.AQUA));

        // A second use at once fails, spawns nothing and plays no sound, so the horn is cooling
        // down.
        assertEquals(InteractionResult.FAIL, w.use(horn, false));
        assertEquals(1, runners(w).size());
        assertEquals(1, w.level.sounds.size());
    }

    @Test
    void theKitAssemblesARobotWithItsSkin() throws Exception {
        World w = new World();
        ItemStack kits = new ItemStack(ModItems.RUNNER_ROBOT_KIT.get(), 2);
        w.use(kits, false);
        // The first use takes one of the two kits; with the ability flag set, the second use
        // leaves the count at 1.
        assertEquals(1, kits.m_41613_());
        w.player.m_150110_().f_35937_ = true;
        kits.m_41784_().m_128359_("RobotSkin", "orange");
        w.use(kits, false);
        assertEquals(1, kits.m_41613_());
        // The first robot gets the default runner_robot skin and the second gets orange from its
        // kit's tag.
        assertEquals(List.of("runner_robot", "orange"), runners(w).stream().map(RunnerEntity::getSkinKey).toList());
        assertTrue(runners(w).stream().allMatch(RunnerEntity::isRobot));
        assertEquals("Assembled a Runner Robot", w.player.messages.get(1).text().getString());
    }

    @Test
    void dyesRepaintRobotsOnlyAndTheRendererFollows() throws Exception {
        World w = new World();
        w.use(new ItemStack(ModItems.RUNNER_ROBOT_KIT.get()), false);
        RunnerEntity robot = runners(w).get(0), plain = ModEntities.RUNNER.get().m_20615_(w.level);
        EntityRenderer<RunnerEntity> renderer = EntityRenderers.create(ModEntities.RUNNER.get());
        assertEquals("createemployees:textures/entity/runner_robot.png", renderer.m_5478_(robot).toString());
        ItemStack dyes = new ItemStack(Items.f_42538_, 3);
        w.interact(robot, dyes);
        // Each repaint uses one dye, and the message names the new skin.
        assertEquals(2, dyes.m_41613_());
        assertEquals("Robot repaint: lightblue", w.player.messages.get(1).text().getString());
        assertEquals("createemployees:textures/entity/lightblue.png", renderer.m_5478_(robot).toString());
        // An item that is not a dye leaves the skin unchanged.
        w.interact(robot, new ItemStack(Items.f_42412_));
        assertEquals("lightblue", robot.getSkinKey());

        // A plain runner refuses the dye: none is used and its skin key stays empty.
        w.interact(plain, dyes);
        assertEquals(2, dyes.m_41613_());
        assertEquals("", plain.getSkinKey());
        // Without a skin the renderer picks runner1 to runner4 from the hash with its sign bit
        // masked, so the remainder is 0 to 3; a hash of 6 gives 6 % 4 + 1, which is runner3.
        int n = (plain.m_20148_().hashCode() & 0x7FFFFFFF) % 4 + 1;
        assertEquals("createemployees:textures/entity/runner" + n + ".png", renderer.m_5478_(plain).toString());

        // Each skin key, including every dye color, must resolve to a texture that the resource
        // manager can find.
        Stream.of("runner1", "runner2", "runner3", "runner4", "runner_robot", "black", "blue", "green", "lime", "white", "lightblue", "red", "purple", "pink", "orange", "yellow", "gray")
                .forEach(k -> assertTrue(Minecraft.m_91087_().m_91098_().m_213713_(new ResourceLocation("createemployees", "textures/entity/" + k + ".png")).isPresent(), k));
    }
}
