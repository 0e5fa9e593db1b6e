/*
 * Caches each top-level key of ConfigManager's messages file as a string; the constructor loads at
 * once, so ConfigManager.load must run first.
 */
package app.particle;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public final class Messages
{

	private ParticlePlugin plugin;

	private HashMap<String, String> translations = new HashMap<>();

	public Messages(ParticlePlugin plugin)
	{

		this.plugin = plugin;

		reload();
	}

	public final void reload()
	{

		translations.clear();

		loadTranslations();
	}

	private void loadTranslations()
	{

		YamlConfiguration config = plugin.getConfigManager().getMessages();

		for (String s : config.getKeys(false))
			translations.put(s, config.getString(s));
	}

	/**
	 * Strips colour codes after substituting %prefix%, then replaces each & with \247, so &-codes
	 * survive the strip; a missing key or PREFIX throws NullPointerException.
	 */
	public final String translate( String key )
	{
		return ChatColor.stripColor( translations.get(key).replace( "%prefix%", translations.get("PREFIX") ) ).replace( "&", "\247" );
	}

}
