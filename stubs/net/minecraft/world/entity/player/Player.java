// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public record Message(Component text, boolean actionBar) {}

    public AbstractContainerMenu f_36096_; // containerMenu
    public final List<Message> messages = new ArrayList<>(); // chat and action bar, as shown
    private final GameProfile profile;
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected Inventory inventory = new Inventory(this);

    protected Player(Level level, GameProfile profile) { super(EntityType.PLAYER, level); this.profile = profile; }

    public GameProfile getGameProfile() { return profile; } // getGameProfile
    public Inventory m_150109_() { return inventory; } // getInventory
    public Abilities m_150110_() { return abilities; } // getAbilities
    public ItemCooldowns m_36335_() { return cooldowns; } // getCooldowns
    /**
     * This is fixed at 1.62 in every pose, whereas the host lowers it when crouching or swimming.
     */
    @Override public float getEyeHeight() { return 1.62F; }
    @Override public void m_213846_(Component message) { messages.add(new Message(message, false)); } // sendSystemMessage
    public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); } // displayClientMessage
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); } // interactOn

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot: the hands are the inventory's
        if (slot == EquipmentSlot.MAINHAND) return inventory.getSelected();
        return slot == EquipmentSlot.OFFHAND ? inventory.offhand.get(0) : super.m_6844_(slot);
    }
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else super.m_8061_(slot, stack);
    }

    public void closeContainer() { // closeContainer
        if (f_36096_ != null) f_36096_.m_6877_(this);
        // The menu becomes null here, unlike the host, which falls back to the player's own
        // inventory menu.
        f_36096_ = null;
    }

    @Override public void m_8119_() { super.m_8119_(); cooldowns.tick(); } // tick
}
