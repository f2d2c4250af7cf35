/*
 * Both tests build condensers with Example.place, so every block entity sits at Example.POS. The
 * right-click test puts one condenser into a server-side level and a client-side level. It then
 * checks the result that onActivated returns and whether a menu was opened for each player. The
 * item test compares, tier by tier, the item AE2 gives back for each block-entity type.
 */
package com.norvito;

import static com.norvito.NorviTo.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.menu.implementations.CondenserMenu;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;

// The jobs that only the Forge build has: AE2's right-click menu and its item for each block-entity type.
class ForgeJobsTest {
    @BeforeAll
    static void start() {
        // Reading REGISTRIES runs Example's static initialiser, which starts the mod. This has to
        // happen before any test calls get on the registered holders, and the assertion fails if
        // nothing was recorded.
        assertFalse(Example.REGISTRIES.isEmpty());
    }

    @Test
    void rightClickOpensCondenserMenuOnServerUnlessSneaking() {
        // The same condenser goes into both levels, keyed by its own position, which is also the
        // position every call below passes.
        TieredCondenserBlockEntity condenser = Example.place(ADVANCED.get());
        Level server = new Level(false), client = new Level(true);
        server.setBlockEntity(condenser);
        client.setBlockEntity(condenser);
        // Three players cover the three cases: a standing player on the server, a sneaking player
        // on the server, and a player on the client.
        Player standing = new Player(false), sneaking = new Player(true), onClient = new Player(false);
        // The last two arguments are null, so onActivated must not read them on any of these three
        // paths.
        assertEquals(InteractionResult.CONSUME, ADVANCED.get().onActivated(server, Example.POS, standing, InteractionHand.MAIN_HAND, null, null));
        assertEquals(InteractionResult.PASS, ADVANCED.get().onActivated(server, Example.POS, sneaking, InteractionHand.MAIN_HAND, null, null));
        assertEquals(InteractionResult.SUCCESS, ADVANCED.get().onActivated(client, Example.POS, onClient, InteractionHand.MAIN_HAND, null, null));
        // Only the standing server player gets a menu, with AE2's condenser type and a locator
        // equal to the condenser itself. The sneaking and client players keep a null menu type.
        assertEquals(Arrays.asList(CondenserMenu.TYPE, condenser, null, null),
                Arrays.asList(standing.menuType, standing.menuLocator, sneaking.menuType, onClient.menuType));
    }

    @Test
    void eachBlockEntityTypeIsRegisteredWithAe2AgainstItsItem() {
        // The expected list is in tier order, advanced, elite, ultimate, and the stream below
        // follows the same order, so the two lists are compared pair by pair.
        assertEquals(List.of(ADVANCED_ITEM.get(), ELITE_ITEM.get(), ULTIMATE_ITEM.get()),
                Stream.of(ADVANCED, ELITE, ULTIMATE).map(block -> Example.place(block.get()).getItemFromBlockEntity()).toList());
    }
}
