/*
 * Runs as the Bukkit plugin entry point: on enable it writes the default config if none exists and
 * registers the phantom listener. Its getters read the config on every call, so a reload takes
 * effect at once. The /nophantom command checks the admin permission and then either reloads or
 * prints usage, and sends each reply through one helper that config can mute.
 */
package com.velderel.nophantom;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class NoPhantomPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        // 建立 plugins/NoPhantom/config.yml（如果不存在）
        saveDefaultConfig();

        // 註冊事件
        getServer().getPluginManager().registerEvents(new PhantomListener(this), this);

        getLogger().info("NoPhantom enabled.");
    }

    /**
     * Defaults to true when the key is missing, so spawning stays allowed unless the config sets
     * it to false.
     */
    public boolean isPhantomSpawnEnabled() {
        return getConfig().getBoolean("phantom-spawn", true);
    }

    public boolean isAdminMessagesEnabled() {
        return getConfig().getBoolean("admin-messages", true);
    }

    public void sendConfiguredMessage(CommandSender sender, String key, String fallback) {
        // When admin-messages is false, every reply is suppressed, even the permission denial,
        // though onCommand still returns true.
        if (!isAdminMessagesEnabled()) {
            return;
        }

        String prefix = getConfig().getString("messages.prefix", "&b[NoPhantom]&r ");
        String body = getConfig().getString(key, fallback);
        // The prefix and body are joined before parsing, so the "&r" in the default prefix resets
        // colour and "&a..." turns the rest green.
        sender.sendMessage(LegacyComponentSerializer.legacyAmpersand().deserialize(prefix + body));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!command.getName().equalsIgnoreCase("nophantom")) {
            return false;
        }

        if (!sender.hasPermission("nophantom.admin")) {
            sendConfiguredMessage(sender, "messages.no-permission", "&cYou don't have permission.");
            return true;
        }

        // Only exactly one argument equal to "reload" in any case reloads; no arguments or "reload
        // x" fall through to usage.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            reloadConfig();
            sendConfiguredMessage(sender, "messages.reload-success", "&aNoPhantom config reloaded.");
            return true;
        }

        sendConfiguredMessage(sender, "messages.usage", "&eUsage: /nophantom reload");
        return true;
    }
}
