// Stand-in for the Bukkit API's PluginDescriptionFile: the version from plugin.yml.
package org.bukkit.plugin;

public record PluginDescriptionFile(String getVersion) {
}
