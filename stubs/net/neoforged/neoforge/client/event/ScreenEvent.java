// Stand-in for NeoForge's ScreenEvent.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.screens.*;
import net.neoforged.bus.api.*;
public abstract class ScreenEvent extends Event {
	private final Screen screen;
	ScreenEvent(Screen screen) { this.screen = screen; }
	public Screen getScreen() { return screen; }
	/**
	 * There are no methods to add or remove widgets, unlike NeoForge's Init.
	 */
	public abstract static class Init extends ScreenEvent {
		Init(Screen screen) { super(screen); }
		public static class Post extends Init {
			public Post(Screen screen) { super(screen); }
		}
	}
}
