/*
 * Game-bus listeners that keep blocks inside the placed hub from being broken, placed by entities
 * or destroyed by explosions, in the server overworld only. The hub state comes from
 * SpawnWorldData: the overworld load event calls ensureProtectionBounds, and each check asks
 * whether the structure is placed and whether a position lies within it. PROTECT_STRUCTURE is read
 * on every event, so changing it alters the behavior for later events.
 */
package com.evtenia.hub.world;

import com.evtenia.hub.Config;
import com.evtenia.hub.EvteNiaHub;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = EvteNiaHub.MODID)
public final class SchematicProtectionHandler {
    private SchematicProtectionHandler() {
    }

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        // Load also fires for client levels and other dimensions, so only the server overworld is
        // handled.
        if (!(event.getLevel() instanceof ServerLevel level) || level.dimension() != Level.OVERWORLD) {
            return;
        }

        SpawnWorldData.get(level).ensureProtectionBounds(level);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!shouldProtect(event.getLevel(), event.getPos())) {
            return;
        }
        // Canceling the event leaves the block in place.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!shouldProtect(event.getLevel(), event.getPos())) {
            return;
        }
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        if (!(event.getLevel() instanceof ServerLevel level) || level.dimension() != Level.OVERWORLD) {
            return;
        }
        if (!Config.PROTECT_STRUCTURE.get()) {
            return;
        }

        SpawnWorldData data = SpawnWorldData.get(level);
        // Filters only when the structure is placed and protection bounds exist.
        if (!data.isStructurePlaced() || !data.hasProtectionBounds()) {
            return;
        }

        // Removes only the protected positions, so the explosion still destroys blocks outside the
        // hub.
        event.getAffectedBlocks().removeIf(data::contains);
    }

    /**
     * Checks the config first, then the level, then the saved hub state. A false result from any
     * check lets the event proceed.
     */
    private static boolean shouldProtect(LevelAccessor level, BlockPos pos) {
        if (!Config.PROTECT_STRUCTURE.get()) {
            return false;
        }
        if (!(level instanceof ServerLevel serverLevel) || serverLevel.dimension() != Level.OVERWORLD) {
            return false;
        }

        SpawnWorldData data = SpawnWorldData.get(serverLevel);
        return data.isStructurePlaced() && data.contains(pos);
    }
}
