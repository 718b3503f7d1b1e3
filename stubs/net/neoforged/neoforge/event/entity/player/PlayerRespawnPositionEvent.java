// Stand-in for NeoForge's PlayerRespawnPositionEvent.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.portal.*;
public class PlayerRespawnPositionEvent extends PlayerEvent {
	private DimensionTransition dimensionTransition;
	public PlayerRespawnPositionEvent(Player player, DimensionTransition transition) { super(player); dimensionTransition = transition; }
	public DimensionTransition getDimensionTransition() { return dimensionTransition; }
	public void setDimensionTransition(DimensionTransition transition) { dimensionTransition = transition; }
}
