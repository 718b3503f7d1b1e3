// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;
import net.minecraft.client.gui.screens.*;
import net.neoforged.fml.*;
public class ConfigurationScreen extends Screen {
	private final ModContainer mod;
	/**
	 * parent is dropped, whereas NeoForge's screen returns to it on close.
	 */
	public ConfigurationScreen(ModContainer mod, Screen parent) { this.mod = mod; }
	public String toString() { return mod.getModId() + " config: " + mod.getConfig(); }
}
