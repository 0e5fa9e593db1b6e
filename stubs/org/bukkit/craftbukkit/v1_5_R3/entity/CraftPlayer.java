// Stand-in for the game server: a player on build v1_5_R3.
package org.bukkit.craftbukkit.v1_5_R3.entity;

public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer
{

}
