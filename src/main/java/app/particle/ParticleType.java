package app.particle;

/**
 * The particles offered in every supported server build; the constant names are what players type
 * and what data files store.
 */
public enum ParticleType
{

    /**
     * The three names are legacy, enum and key. For example, VILLAGER_HAPPY gives happyVillager,
     * VILLAGER_HAPPY and happy_villager.
     */
    FLAME( "flame", "FLAME", "flame" ),
    HEART( "heart", "HEART", "heart" ),
    CLOUD( "cloud", "CLOUD", "cloud" ),
    PORTAL( "portal", "PORTAL", "portal" ),
    NOTE( "note", "NOTE", "note" ),
    LAVA( "lava", "LAVA", "lava" ),
    CRIT( "crit", "CRIT", "crit" ),
    /**
     * The constant name, which players type, differs from the build enum name SMOKE_NORMAL.
     */
    SMOKE( "smoke", "SMOKE_NORMAL", "smoke" ),
    ENCHANTMENT_TABLE( "enchantmenttable", "ENCHANTMENT_TABLE", "enchant" ),
    VILLAGER_HAPPY( "happyVillager", "VILLAGER_HAPPY", "happy_villager" );

    private final String legacyName;
    private final String enumName;
    private final String key;

    ParticleType( String legacyName, String enumName, String key )
    {

        this.legacyName = legacyName;
        this.enumName = enumName;
        this.key = key;
    }

    /**
     * The name the running server's factory needs: a plain name before 1.8, an EnumParticle
     * constant from 1.8 to 1.12 and a registry key from 1.13 on.
     */
    public String getName()
    {

        // minorVersion is 0 until onEnable sets it, so before then the legacy name is returned.
        if ( ParticlePlugin.minorVersion < 8 )
        {
            return legacyName;
        }
        // Minor 12 gives the enum name; minor 13 gives the bare key.
        return ( ParticlePlugin.minorVersion < 13 ) ? enumName : key;
    }

}
