/*
 * Checks what reaches players in each packet layout: a location saved in a data file before the
 * start, the join notices, and a particle attached to a player. Output is compared as the
 * "[packet]" and "[message]" lines ServerRun collects, with each packet line read field by field.
 */
package app.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ParticlePluginTest
{

    @TempDir
    File directory;

    /**
     * A location saved before the start reaches the players of its world, in each packet layout;
     * a build with no factory shows nothing.
     */
    @ParameterizedTest
    @CsvSource( {
            "v1_5_R1, Packet63WorldParticles a=happyVillager b=1.5 c=64.0 d=-3.0 e=0.5 f=0.5 g=0.5 h=0.0 i=10",
            "v1_7_R4, PacketPlayOutWorldParticles a=happyVillager b=1.5 c=64.0 d=-3.0 e=0.5 f=0.5 g=0.5 h=0.0 i=10",
            "v1_10_R1, PacketPlayOutWorldParticles a=VILLAGER_HAPPY b=1.5 c=64.0 d=-3.0 e=0.5 f=0.5 g=0.5 h=0.0 i=10 j=true",
            "v1_13_R1, PacketPlayOutWorldParticles a=1.5 b=64.0 c=-3.0 d=0.5 e=0.5 f=0.5 g=0.0 h=10 i=true j=minecraft:happy_villager",
            "v1_14_R1, PacketPlayOutWorldParticles a=1.5 b=64.0 c=-3.0 d=0.5 e=0.5 f=0.5 g=0.0 h=10 i=true j=minecraft:happy_villager",
            "v1_15_R1, " } )
    void savedLocationReachesPlayersOfItsWorld( String version, String packet ) throws Exception
    {

        // The file is written before the server starts, so the location can only come from disk; Y
        // is written as 64 and appears as 64.0 in the packet.
        File data = ServerRun.dataFile( directory, "spawn" );
        data.getParentFile().mkdirs();
        Files.write( data.toPath(), "World: world\nX: 1.5\nY: 64\nZ: -3.0\nParticle: VILLAGER_HAPPY\n".getBytes( StandardCharsets.UTF_8 ) );

        ServerRun server = new ServerRun( version, directory );
        // The repeating task first fires at the twentieth tick, so 19 ticks send nothing. The next
        // tick sends to Alex but not to Bea in the nether.
        assertEquals( Collections.emptyList(), server.lines( "[packet]", "join Alex world", "join Bea nether", "tick 19" ) );
        List<String> sent = server.lines( "[packet]", "tick" );
        // An empty CSV value reaches the test as null: on v1_15_R1 no factory is found, onEnable
        // stops early and nothing is sent.
        assertEquals( ( packet == null ) ? Collections.emptyList() : Arrays.asList( "[packet] Alex: " + packet ), sent );
    }

    @Test
    void joinNoticeGoesToExampleUser01Only() throws Exception
    {

        // Both join messages go to the first joiner and none to Alex; the first ends in 1.0 and
        // the second in the build name.
        List<String> messages = new ServerRun( "v1_8_R3", directory ).lines( "[message]", "join ExampleUser01 world", "join Alex world" );
        assertEquals( 2, messages.size() );
        assertTrue( messages.get( 0 ).startsWith( "[message] ExampleUser01: " ) && messages.get( 0 ).endsWith( "1.0" ) );
        assertTrue( messages.get( 1 ).startsWith( "[message] ExampleUser01: " ) && messages.get( 1 ).endsWith( "v1_8_R3" ) );
    }

    /**
     * The coordinate fields are b to d below 1.13 and a to c from 1.13 on.
     */
    @ParameterizedTest
    @CsvSource( { "v1_12_R1, b=4.0 c=5.0 d=6.0", "v1_13_R2, a=4.0 b=5.0 c=6.0" } )
    void playerParticleFollowsUntilQuit( String version, String coordinates ) throws Exception
    {

        ServerRun server = new ServerRun( version, directory );
        // Bea shares the world, so two lines arrive. The move comes after the command, yet the
        // packets carry 4,5,6, so the particle is expected to follow the player.
        List<String> sent = server.lines( "[packet]", "join Alex world", "join Bea world", "cmd Alex particle player HEART", "move Alex 4 5 6", "tick 20" );
        assertEquals( 2, sent.size() );
        for ( String line : sent )
        {
            assertTrue( line.contains( coordinates ), line );
        }
        // Once Alex quits, no line is sent at all.
        assertEquals( Collections.emptyList(), server.lines( "[packet]", "quit Alex", "tick 20" ) );
    }

}
