// Stand-in for the game server: a player on build v1_7_R4.
package org.bukkit.craftbukkit.v1_7_R4.entity;

public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer
{

}
