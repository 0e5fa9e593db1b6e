// Stand-in for the game server: the server of build v1_7_R3, which its package names.
package org.bukkit.craftbukkit.v1_7_R3;

public class CraftServer extends org.bukkit.craftbukkit.CraftServer
{

}
