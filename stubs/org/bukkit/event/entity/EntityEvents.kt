// Stand-in for the Paper API, not served by Maven Central.
package org.bukkit.event.entity

import org.bukkit.entity.EntityType
import org.bukkit.event.Event

class CreatureSpawnEvent(val entityType: EntityType) : Event()

/**
 * Entity and target are Any here, unlike Bukkit.
 */
class EntityTargetLivingEntityEvent(val entity: Any, val target: Any) : Event()

class EntityDamageByEntityEvent(val damager: Any, val entity: Any) : Event()
