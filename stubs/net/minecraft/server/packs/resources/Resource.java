// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.server.packs.resources;

import java.net.URL;

public class Resource {
    private final URL url;
    public Resource(URL url) { this.url = url; }
}
