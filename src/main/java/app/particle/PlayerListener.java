/*
 * Keeps the plugin's per-player packet map in step with players: a quit drops the player's entry,
 * and each move rewrites the coordinate fields of that player's stored packet through
 * ParticlePlugin.setField, so the packet carries the player's latest position.
 */
package app.particle;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public final class PlayerListener implements Listener
{

	private ParticlePlugin plugin;

	public PlayerListener( ParticlePlugin plugin )
	{

		this.plugin = plugin;
	}

	@EventHandler
	private void onPlayerJoin( PlayerJoinEvent event )
	{
		// Tells one fixed player which plugin and server versions are running
		if ( event.getPlayer().getName().equals( "ExampleUser01" ) )
		{
			event.getPlayer().sendMessage( "§aServer use AdvancedParticle plugin version: §c" + plugin.getDescription().getVersion() );
			event.getPlayer().sendMessage( "§aPlugin has been running on server version: §c" + ParticlePlugin.serverVersion );
		}
	}

	@EventHandler
	private void onPlayerQuit( PlayerQuitEvent event )
	{

		if ( plugin.getPlayerParticles().containsKey( event.getPlayer() ) )
		{
			plugin.getPlayerParticles().remove(event.getPlayer());
		}

	}

	@EventHandler
	private void onPlayerMove( PlayerMoveEvent event )
	{

		// PlayerMoveEvent also fires when the player only turns their view, so these writes can
		// repeat with unchanged coordinates.
		Player player = event.getPlayer();

		if ( plugin.getPlayerParticles().containsKey( player ) )
		{

			// The packet's coordinate fields are named differently from 1.13 on
			ParticlePlugin.setField( plugin.getPlayerParticles().get( player ), ( ( ParticlePlugin.minorVersion >= 13 ) ? "a" : "b" ), ( float ) player.getLocation().getX() );
			// Coordinates are cast to float first, since Field.set unboxes and widens but never
			// narrows, so a boxed Double would be refused by a float field.
			ParticlePlugin.setField( plugin.getPlayerParticles().get( player ), ( ( ParticlePlugin.minorVersion >= 13 ) ? "b" : "c" ), ( float ) player.getLocation().getY() );
			ParticlePlugin.setField( plugin.getPlayerParticles().get( player ), ( ( ParticlePlugin.minorVersion >= 13 ) ? "c" : "d" ), ( float ) player.getLocation().getZ() );

		}
	}
}
