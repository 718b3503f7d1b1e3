/*
 * Runs the mod end to end. Each test writes a config, and often the example hub, into a fresh
 * temporary folder and starts it through Launcher. It then checks the text printed for console
 * lines, or posts NeoForge events straight to EVENT_BUS and inspects the result. The loader tests
 * call the structure loaders directly on files built from SNBT.
 */
package com.evtenia.hub.world;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static net.kyori.adventure.nbt.BinaryTagIO.Compression.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import net.kyori.adventure.nbt.*;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.LevelEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

// The mod as the launcher loads it, with the spawn at 3, 64, 0 facing 90.
class HubTest {
	/**
	 * 3.5 and 0.5 are the centre of block 3, 0, and the two angles are the body and head yaw as
	 * ServerPlayer.toString prints them.
	 */
	static final String AT_SPAWN = " at 3.5 64.0 0.5 facing 90.0/90.0";
	@TempDir
	Path dir;

	Launcher start(String toml, Dist... dist) throws Exception {
		Files.createDirectories(dir.resolve("config"));
		// Extra settings are appended after the fixed spawn lines. Only the first dist is used,
		// and it is a dedicated server by default.
		Files.writeString(dir.resolve("config/evtenia_hub-common.toml"), "spawnX = 3\nspawnAngle = 90\n" + toml);
		return new Launcher(dir, dist.length > 0 ? dist[0] : Dist.DEDICATED_SERVER);
	}

	// The example hub, 5x3x5 at the default 0, -60, 0: a stone floor and a chest at 4, -59, 4.
	Launcher startWithHub(String toml) throws Exception {
		Files.createDirectories(dir.resolve("config/evtenia_hub"));
		Files.copy(Path.of("stubs/hub.schem"), dir.resolve("config/evtenia_hub/hub.schem"), StandardCopyOption.REPLACE_EXISTING);
		return start(toml);
	}

	// A structure file written from SNBT.
	Path write(String name, String snbt, boolean gzip) throws IOException {
		CompoundBinaryTag tag = TagStringIO.get().asCompound(snbt);
		Files.createDirectories(dir.resolve(name).getParent());
		BinaryTagIO.writer().write(tag, dir.resolve(name), gzip ? GZIP : NONE);
		return dir.resolve(name);
	}

	// A version 2 schematic one block high and long.
	Path schem(String version, String width, String palette, String blockData) throws IOException {
		// Width is the only free size, so blockData must hold Width palette ids, and the one block
		// entity sits at x 1 with its Id at top level.
		return write("config/evtenia_hub/hub.schem", "{Version:" + version + ",Width:" + width + "s,Height:1s,Length:1s,Palette:{" + palette
				+ "},BlockData:[B;" + blockData + "],BlockEntities:[{Pos:[I;1,0,0],Id:\"minecraft:chest\"}]}", true);
	}

	// Runs console lines, each followed by the line it must print.
	static void check(Launcher game, String... linesAndResults) throws Exception {
		// The arguments alternate between a line and its expected output.
		for (int i = 0; i < linesAndResults.length; i += 2) {
			assertEquals(linesAndResults[i + 1], game.run(linesAndResults[i]));
		}
	}

	static void fails(String message, Executable load) {
		// Only the start of the message is compared.
		assertTrue(assertThrows(IOException.class, load).getMessage().startsWith(message));
	}

	@Test
	void modLoadWritesTheConfig() throws Exception {
		start("pasteY = 999\n");
		String toml = Files.readString(dir.resolve("config/evtenia_hub-common.toml"));
		// 999 is outside -64 to 320, and the written file holds the default -60 in its place.
		assertTrue(toml.contains("# World Y coordinate where the hub structure is pasted\n# Range: -64 ~ 320\npasteY = -60\n"), toml);
	}

	@Test
	void withoutAFileTheServerStartsAndTheNextStartPastes() throws Exception {
		Launcher game = start("");
		assertTrue(Files.isDirectory(dir.resolve("config/evtenia_hub")));
		assertEquals("minecraft:air", game.run("block 0 -60 0"));
		game.server.stop();
		// The first start made the folder but pasted nothing. The paste on the second start, once
		// the hub is present, shows that the first start did not mark the hub as placed.
		assertEquals("minecraft:stone", startWithHub("").run("block 0 -60 0"));
	}

