/*
 * Pastes a configured hub structure into the overworld the first time the server starts, records
 * that in SpawnWorldData, and makes the configured spawn point the world spawn with a spawn radius
 * of zero. Every later handler first checks that saved flag. If it is set, vanilla spawn-point
 * creation is replaced by the configured point. Respawning and logging-in players who have no
 * overworld respawn point are moved onto that exact block, facing the configured yaw.
 */
package com.evtenia.hub.world;

import com.evtenia.hub.Config;
import com.evtenia.hub.EvteNiaHub;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerRespawnPositionEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

@EventBusSubscriber(modid = EvteNiaHub.MODID)
public final class SpawnWorldHandler {
	private SpawnWorldHandler() {
	}

	@SubscribeEvent
	public static void onServerStarted(ServerStartedEvent event) {
		ServerLevel level = event.getServer().overworld();
		// The persisted flag makes placement run once per world, so later starts skip both pasting
		// and spawn setup.
		if (SpawnWorldData.get(level).isStructurePlaced()) {
			return;
		}

		// If anything throws before markStructurePlaced, the flag stays unset and the next start
		// tries again.
		try {
			HubStructure structure = HubStructureLoader.loadConfigured();
			BlockPos origin = new BlockPos(Config.PASTE_X.get(), Config.PASTE_Y.get(), Config.PASTE_Z.get());
			structure.place(level, origin);
			// Marking happens only after place returns, so a failed paste is never recorded as
			// placed.
			SpawnWorldData.get(level).markStructurePlaced(origin, structure.getWidth(), structure.getHeight(), structure.getLength());

			ServerLevelData levelData = level.getServer().getWorldData().overworldData();
			BlockPos spawnPos = getHubSpawnPos();
			float spawnAngle = Config.SPAWN_ANGLE.get().floatValue();
			levelData.setSpawn(spawnPos, spawnAngle);
			// A radius of 0 keeps new players on the configured block instead of scattering them
			// around it.
			applyHubSpawnRules(level);

			EvteNiaHub.LOGGER.info(
					"Placed hub structure {}x{}x{} from {} at {} with world spawn {} facing {}",
					structure.getWidth(),
					structure.getHeight(),
					structure.getLength(),
					HubPaths.getStructureFile().getFileName(),
					origin,
					spawnPos,
					spawnAngle
			);
		} catch (Exception e) {
			EvteNiaHub.LOGGER.error("Failed to place hub structure from {}", HubPaths.getStructureFile(), e);
		}
	}

	@SubscribeEvent
	public static void onLevelLoad(LevelEvent.Load event) {
		if (!(event.getLevel() instanceof ServerLevel level) || level.dimension() != Level.OVERWORLD) {
			return;
		}

		// Game rules are reapplied on each overworld load, but only once the hub exists.
		if (SpawnWorldData.get(level).isStructurePlaced()) {
			applyHubSpawnRules(level);
		}
	}

	@SubscribeEvent
	public static void onCreateSpawnPosition(LevelEvent.CreateSpawnPosition event) {
		if (!(event.getLevel() instanceof ServerLevel level) || level.dimension() != Level.OVERWORLD) {
			return;
		}

		if (!SpawnWorldData.get(level).isStructurePlaced()) {
			return;
		}

		// Cancelling skips the vanilla spawn search; before the hub is placed, that search still
		// runs normally.
		event.setCanceled(true);
		event.getSettings().setSpawn(getHubSpawnPos(), Config.SPAWN_ANGLE.get().floatValue());
	}

	@SubscribeEvent
	public static void onRespawnPosition(PlayerRespawnPositionEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}

		ServerLevel respawnLevel = event.getDimensionTransition().newLevel();
		if (!shouldUseExactHubSpawn(player, respawnLevel)) {
			return;
		}

		DimensionTransition current = event.getDimensionTransition();
		// Keeps the target level, speed, missing-block flag and callback, replacing only the
		// position and rotation: bottom centre of the spawn block, configured yaw, pitch 0.
		event.setDimensionTransition(new DimensionTransition(
				current.newLevel(),
				Vec3.atBottomCenterOf(getHubSpawnPos()),
				current.speed(),
				Config.SPAWN_ANGLE.get().floatValue(),
				0.0f,
				current.missingRespawnBlock(),
				current.postDimensionTransition()
		));
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}

		player.serverLevel().getServer().execute(() -> {
			// The check is repeated against the player's current level inside the task.
			if (!shouldUseExactHubSpawn(player, player.serverLevel())) {
				return;
			}

			BlockPos spawnPos = getHubSpawnPos();
			float spawnAngle = Config.SPAWN_ANGLE.get().floatValue();
			player.teleportTo(
					player.serverLevel(),
					spawnPos.getX() + 0.5,
					spawnPos.getY(),
					spawnPos.getZ() + 0.5,
					spawnAngle,
					0.0f
			);
			player.setYHeadRot(spawnAngle);
			// Clearing velocity stops leftover motion from carrying the player off the spawn
			// block.
			player.setDeltaMovement(Vec3.ZERO);
		});
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}

		player.serverLevel().getServer().execute(() -> applyExactHubSpawn(player));
	}

	private static void applyHubSpawnRules(ServerLevel level) {
		level.getGameRules()
				.getRule(GameRules.RULE_SPAWN_RADIUS)
				.set(0, level.getServer());
	}

	private static boolean shouldUseExactHubSpawn(ServerPlayer player, ServerLevel level) {
		if (level.dimension() != Level.OVERWORLD || !SpawnWorldData.get(level).isStructurePlaced()) {
			return false;
		}

		// A bed in the Nether (non-null position, dimension not overworld) still counts as needing
		// the hub spawn; an overworld bed does not.
		return player.getRespawnPosition() == null || player.getRespawnDimension() != Level.OVERWORLD;
	}

	private static void applyExactHubSpawn(ServerPlayer player) {
		ServerLevel level = player.serverLevel();
		if (!shouldUseExactHubSpawn(player, level)) {
			return;
		}

		// Only snap players that are already near the hub spawn
		BlockPos spawnPos = getHubSpawnPos();
		// Someone who logged out more than 32 blocks from the spawn keeps their saved position
		// instead of being pulled back.
		if (!player.blockPosition().closerThan(spawnPos, 32.0)) {
			return;
		}

		float spawnAngle = Config.SPAWN_ANGLE.get().floatValue();
		player.teleportTo(level, spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, spawnAngle, 0.0f);
		player.setYHeadRot(spawnAngle);
		player.setDeltaMovement(Vec3.ZERO);
	}

	private static BlockPos getHubSpawnPos() {
		// Built from config on every call, so it always reflects the current config values.
		return new BlockPos(Config.SPAWN_X.get(), Config.SPAWN_Y.get(), Config.SPAWN_Z.get());
	}

}
