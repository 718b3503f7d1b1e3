// Stand-in for FML's ModContainer.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
public class ModContainer {
	private final String modId;
	private final Map<Class<?>, Object> extensions = new HashMap<>();
	private ModConfigSpec config;
	public ModContainer(String modId) { this.modId = modId; }
	public String getModId() { return modId; }
	public ModConfigSpec getConfig() { return config; }
	/**
	 * The file is loaded at once, whereas FML loads registered configs later through its config
	 * tracker.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		config = spec;
		spec.load(FMLPaths.GAMEDIR.get().resolve("config/" + modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
	}
	public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
	public <T> Optional<T> getCustomExtension(Class<T> point) {
		return Optional.ofNullable(point.cast(extensions.get(point)));
	}
}
