// Stand-in for the Paper API, not served by Maven Central.
package org.bukkit.event

interface Listener

enum class EventPriority { HIGHEST }

annotation class EventHandler(val priority: EventPriority, val ignoreCancelled: Boolean)

abstract class Event {
    /**
     * Every event can be cancelled here; in Bukkit only Cancellable events can.
     */
    var isCancelled = false
}
