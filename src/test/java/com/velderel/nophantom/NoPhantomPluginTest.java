/*
 * Drives the plugin through the stub server: each check fires an event through the plugin manager
 * and reads back whether a listener cancelled it. One test expects phantoms targeting or damaging
 * players to be cancelled but not player-on-player damage. The other rewrites the config file,
 * sends a reload command as console and expects only phantom spawns to be blocked afterwards.
 */
package com.velderel.nophantom;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Phantom;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.junit.Test;

public class NoPhantomPluginTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own plugin and server
     * with no listeners left from the other.
     */
    private final NoPhantomPlugin plugin = new NoPhantomPlugin();

    private boolean cancelled(Event event) {
        plugin.getServer().getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    public void phantomsNeverTargetOrDamagePlayers() {
        plugin.onEnable();
        Phantom phantom = new Phantom() {};
        Player player = new Player() {};
        assertTrue(cancelled(new EntityTargetLivingEntityEvent(phantom, player)));
        assertTrue(cancelled(new EntityDamageByEntityEvent(phantom, player)));
        assertFalse(cancelled(new EntityDamageByEntityEvent(player, player)));
    }

    @Test
    public void reloadedSpawnSettingStopsOnlyPhantoms() throws Exception {
        Path config = Path.of("plugins/NoPhantom/config.yml");
        Files.deleteIfExists(config);
        plugin.onEnable();
        assertFalse(cancelled(new CreatureSpawnEvent(EntityType.PHANTOM)));
        Files.writeString(config, "phantom-spawn: false\n");
        plugin.onCommand(plugin.getServer().getConsole(), () -> "nophantom", "nophantom", new String[] {"reload"});
        assertTrue(cancelled(new CreatureSpawnEvent(EntityType.PHANTOM)));
        assertFalse(cancelled(new CreatureSpawnEvent(EntityType.ZOMBIE)));
    }
}
