/*
 * Renderer for runner entities, using a player-style model with armor, held-item and elytra layers
 * added on top. The texture chosen for an entity follows a fixed priority. An explicit skin key
 * wins and becomes a path under textures/entity. Otherwise robots get a single robot texture.
 * Every other runner gets one of four skins picked from a hash of a per-entity value.
 */
package com.jalrinix.createemployees.client;

import com.jalrinix.createemployees.world.entity.RunnerEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class RunnerRenderer extends HumanoidMobRenderer<RunnerEntity, PlayerModel<RunnerEntity>> {
    private static final ResourceLocation[] SKINS = new ResourceLocation[]{
            new ResourceLocation("createemployees", "textures/entity/runner1.png"),
            new ResourceLocation("createemployees", "textures/entity/runner2.png"),
            new ResourceLocation("createemployees", "textures/entity/runner3.png"),
            new ResourceLocation("createemployees", "textures/entity/runner4.png")
    };
    private static final ResourceLocation ROBOT_DEFAULT =
            new ResourceLocation("createemployees", "textures/entity/runner_robot.png");

    public RunnerRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        this.m_115326_(new HumanoidArmorLayer<>(
                this,
                new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171165_)),
                ctx.m_266367_()
        ));
        this.m_115326_(new ItemInHandLayer<>(this, ctx.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, ctx.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(RunnerEntity entity) {
        String key = entity.getSkinKey();
        // A null or empty key falls through to the robot or hashed choice. A key such as "runner2"
        // resolves to textures/entity/runner2.png.
        if (key != null && !key.isEmpty()) {
            return new ResourceLocation("createemployees", "textures/entity/" + key + ".png");
        }
        if (entity.isRobot()) {
            return ROBOT_DEFAULT;
        }
        // Masking the sign bit keeps the index non-negative before the modulo. A hash of -5
        // becomes 2147483643, and 2147483643 % 4 gives index 3. The same entity value therefore
        // always maps to the same skin.
        int idx = (entity.m_20148_().hashCode() & 0x7FFFFFFF) % SKINS.length;
        return SKINS[idx];
    }
}
