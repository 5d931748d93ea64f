// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties())); // ARROW
    public static final Item f_42489_ = dye("pink"); // PINK_DYE
    public static final Item f_42490_ = dye("gray"); // GRAY_DYE
    public static final Item f_42493_ = dye("purple"); // PURPLE_DYE
    public static final Item f_42494_ = dye("blue"); // BLUE_DYE
    public static final Item f_42496_ = dye("green"); // GREEN_DYE
    public static final Item f_42497_ = dye("red"); // RED_DYE
    public static final Item f_42498_ = dye("black"); // BLACK_DYE
    public static final Item f_42535_ = dye("white"); // WHITE_DYE
    public static final Item f_42536_ = dye("orange"); // ORANGE_DYE
    public static final Item f_42538_ = dye("light_blue"); // LIGHT_BLUE_DYE
    public static final Item f_42539_ = dye("yellow"); // YELLOW_DYE
    public static final Item f_42540_ = dye("lime"); // LIME_DYE

    /**
     * Dyes are plain Item here, while the game registers each as a DyeItem with its colour.
     */
    private static Item dye(String color) { return register(color + "_dye", new Item(new Item.Properties())); }
    private static Item register(String name, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item); return item; }
}
