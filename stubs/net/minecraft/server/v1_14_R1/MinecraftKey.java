// Stand-in for the game server: a particle key of build v1_14_R1.
package net.minecraft.server.v1_14_R1;

import net.minecraft.server.NamespacedKey;

public class MinecraftKey extends NamespacedKey
{

    public MinecraftKey( String key )
    {

        super( key );
    }

}
