// Stand-in for the game server: the player moved; the player's location is already the new one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent
{

    public PlayerMoveEvent( Player player )
    {

        super( player );
    }

}
