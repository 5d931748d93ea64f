/*
 * Carries orders-screen edits from client to server over a dedicated Forge SimpleChannel. The
 * client calls sendToServer with the open menu's container id, behavior, whitelist and filter
 * flags, and one travel coordinate. encode and decode write and read those fields in one fixed
 * order. On the server main thread, handle applies them only when the sender's open menu is an
 * OrdersMenu with the same container id. register has to run before any packet is sent.
 */
package com.jalrinix.createemployees.network;

import com.jalrinix.createemployees.registry.OrdersMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class OrdersUpdatePacket {
    /**
     * Both sides accept exactly "2", and a peer reporting any other protocol string is refused on
     * this channel.
     */
    private static final String PROTO = "2";
    private static final ResourceLocation CH_ID = new ResourceLocation("createemployees", "orders");
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(CH_ID)
            .networkProtocolVersion(() -> PROTO)
            .clientAcceptedVersions(PROTO::equals)
            .serverAcceptedVersions(PROTO::equals)
            .simpleChannel();

    public final int containerId;
    public final int behavior;
    public final int x, y, z;
    public final boolean whitelist;
    public final boolean filterEnabled;

    public OrdersUpdatePacket(int containerId, int behavior, boolean whitelist, boolean filterEnabled, int x, int y, int z) {
        this.containerId = containerId;
        this.behavior = behavior;
        this.whitelist = whitelist;
        this.filterEnabled = filterEnabled;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void register() {
        // The single message takes discriminator 0, and both sides must register messages in the
        // same order for the ids to line up.
        int id = 0;
        CHANNEL.messageBuilder(OrdersUpdatePacket.class, id++)
                .encoder(OrdersUpdatePacket::encode)
                .decoder(OrdersUpdatePacket::decode)
                .consumerMainThread(OrdersUpdatePacket::handle)
                .add();
    }

    public static void encode(OrdersUpdatePacket m, FriendlyByteBuf buf) {
        // The field order here must match decode exactly: container id, behavior, the two flags,
        // then x, y, z.
        buf.m_130130_(m.containerId);
        buf.m_130130_(m.behavior);
        buf.writeBoolean(m.whitelist);
        buf.writeBoolean(m.filterEnabled);
        buf.m_130130_(m.x);
        buf.m_130130_(m.y);
        buf.m_130130_(m.z);
    }

    public static OrdersUpdatePacket decode(FriendlyByteBuf buf) {
        int c = buf.m_130242_();
        int b = buf.m_130242_();
        boolean wl = buf.readBoolean();
        boolean fe = buf.readBoolean();
        int x = buf.m_130242_();
        int y = buf.m_130242_();
        int z = buf.m_130242_();
        return new OrdersUpdatePacket(c, b, wl, fe, x, y, z);
    }

    public static void handle(OrdersUpdatePacket m, Supplier<NetworkEvent.Context> ctx) {
        // The lookup and update are queued to run on the server main thread instead of the network
        // thread that received the packet.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            // With no sender there is no player whose menu could be updated, so the packet is
            // dropped.
            if (sp == null) return;
            // The id check discards packets meant for a menu the player has already replaced, for
            // example id 3 arriving after menu 4 has opened.
            if (sp.f_36096_ instanceof OrdersMenu menu && menu.f_38840_ == m.containerId) {
                menu.applyClientUpdate(m.behavior, m.whitelist, m.filterEnabled, m.x, m.y, m.z);
            }
        });
        // The packet is marked handled right away, even though the queued work runs later.
        ctx.get().setPacketHandled(true);
    }

    public static void sendToServer(int containerId, int behavior, boolean whitelist, boolean filterEnabled, int x, int y, int z) {
        CHANNEL.sendToServer(new OrdersUpdatePacket(containerId, behavior, whitelist, filterEnabled, x, y, z));
    }
}
