// Stand-in for the game server: whoever types a command.
package org.bukkit.command;

public interface CommandSender
{

    String getName();

    void sendMessage( String message );

}
