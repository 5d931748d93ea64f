/*
 * Sets up a small world for driving the CreateEmployees mod by hand: the constructor loads the mod
 * for the client side, lays stone at y 0 over x and z from -12 to 12, and puts a server player at
 * (0.5, 1, 0.5) whose LocalPlayer becomes the client player of the shared Minecraft instance.
 * Chests and levers go one block up, at y 1. Each click helper first puts the stack in the main
 * hand and sets sneaking, then hands the click to the player's game mode or to interactOn.
 */
package example;

import com.jalrinix.createemployees.CreateEmployees;
import com.mojang.authlib.GameProfile;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

/** The host's part: the mod loaded for the client, a stone floor, a player on both sides, chests and levers. */
public class World {
    public static final Block CHEST = new Block();

    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;
    public final LocalPlayer client;
    /**
     * One Lever object serves every lever placed here, so on and uses cover all lever positions
     * together.
     */
    public final Lever levers = new Lever();

    public World() throws Exception {
        ModLoader.load(CreateEmployees.class, Dist.CLIENT);
        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++)
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
        player = new ServerPlayer(level, new GameProfile(new UUID(0, 1), "Steve"));
        player.m_7678_(0.5, 1, 0.5, 0, 0);
        level.m_7967_(player);
        client = new LocalPlayer(player);
        // m_91087_() returns one static instance, so each new World replaces the client player and
        // the screen an earlier World left open.
        Minecraft.m_91087_().f_91074_ = client;
        Minecraft.m_91087_().setScreen(null);
    }

    /** A chest at (x, 1, z) holding the given stacks. */
    public BlockPos chest(int x, int z, ItemStack... items) {
        BlockPos pos = new BlockPos(x, 1, z);
        level.setBlock(pos, CHEST.defaultBlockState(), 3);
        Chest chest = new Chest(pos);
        // Stacks fill slots from 0 in order; more than 27 overrun the handler's slot range.
        for (int i = 0; i < items.length; i++) chest.items.setStackInSlot(i, items[i]);
        level.setBlockEntity(chest);
        return pos;
    }

    /**
     * Only for positions made by chest(); any other block entity fails the cast to Chest.
     */
    public ItemStackHandler items(BlockPos chest) { return ((Chest) level.m_7702_(chest)).items; }

    /** What the chest holds, stack by stack. */
    public List<String> contents(BlockPos chest) {
        // Reads every slot in order and skips those m_41619_ is true for, so the list follows slot
        // order.
        return IntStream.range(0, 27).mapToObj(items(chest)::getStackInSlot).filter(s -> !s.m_41619_()).map(ItemStack::toString).toList();
    }

    public BlockPos lever(int x, int z) {
        BlockPos pos = new BlockPos(x, 1, z);
        level.setBlock(pos, levers.defaultBlockState(), 3);
        return pos;
    }

    /** The player right-clicks the block's top face holding the item. */
    public InteractionResult clickBlock(BlockPos pos, ItemStack held, boolean sneak) {
        hold(held, sneak);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos).m_82520_(0, 0.5, 0), Direction.UP, pos, false);
        // With sneak true and a held item, useItemOn skips the block's own use, so a lever stays
        // as it was and only the item acts.
        return player.gameMode.useItemOn(player, level, held, InteractionHand.MAIN_HAND, hit);
    }

    /** The player right-clicks in the air holding the item. */
    public InteractionResult use(ItemStack held, boolean sneak) {
        hold(held, sneak);
        // When the item's use returns another stack, that one goes into the hand, so held is no
        // longer what the player holds.
        return player.gameMode.useItem(player, level, held, InteractionHand.MAIN_HAND);
    }

    /** The player right-clicks the entity holding the item. */
    public InteractionResult interact(Entity e, ItemStack held) {
        hold(held, false);
        return player.interactOn(e, InteractionHand.MAIN_HAND);
    }

    private void hold(ItemStack held, boolean sneak) {
        // The caller's own stack object goes into the hand, so changes the click makes to it show
        // through held.
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        player.setShiftKeyDown(sneak);
    }

    public void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /** A vanilla item the mod does not name, registered once under minecraft:name. */
    public static Item item(String name, Item item) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        // Registers only on the first call for a name; later calls keep the first Item, so
        // item("rod", a) then item("rod", b) both return a.
        if (ForgeRegistries.ITEMS.getValue(id) == null) ForgeRegistries.ITEMS.register(id, item);
        return ForgeRegistries.ITEMS.getValue(id);
    }

    public static class Chest extends BlockEntity {
        public final ItemStackHandler items = new ItemStackHandler(27);
        Chest(BlockPos pos) { super(pos, CHEST.defaultBlockState()); }
        @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // The 27-slot handler answers the item-handler capability on any side, null included;
            // other capabilities go to BlockEntity.
            return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> items).cast() : super.getCapability(cap, side);
        }
    }

    /** A lever: each use flips it. */
    public static class Lever extends Block {
        public final Set<BlockPos> on = new HashSet<>();
        public int uses;
        @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.box(0.25, 0, 0.25, 0.75, 0.6, 0.75); }
        @Override public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
            uses++;
            // remove gives false when the position was off, and only then is it added, so uses
            // alternate on, off, on.
            if (!on.remove(pos)) on.add(pos);
            return InteractionResult.SUCCESS;
        }
    }
}
