/*
 * Declares the mod's settings on one shared ModConfigSpec builder, and each static field registers
 * one key with its default and, for numbers, an allowed range. Java runs static initializers in
 * textual order, so SPEC is built last and holds every key defined above it. Other classes read
 * the current values through get(): the structure file path when resolving files, the paste and
 * spawn fields as the hub's placement settings, and PROTECT_STRUCTURE on each protection event.
 */
package com.evtenia.hub;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    /**
     * Shared by every field below; each define call adds its key to this builder in declaration
     * order.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<String> STRUCTURE_FILE = BUILDER
            .comment("Path to the hub structure file, relative to the game directory unless absolute.",
                    "Supports WorldEdit .schem files and Minecraft structure block .nbt exports.")
            .define("structureFile", "config/evtenia_hub/hub.schem");

    public static final ModConfigSpec.IntValue PASTE_X = BUILDER
            .comment("World X coordinate where the hub structure is pasted")
            .defineInRange("pasteX", 0, -30000000, 30000000);

    /**
     * The range -64 to 320 keeps the paste height inside the overworld's vertical limits; the
     * default of -60 sits just above the lowest allowed value.
     */
    public static final ModConfigSpec.IntValue PASTE_Y = BUILDER
            .comment("World Y coordinate where the hub structure is pasted")
            .defineInRange("pasteY", -60, -64, 320);

    public static final ModConfigSpec.IntValue PASTE_Z = BUILDER
            .comment("World Z coordinate where the hub structure is pasted")
            .defineInRange("pasteZ", 0, -30000000, 30000000);

    public static final ModConfigSpec.IntValue SPAWN_X = BUILDER
            .comment("World X coordinate where players spawn")
            .defineInRange("spawnX", 0, -30000000, 30000000);

    public static final ModConfigSpec.IntValue SPAWN_Y = BUILDER
            .comment("World Y coordinate where players spawn")
            .defineInRange("spawnY", 64, -64, 320);

    public static final ModConfigSpec.IntValue SPAWN_Z = BUILDER
            .comment("World Z coordinate where players spawn")
            .defineInRange("spawnZ", 0, -30000000, 30000000);

    /**
     * Yaw in degrees, limited to one half-turn either way, so the configured value stays between
     * -180 and 180.
     */
    public static final ModConfigSpec.DoubleValue SPAWN_ANGLE = BUILDER
            .comment("Direction players face when spawning (0 = south, 90 = west, 180 = north, -90 = east)")
            .defineInRange("spawnAngle", 0.0D, -180.0D, 180.0D);

    public static final ModConfigSpec.BooleanValue PROTECT_STRUCTURE = BUILDER
            .comment("When true, blocks inside the pasted hub structure cannot be broken, placed, or destroyed by explosions")
            .define("protectStructure", true);

    /**
     * Must stay after all the defines, because build() includes only keys already added to
     * BUILDER; a key defined below it would be missing from the registered spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }
}
