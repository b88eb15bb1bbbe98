package com.jalrinia.ravens;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Common config, read from config/ravens-common.toml. The teleport distance has a floor of 40
 * because the delivery teleports land about 35 blocks from their target; anything smaller would
 * teleport again every tick.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * A value outside the range, such as 39, is replaced by the default 64, not raised to 40.
     */
    public static final ModConfigSpec.IntValue RAVEN_TELEPORT_DISTANCE = BUILDER
            .comment("Distance in blocks beyond which a delivering raven teleports toward its target")
            .defineInRange("ravenTeleportDistance", 64, 40, Integer.MAX_VALUE);

    static final ModConfigSpec SPEC = BUILDER.build();
}
