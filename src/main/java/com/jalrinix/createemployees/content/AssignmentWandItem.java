/*
 * Wand item whose block-use handler always returns PASS, so a click does nothing. The static
 * getters read a source and a destination block position from the stack's tag under the keys src
 * and dst. They return null when the stack has no tag or the key is absent.
 */
package com.jalrinix.createemployees.content;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public class AssignmentWandItem extends Item {
    private static final String SRC = "src";
    private static final String DST = "dst";

    public AssignmentWandItem(Properties props) { super(props); }



    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        return InteractionResult.PASS;
    }

    public static BlockPos getSrc(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return (tag != null && tag.m_128441_(SRC)) ? NbtUtils.m_129239_(tag.m_128469_(SRC)) : null;
    }

    public static BlockPos getDst(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return (tag != null && tag.m_128441_(DST)) ? NbtUtils.m_129239_(tag.m_128469_(DST)) : null;
    }
}
