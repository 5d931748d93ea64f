// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraftforge.fml;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

// Forge's part: constructs the @Mod class, wires its event subscribers and runs the loading events
public class ModLoader {
    private static boolean loaded;

    public static synchronized void load(Class<?> modClass, Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        Class.forName("net.minecraft.world.item.Items"); // vanilla items first
        String modid = modClass.getAnnotation(Mod.class).value();
        ModList.get().add(modid);
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        ForgeMod.ATTRIBUTES.register(modBus);
        modClass.getConstructor().newInstance();

        for (String name : classNames(modClass)) {
            Class<?> c = Class.forName(name, false, modClass.getClassLoader());
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !List.of(sub.value()).contains(dist) || !(sub.modid().isEmpty() || sub.modid().equals(modid))) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        // Only these four registries get a RegisterEvent, each posted once; Forge fires one for
        // every registry.
        for (var registry : List.of(ForgeRegistries.ATTRIBUTES, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MENU_TYPES))
            modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        // Events reach listeners one by one on the calling thread here, whereas Forge dispatches
        // mod lifecycle events such as common and client setup in parallel across mods.
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    // Every class in the mod's code source (directory or jar) under the @Mod class's package
    private static List<String> classNames(Class<?> modClass) throws Exception {
        URI source = modClass.getProtectionDomain().getCodeSource().getLocation().toURI();
        String prefix = modClass.getPackageName().replace('.', '/') + "/";
        Stream<String> paths;
        if (new File(source).isDirectory()) {
            Path root = Path.of(source);
            try (Stream<Path> walk = Files.walk(root)) { paths = walk.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).toList().stream(); }
        } else {
            try (JarFile jar = new JarFile(new File(source))) { paths = jar.stream().map(e -> e.getName()).toList().stream(); }
        }
        return paths.filter(p -> p.startsWith(prefix) && p.endsWith(".class"))
                .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).toList();
    }
}
