// Stand-in for the game server: the particles of build v1_8_R3.
package net.minecraft.server.v1_8_R3;

public enum EnumParticle
{

    FLAME, HEART, CLOUD, PORTAL, NOTE, LAVA, CRIT, SMOKE_NORMAL, ENCHANTMENT_TABLE, VILLAGER_HAPPY

}
