// Stand-in for the game server: a player who is online.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{

    Location getLocation();

    World getWorld();

}
