// Stand-in for the game server: the server of build v1_13_R1, which its package names.
package org.bukkit.craftbukkit.v1_13_R1;

public class CraftServer extends org.bukkit.craftbukkit.CraftServer
{

}
