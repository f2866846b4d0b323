package com.mojang.authlib.properties;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

/**
 * Stand-in for the sign-in library's property map (the sign-in service is not rebuilt here): the named
 * values that the launcher hands over for the user and the profile, kept as a multimap from name to value.
 */
public class PropertyMap extends ForwardingMultimap<String, String> {

    /**
     * Values are plain strings here; authlib's map holds Property objects.
     */
    private final Multimap<String, String> properties = LinkedHashMultimap.create();

    @Override
    protected Multimap<String, String> delegate() {
        return properties;
    }
}
