/*
 * Horn item that summons one runner at the player's position, facing the same way. Each use first
 * starts an item cooldown of 12000 ticks on both sides. On the server it then plays the horn sound
 * loudly, adds the new runner to the world and shows an action-bar notice. The sound comes from
 * the instrument registry, with a goat-horn sound as a fallback.
 */
package com.jalrinix.createemployees.content;

import com.jalrinix.createemployees.registry.ModEntities;
import com.jalrinix.createemployees.world.entity.RunnerEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Instruments;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RecruitmentHornItem extends Item {
    private static final int COOLDOWN_TICKS = 12000; // 10 minutes
    public RecruitmentHornItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // A horn still on cooldown fails without swinging or spawning anything.
        if (player.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19100_(stack); // on cooldown
        // The cooldown is set on client and server alike; 12000 ticks at 20 per second give the 10
        // minutes.
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        if (!level.f_46443_) {
            // Play horn sound
            SoundEvent sound = resolveSingHorn(level);
            // A volume of 4.0 makes the sound carry well beyond the range of the default 1.0.
            level.m_5594_(null, player.m_20183_(), sound, SoundSource.PLAYERS, 4.0F, 1.0F);

            // Spawn a runner at the player
            RunnerEntity runner = ModEntities.RUNNER.get().m_20615_(level);
            if (runner != null) {
                runner.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
                level.m_7967_(runner);
                player.m_5661_(Component.m_237113_("A recruit has arrived!").m_130940_(ChatFormatting.AQUA), true);
            }
        }
        player.m_21011_(hand, true);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    // Resolve the horn sound from the instrument registry, falling back to a goat horn variant
    private static SoundEvent resolveSingHorn(Level level) {
        try {
            var reg = level.m_9598_().m_175515_(Registries.f_257010_);
            var holder = reg.m_203636_(Instruments.f_220140_).orElse(null);
            if (holder != null) {
                return holder.m_203334_().f_220079_().m_203334_();
            }
        } catch (Throwable ignored) {}
        // The fallback takes the entry at index 1 of the goat horn sound list.
        return SoundEvents.f_215702_.get(1).m_203334_();
    }
}
