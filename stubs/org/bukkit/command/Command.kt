// Stand-in for the Paper API, not served by Maven Central.
package org.bukkit.command

import net.kyori.adventure.text.Component

/**
 * This is a functional interface here, unlike Bukkit's abstract Command class.
 */
fun interface Command {
    fun getName(): String
}

interface CommandSender {
    fun hasPermission(name: String): Boolean
    fun sendMessage(message: Component)
}
