// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraftforge.network;

import java.util.function.Consumer;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    // Opens the menu on the server, then, for the client, builds its menu from the extra data, shows its screen and sends it the menu's data
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        player.closeContainer();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, player.m_150109_(), player);
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer client = mc.f_91074_;
        // Only a same-process client is reached; Forge sends a packet instead.
        if (client == null || client.getServerPlayer() != player) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        AbstractContainerMenu clientMenu = menu.getType().create(id, client.m_150109_(), buf);
        if (clientMenu == null) return;
        client.f_36096_ = clientMenu;
        mc.setScreen(MenuScreens.create(menu.getType(), clientMenu, client.m_150109_(), provider.getDisplayName()));
        menu.setSynchronizer(clientMenu); // the screen opens first, then the menu's data arrives
    }
}
