// Stand-in for the game server: a player on build v1_8_R2.
package org.bukkit.craftbukkit.v1_8_R2.entity;

public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer
{

}