	@Test
	void configScreen() throws Exception {
		assertTrue(start("", Dist.CLIENT).run("config").contains("spawnX = 3, spawnY = 64"));
	}

	@Test
	void createWorldMakesOnlyANoiseOverworldVoid() throws Exception {
		assertTrue(start("", Dist.CLIENT).run("createworld").contains("flat, biome minecraft:the_void, layers [minecraft:air], lakes [minecraft:lake_lava_"));
		CreateWorldScreen screen = new CreateWorldScreen();
		EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
		Object flat = screen.getUiState().getSettings().selectedDimensions().overworld();
		// A second init must keep the overworld set by the first one, so only the starting noise
		// generator gets replaced.
		EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
		assertSame(flat, screen.getUiState().getSettings().selectedDimensions().overworld());
	}

	@Test
	void structureNbtLoadsGzipOrPlainWithAnUpperCaseExtension() throws Exception {
		String nbt = "{size:[1,1,1],palette:[{Name:\"minecraft:chest\",Properties:{facing:\"west\"}}],blocks:[{pos:[0,0,0],state:0,nbt:{Lock:\"key\"}}]}";
		assertEquals("(1, 1, 1)", NbtStructureLoader.load(write("hub.nbt", nbt, true)).getSize().toString());
		write("HUB.NBT", nbt, false);
		// The file is plain rather than gzip and its name is upper case, yet it still loads, with
		// the block entity data printed after the state.
		assertEquals("minecraft:chest[facing=west] {Lock:\"key\"}", start("structureFile = \"HUB.NBT\"\n").run("block 0 -60 0"));
	}

	@Test
	void schematicsReadLongIdsAndTopLevelDataAndRejectBadFiles() throws Exception {
		// The assertions show that the three bytes give two blocks, ids 1 and 129: -127b is 0x81,
		// a varint byte with its continuation bit set and low bits 1, and with the next 1b it
		// makes 1 + 1×128 = 129. The unknown minecraft:nope comes out as air.
		SpawnSchematic schematic = SchematicLoader.load(schem("2", "2", "\"minecraft:nope\":1,\"minecraft:chest[facing=east]\":129", "1b,-127b,1b"));
		assertEquals("minecraft:air minecraft:chest[facing=east]", schematic.getBlock(0, 0, 0) + " " + schematic.getBlock(1, 0, 0));
		CompoundTag chest = schematic.getBlockEntities().get(new BlockPos(1, 0, 0));
		assertEquals("1 minecraft:chest", chest.getInt("x") + " " + chest.getString("id"));
		fails("Unsupported schematic version", () -> SchematicLoader.load(schem("4", "1", "", "")));
		fails("Unknown palette id", () -> SchematicLoader.load(schem("2", "1", "\"minecraft:stone\":0", "1b")));
		// Width 2 needs two ids, but only one byte is given.
		fails("Schematic block data ended early", () -> SchematicLoader.load(schem("2", "2", "\"minecraft:stone\":0", "0b")));
		fails("Structure file is empty", () -> NbtStructureLoader.load(write("empty.nbt", "{}", false)));
		// While hub.txt is missing, the load fails as not found; once an empty one exists, it
		// fails as unsupported.
		start("structureFile = \"hub.txt\"\n");
		fails("Hub structure file not found", HubStructureLoader::loadConfigured);
		Files.writeString(dir.resolve("hub.txt"), "");
		fails("Unsupported hub structure", HubStructureLoader::loadConfigured);
	}

	@Test
	void serverStartPastesTheHub() throws Exception {
		Launcher game = startWithHub("");
		check(game, "block 0 -60 0", "minecraft:stone", "spawn", "spawn (3, 64, 0) facing 90.0, spawnRadius 0");
		String chest = game.run("block 4 -59 4");
		// y:-59 shows that the chest's data got absolute coordinates when it was pasted.
		assertTrue(chest.startsWith("minecraft:chest[facing=north] {") && chest.contains("id:\"minecraft:diamond\"") && chest.contains("y:-59"), chest);
	}

