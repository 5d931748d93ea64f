// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    // Keeps, per render type, the vertices drawn into it: x, y, z, r, g, b, a
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, List<double[]>> vertices = new HashMap<>();
        @Override
        public VertexConsumer m_6299_(RenderType type) {
            List<double[]> out = vertices.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                private final double[] v = new double[7];
                public VertexConsumer vertex(double x, double y, double z) { v[0] = x; v[1] = y; v[2] = z; return this; }
                public VertexConsumer color(float r, float g, float b, float a) { v[3] = r; v[4] = g; v[5] = b; v[6] = a; return this; }
                public void endVertex() { out.add(v.clone()); }
            };
        }
    }
}
