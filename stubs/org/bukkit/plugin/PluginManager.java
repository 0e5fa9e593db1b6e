// Stand-in for the game server: hands each event to the listeners that take it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginManager
{

    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method>   methods   = new ArrayList<>();

    /**
     * Keeps each @EventHandler method of the listener, private ones too.
     */
    public void registerEvents( Listener listener, JavaPlugin plugin )
    {

        for ( Method method : listener.getClass().getDeclaredMethods() )
        {
            if ( method.isAnnotationPresent( EventHandler.class ) && method.getParameterCount() == 1 )
            {
                method.setAccessible( true );
                listeners.add( listener );
                methods.add( method );
            }
        }
    }

    /**
     * Calls each kept method whose parameter takes this event.
     */
    public void callEvent( PlayerEvent event )
    {

        for ( int i = 0; i < methods.size(); i++ )
        {
            if ( methods.get( i ).getParameterTypes()[ 0 ].isInstance( event ) )
            {
                try
                {
                    methods.get( i ).invoke( listeners.get( i ), event );
                }
                catch ( IllegalAccessException | InvocationTargetException e )
                {
                    // Bukkit logs a listener's exception and goes on; this stub throws it.
                    throw new IllegalStateException( e.getCause() );
                }
            }
        }
    }

}
