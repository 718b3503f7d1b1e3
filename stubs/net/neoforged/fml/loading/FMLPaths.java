// Stand-in for FML's FMLPaths.
package net.neoforged.fml.loading;
import java.nio.file.*;
public enum FMLPaths {
	GAMEDIR;
	private Path path;
	/**
	 * Gives null until set is called, unlike FML, which fills in the game directory during
	 * loading.
	 */
	public Path get() { return path; }
	public void set(Path path) { this.path = path; }
}
