package example;

import com.jalrinix.createemployees.network.OrdersUpdatePacket;
import com.jalrinix.createemployees.registry.ModEntities;
import com.jalrinix.createemployees.registry.ModMenus;
import com.jalrinix.createemployees.world.entity.RunnerEntity;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

/** The host's part: loads the mod for the client, builds a small world and plays the mod. */
public class Play {
    public static void main(String[] args) throws Exception {
        World w = new World();

        System.out.println("== What the mod registered");
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys())
            if (id.m_135827_().equals("createemployees"))
                System.out.println("item " + id + ", max stack " + ForgeRegistries.ITEMS.getValue(id).getMaxStackSize());
        RunnerEntity runner = ModEntities.RUNNER.get().m_20615_(w.level);
        System.out.println("entity " + ForgeRegistries.ENTITY_TYPES.getKey(ModEntities.RUNNER.get()) + ": max health " + runner.m_21233_()
                + ", speed " + runner.getAttributeValue(Attributes.f_22279_));
        for (var menu : new Object[]{ModMenus.RUNNER, ModMenus.ORDERS}) {
            var type = ((net.minecraftforge.registries.RegistryObject<?>) menu);
            System.out.println("menu " + type.getId() + " -> screen registered: " + (MenuScreens.getConstructor((net.minecraft.world.inventory.MenuType<?>) type.get()) != null));
        }
        System.out.println("renderer for runner: " + EntityRenderers.create(ModEntities.RUNNER.get()).getClass().getSimpleName());
        System.out.println("channel " + OrdersUpdatePacket.CHANNEL.getName() + ": " + OrdersUpdatePacket.CHANNEL.getMessageIds());
    }
}
