/*
 * Kit item that, when used on the server, spawns a runner flagged as a robot at the player's
 * position and facing. The runner takes its skin key from the stack's RobotSkin tag. The kit is
 * used up unless the player can build instantly, and the player gets an action-bar message.
 */
package com.jalrinix.createemployees.content;

import com.jalrinix.createemployees.registry.ModEntities;
import com.jalrinix.createemployees.world.entity.RunnerEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RunnerRobotKitItem extends Item {
    public RunnerRobotKitItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            RunnerEntity runner = ModEntities.RUNNER.get().m_20615_(level);
            if (runner != null) {
                runner.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
                runner.setRobot(true);
                // Skin from the kit's RobotSkin tag, defaulting to runner_robot
                String skin = "";
                // The stack is checked for a tag before the tag is read; when the key is missing,
                // skin stays the empty string.
                if (stack.m_41782_() && stack.m_41783_().m_128441_("RobotSkin")) {
                    skin = stack.m_41783_().m_128461_("RobotSkin");
                }
                // A value made only of spaces counts as missing too, just like an empty or null
                // one.
                if (skin == null || skin.isBlank()) skin = "runner_robot";
                runner.setSkinKey(skin);
                level.m_7967_(runner);
                // Players with instant building keep the kit; everyone else loses one item from
                // the stack.
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                player.m_5661_(Component.m_237113_("Assembled a Runner Robot").m_130940_(ChatFormatting.AQUA), true);
            }
        }
        // Swing and a sided success result happen on both sides, even though only the server
        // spawns the runner.
        player.m_21011_(hand, true);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
