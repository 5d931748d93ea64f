// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package com.mojang.authlib;

import java.util.UUID;

/**
 * Allows a null id with a blank name; authlib throws then.
 */
public record GameProfile(UUID id, String name) {}
