// Stand-in for the game server: the particle types of 1.13 and later, registered under their keys.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public final class ParticleRegistry
{

    private final Map<String, Type> types = new HashMap<>();

    public ParticleRegistry()
    {

        for ( String name : new String[] { "flame", "heart", "cloud", "portal", "note", "lava", "crit", "smoke", "enchant", "happy_villager" } )
        {
            String key = new NamespacedKey( name ).toString();
            types.put( key, new Type( key ) );
        }
    }

    /**
     * The particle type registered under that key, or null.
     */
    public Type get( NamespacedKey key )
    {

        return types.get( key.toString() );
    }

    /**
     * One particle type; it prints as its key.
     */
    public static final class Type
    {

        private final String key;

        private Type( String key )
        {

            this.key = key;
        }

        @Override
        public String toString()
        {

            return key;
        }

    }

}
