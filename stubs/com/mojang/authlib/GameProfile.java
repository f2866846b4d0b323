/*
 * Stand-in for the sign-in library's GameProfile (com.mojang.authlib), which no Maven registry serves:
 * a plain holder of a player's id and name with only the members the program calls.
 */
package com.mojang.authlib;

import java.util.UUID;

/**
 * A signed-in player's identity: unique id and name.
 */
public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * Both may be null here; authlib rejects a null id with a blank name.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
