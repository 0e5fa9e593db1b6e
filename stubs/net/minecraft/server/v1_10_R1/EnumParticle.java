// Stand-in for the game server: the particles of build v1_10_R1.
package net.minecraft.server.v1_10_R1;

public enum EnumParticle
{

    /**
     * There are only ten constants here; the game's enum has many more.
     */
    FLAME, HEART, CLOUD, PORTAL, NOTE, LAVA, CRIT, SMOKE_NORMAL, ENCHANTMENT_TABLE, VILLAGER_HAPPY

}
