/*
 * Drives the /particle subcommands through console lines fed to a ServerRun and checks three
 * effects: the answer message, the data files under plugins/ParticlePlugin/data, and the packet
 * lines players receive once the repeating task fires. Each test gets a fresh temporary working
 * directory. A second ServerRun on the same directory sees the files the first one wrote, which is
 * how a restart is exercised.
 */
package app.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParticleCommandTest
{

    @TempDir
    File directory;

    @Test
    void setSavesAndShowsAfterRestart() throws Exception
    {

        ServerRun server = new ServerRun( "v1_8_R3", directory );
        // Alex stands at 1,2,3 when saving id one and at 4,5,6 when saving two, so each saved
        // location takes the position at the moment of its set command.
        server.lines( "[packet]", "join Alex world", "join Bea nether", "move Alex 1 2 3", "cmd Alex particle set one FLAME", "move Alex 4 5 6", "cmd Alex particle set two CLOUD" );

        YamlConfiguration saved = YamlConfiguration.loadConfiguration( ServerRun.dataFile( directory, "one" ) );
        assertEquals( Arrays.asList( "world", 1.0, 2.0, 3.0, "FLAME" ), Arrays.asList( saved.getString( "World" ), saved.getDouble( "X" ), saved.getDouble( "Y" ), saved.getDouble( "Z" ), saved.getString( "Particle" ) ) );

        String one = "[packet] Alex: PacketPlayOutWorldParticles a=FLAME b=1.0 c=2.0 d=3.0";
        String two = "[packet] Alex: PacketPlayOutWorldParticles a=CLOUD b=4.0 c=5.0 d=6.0";
        // The same checks run on the live server and on a new one started in the same directory,
        // which must rebuild both particles from the data files alone.
        for ( ServerRun run : new ServerRun[] { server, new ServerRun( "v1_8_R3", directory ) } )
        {
            String[] sent = run.lines( "[packet]", "join Alex world", "join Bea nether", "tick 20" ).toArray( new String[ 0 ] );
            // Sorting puts the CLOUD line before the FLAME line, and startsWith is needed because
            // the packet lines go on past the coordinates. Bea is in the nether, so exactly two
            // lines reach Alex.
            Arrays.sort( sent );
            assertEquals( 2, sent.length );
            assertTrue( sent[ 0 ].startsWith( two ) && sent[ 1 ].startsWith( one ), String.join( "\n", sent ) );
        }
    }

    @Test
    void removeDeletesAndStopsShowing() throws Exception
    {

        ServerRun server = new ServerRun( "v1_14_R1", directory );
        server.lines( "", "join Alex world", "cmd Alex particle set one FLAME" );
        assertTrue( server.lines( "[message]", "cmd Alex particle remove one" ).get( 0 ).endsWith( "Particle removed." ) );
        assertFalse( ServerRun.dataFile( directory, "one" ).exists() );
        // After removal the map no longer holds id one, so a tick sends nothing.
        assertEquals( Collections.emptyList(), server.lines( "[packet]", "tick 20" ) );
        assertTrue( server.lines( "[message]", "cmd Alex particle remove one" ).get( 0 ).endsWith( "No particle has that id." ) );
    }

    @Test
    void playerParticleStartsAtPlayer() throws Exception
    {

        ServerRun server = new ServerRun( "v1_9_R2", directory );
        // Fields e to i are the offsets, speed and count that config.yml gives here, and j is the
        // long-distance flag that createParticle always sets to true.
        assertEquals( Arrays.asList( "[packet] Alex: PacketPlayOutWorldParticles a=NOTE b=7.0 c=8.0 d=9.0 e=0.5 f=0.5 g=0.5 h=0.0 i=10 j=true" ), server.lines( "[packet]", "join Alex world", "move Alex 7 8 9", "cmd Alex particle player NOTE", "tick 20" ) );
    }

    @Test
    void reloadReadsEditedMessages() throws Exception
    {

        ServerRun server = new ServerRun( "v1_14_R1", directory );
        Path messages = new File( directory, "plugins/ParticlePlugin/messages.yml" ).toPath();
        // messages.yml is rewritten on disk after the start, so only a reread by the reload
        // subcommand can produce the new text.
        String edited = new String( Files.readAllBytes( messages ), StandardCharsets.UTF_8 ).replace( "Configuration reloaded.", "Fresh from disk." );
        Files.write( messages, edited.getBytes( StandardCharsets.UTF_8 ) );
        assertTrue( server.lines( "[message]", "join Alex world", "cmd Alex particle reload" ).get( 0 ).endsWith( "Fresh from disk." ) );
    }

    /**
     * A bad type or a missing argument answers its message and saves nothing.
     */
    @Test
    void badCommandsAnswerAndSaveNothing() throws Exception
    {

        ServerRun server = new ServerRun( "v1_14_R1", directory );
        // Lowercase flame fails because only exact constant names match. Set with no type and
        // remove with no id fail their argument-count checks, and an unknown subcommand falls
        // through; all of these get the usage answer, which ends in reload.
        String[][] cases = {
                { "cmd Alex particle set one BOGUS", "Unknown particle type." },
                { "cmd Alex particle player flame", "Unknown particle type." },
                { "cmd Alex particle set one", "reload" },
                { "cmd Alex particle remove", "reload" },
                { "cmd Alex particle", "reload" },
                { "cmd Alex particle show", "reload" } };
        server.lines( "", "join Alex world" );
        for ( String[] command : cases )
        {
            assertTrue( server.lines( "[message]", command[ 0 ] ).get( 0 ).endsWith( command[ 1 ] ), command[ 0 ] );
        }
        // No data directory exists afterwards, so none of the cases reached saveLocation.
        assertFalse( new File( directory, "plugins/ParticlePlugin/data" ).exists() );
        assertEquals( Collections.emptyList(), server.lines( "[packet]", "tick 20" ) );
    }

}
