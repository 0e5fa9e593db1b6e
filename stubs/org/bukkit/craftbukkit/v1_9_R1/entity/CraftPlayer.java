// Stand-in for the game server: a player on build v1_9_R1.
package org.bukkit.craftbukkit.v1_9_R1.entity;

public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer
{

}
