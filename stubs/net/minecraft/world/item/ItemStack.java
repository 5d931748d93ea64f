// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null); // EMPTY
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; } // getItem
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; } // isEmpty
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int n) { count = n; } // setCount
    public void m_41774_(int n) { count -= n; } // shrink
    public void grow(int n) { count += n; } // grow
    public ItemStack split(int n) { int k = Math.min(n, m_41613_()); ItemStack s = copyWithCount(k); m_41774_(k); return s; } // split
    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); } // getMaxStackSize
    public boolean isStackable() { return getMaxStackSize() > 1; } // isStackable
    public ItemStack m_41777_() { return copyWithCount(count); } // copy
    public ItemStack copyWithCount(int n) { // copyWithCount
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, n);
        if (tag != null) s.tag = tag.copy();
        return s;
    }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.isEmpty(); } // hasTag
    public CompoundTag m_41783_() { return tag; } // getTag
    public void m_41751_(CompoundTag t) { tag = t; } // setTag
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; } // getOrCreateTag
    public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; } // getTagElement
    public CompoundTag m_41698_(String key) { // getOrCreateTagElement
        if (!m_41784_().m_128425_(key, 10)) tag.m_128365_(key, new CompoundTag());
        return tag.m_128469_(key);
    }

    public CompoundTag m_41739_(CompoundTag out) { // save
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Count is stored as an int here, whereas the host writes it as a byte.
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }
    public static ItemStack m_41712_(CompoundTag in) { // of
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack s = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128425_("tag", 10)) s.tag = in.m_128469_("tag").copy();
        return s;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); } // isSameItem
    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        // An empty tag and no tag count as equal here, while the host compares the raw tags, so
        // they differ there, and Forge also compares capabilities.
        return m_41656_(a, b) && (a.m_41619_() || Objects.equals(a.m_41782_() ? a.tag : null, b.m_41782_() ? b.tag : null));
    }
    public InteractionResult m_41661_(UseOnContext ctx) { return m_41720_().m_6225_(ctx); } // useOn

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
