// Stand-in for the Paper server, not served by Maven Central: it enables the plugin that
// plugin.yml names and hands it each console line as a command.
@file:JvmName("Paper")
package org.bukkit.plugin.java

import java.io.File
import java.nio.file.Files
import java.util.logging.Logger
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer
import net.md_5.bungee.config.*
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.event.*

private val yaml = ConfigurationProvider.getProvider(YamlConfiguration::class.java)
private fun resource(name: String) = JavaPlugin::class.java.getResourceAsStream("/$name")!!
private val description = yaml.load(resource("plugin.yml"))
private val name = description.getString("name")

abstract class JavaPlugin {
    private val file = File("plugins/$name/config.yml")
    val server = Server()
    val logger = Logger.getLogger(name)
    private var config: Configuration? = null

    fun saveDefaultConfig() {
        file.parentFile.mkdirs()
        if (!file.exists()) Files.copy(resource("config.yml"), file.toPath())
    }

    fun getConfig() = config ?: reloadConfig()

    // Unlike Bukkit, no defaults from the bundled config.yml are attached on reload.
    fun reloadConfig(): Configuration = yaml.load(file).also { config = it }

    abstract fun onEnable()

    abstract fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}

class Server {
    val pluginManager = PluginManager()
    val console = object : CommandSender {
        override fun hasPermission(name: String) = true
        override fun sendMessage(message: Component) = println(LegacyComponentSerializer.legacyAmpersand().serialize(message))
    }
}

class PluginManager {
    private val listeners = mutableListOf<Listener>()

    fun registerEvents(listener: Listener, plugin: JavaPlugin) = listeners.add(listener)

    fun callEvent(event: Event) {
        for (listener in listeners) for (method in listener.javaClass.methods) {
            // Unlike Bukkit, this stub ignores the EventHandler priority and ignoreCancelled
            // settings and calls every matching handler, even on an event already cancelled.
            if (method.isAnnotationPresent(EventHandler::class.java) && method.parameterTypes[0].isInstance(event)) method.invoke(listener, event)
        }
    }
}

fun main() {
    val plugin = Class.forName(description.getString("main")).getDeclaredConstructor().newInstance() as JavaPlugin
    plugin.onEnable()
    generateSequence(::readLine).forEach { line ->
        val words = line.split(" ")
        plugin.onCommand(plugin.server.console, { words[0] }, words[0], words.drop(1).toTypedArray())
    }
}
