// Stand-in for the Paper API, not served by Maven Central.
package org.bukkit.entity

enum class EntityType { PHANTOM, ZOMBIE }

/**
 * These interfaces are empty here, unlike Bukkit's.
 */
interface Phantom

interface Player
