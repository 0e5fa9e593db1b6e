// Stand-in for the game server: a key such as minecraft:flame; each build's MinecraftKey extends it.
package net.minecraft.server;

public class NamespacedKey
{

    private final String key;

    /**
     * A key without a namespace is in the minecraft namespace.
     */
    public NamespacedKey( String key )
    {

        this.key = key.contains( ":" ) ? key : "minecraft:" + key;
    }

    @Override
    public String toString()
    {

        return key;
    }

}
