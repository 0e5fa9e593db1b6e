// Stand-in for the game server: the server, unversioned; each build's CraftServer extends it.
package org.bukkit.craftbukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Finds online players by exact, case-sensitive name only, unlike Bukkit's getPlayer, which also
 * matches a name's start.
 */
public class CraftServer implements Server
{

    private final PluginManager            pluginManager = new PluginManager();
    private final BukkitScheduler          scheduler     = new BukkitScheduler();
    private final Map<String, CraftPlayer> players       = new LinkedHashMap<>();

    @Override
    public PluginManager getPluginManager()
    {

        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler()
    {

        return scheduler;
    }

    @Override
    public Collection<CraftPlayer> getOnlinePlayers()
    {

        return players.values();
    }

    /**
     * The online player of that name, or null.
     */
    public CraftPlayer getPlayer( String name )
    {

        return players.get( name );
    }

    public void addPlayer( CraftPlayer player )
    {

        players.put( player.getName(), player );
    }

    public void removePlayer( CraftPlayer player )
    {

        players.remove( player.getName() );
    }

}
