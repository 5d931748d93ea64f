// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context ctx); // create

    /**
     * Makes its own empty model set, hand renderer and model manager, where Minecraft's Context is
     * handed the game's shared ones.
     */
    class Context {
        private final EntityModelSet modelSet = new EntityModelSet();
        private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
        private final ModelManager modelManager = new ModelManager();
        public ModelPart m_174023_(ModelLayerLocation layer) { return modelSet.bakeLayer(layer); } // bakeLayer
        public EntityModelSet m_174027_() { return modelSet; } // getModelSet
        public ItemInHandRenderer m_234598_() { return itemInHandRenderer; } // getItemInHandRenderer
        public ModelManager m_266367_() { return modelManager; } // getModelManager
    }
}
