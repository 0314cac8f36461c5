/*
 * Cancels phantom interactions with players. Spawning is blocked only when the plugin's
 * phantom-spawn setting is false, while targeting and damage against players are blocked whatever
 * the config says. Each handler runs at HIGHEST priority and skips events that are already
 * cancelled.
 */
package com.velderel.nophantom;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Phantom;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public final class PhantomListener implements Listener {

    private final NoPhantomPlugin plugin;

    public PhantomListener(NoPhantomPlugin plugin) {
        this.plugin = plugin;
    }

    // 1) 如果 config 設定 phantom-spawn: false，直接不讓 Phantom 生成
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPhantomSpawn(CreatureSpawnEvent event) {
        if (event.getEntityType() != EntityType.PHANTOM) {
            return;
        }

        // The setting is read on each spawn, so a /nophantom reload applies to later spawns
        // without registering the listener again.
        if (!plugin.isPhantomSpawnEnabled()) {
            event.setCancelled(true);
        }
    }

    // 2) Phantom 不鎖定玩家（就算有 Phantom 存在，目標也不會是玩家）
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPhantomTarget(EntityTargetLivingEntityEvent event) {
        if (!(event.getEntity() instanceof Phantom)) {
            return;
        }

        // Other mobs and a null target fail the instanceof check and pass through unchanged.
        if (event.getTarget() instanceof Player) {
            event.setCancelled(true);
        }
    }

    // 3) Phantom 對玩家完全無傷
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPhantomDamage(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        // Only a phantom that is itself the damager is matched; other damagers are left alone.
        if (event.getDamager() instanceof Phantom) {
            event.setCancelled(true);
        }
    }
}