	@Test
	void createSpawnPositionIsTheHubSpawn() throws Exception {
		Launcher game = startWithHub("");
		ServerLevelData settings = new ServerLevelData();
		assertTrue(EVENT_BUS.post(new LevelEvent.CreateSpawnPosition(game.server.overworld(), settings)).isCanceled());
		assertEquals("(3, 64, 0) 90.0", settings.getSpawnPos() + " " + settings.getSpawnAngle());
	}

	@Test
	void respawnIsAtTheHubUnlessThereIsABed() throws Exception {
		Launcher game = startWithHub("");
		ServerPlayer player = new ServerPlayer("Steve", game.server.overworld());
		DimensionTransition away = new DimensionTransition(game.server.overworld(), new Vec3(50, 64, 50), Vec3.ZERO, 0, 0, false, null);
		// A position away from the hub is redirected to the centre of the spawn block with yaw 90.
		// With a bed set, Alex respawns at the bed instead.
		DimensionTransition hub = EVENT_BUS.post(new PlayerRespawnPositionEvent(player, away)).getDimensionTransition();
		assertEquals(new Vec3(3.5, 64, 0.5) + " 90.0", hub.pos() + " " + hub.yRot());
		game.run("login Alex 50 64 50");
		game.run("bed Alex 50 64 50");
		assertEquals("Alex at 50.5 64.0 50.5 facing 0.0/0.0", game.run("respawn Alex"));
	}

	@Test
	void afterRespawnTheQueueMovesThePlayerToTheHub() throws Exception {
		Launcher game = startWithHub("");
		ServerPlayer player = new ServerPlayer("Steve", game.server.overworld());
		player.setDeltaMovement(new Vec3(1, 0, 0));
		EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		// The handler has not moved the player yet and the movement is still there, so the
		// teleport waits in the server queue.
		assertTrue(player.toString().startsWith("Steve at 0.0 0.0 0.0"));
		game.server.runTasks();
		// After the queue runs, the player is at the spawn with both yaws set and no moving
		// suffix, so the movement was cleared.
		assertEquals("Steve" + AT_SPAWN, player.toString());
	}

	@Test
	void loginSnapsOnlyWithinThirtyTwoBlocks() throws Exception {
		// 10, 64, 10 is about 12.2 blocks from 3, 64, 0 and snaps. 35, 64, 0 is exactly 32 away
		// and stays, so a distance of 32 is excluded.
		check(startWithHub(""), "login Steve 10 64 10", "Steve" + AT_SPAWN, "login Alex 35 64 0", "Alex at 35.5 64.0 0.5 facing 0.0/0.0");
	}

	@Test
	void protectionRefusesChangesInsideTheHubOnly() throws Exception {
		// The hub spans x 0 to 4, so placing at x 5 works, and the explosion beside the hub
		// removes only the glass.
		check(startWithHub(""), "break 0 -60 0", "cancelled", "place 1 -59 1 minecraft:stone", "cancelled", "place 5 -60 0 minecraft:glass",
				"minecraft:glass", "explode 5 -59 0 1", "destroyed 1 blocks", "block 5 -60 0", "minecraft:air");
		assertEquals("minecraft:air", startWithHub("protectStructure = false\n").run("break 0 -60 0"));
	}

	@Test
	void restartKeepsTheHubAndReadsItsBoundsAgain() throws Exception {
		startWithHub("").server.stop();
		schem("2", "1", "\"minecraft:glass\":0", "0b");
		// The new file is 1x1x1 glass. The stone stays and the spawn is kept, so nothing is pasted
		// again, and 0, -60, 0 stays protected by bounds read from the new file.
		check(start(""), "block 0 -60 0", "minecraft:stone", "spawn", "spawn (3, 64, 0) facing 90.0, spawnRadius 0",
				"break 0 -60 0", "cancelled");
		// Without the file the bounds cannot be read, so the hub is left unprotected.
		Files.delete(dir.resolve("config/evtenia_hub/hub.schem"));
		assertEquals("minecraft:air", start("").run("break 0 -60 0"));
	}
}
