// Stand-in for the game server: colour codes in chat text.
package org.bukkit;

public final class ChatColor
{

    /**
     * Drops each colour or format code: the section sign and the character after it.
     */
    public static String stripColor( String text )
    {

        return ( text == null ) ? null : text.replaceAll( "(?i)\u00a7[0-9a-fk-orx]", "" );
    }

}
