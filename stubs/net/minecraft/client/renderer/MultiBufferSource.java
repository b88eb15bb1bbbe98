// Stand-in for Minecraft's MultiBufferSource: records what a frame draws, one line a drawing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
    public final List<String> drawn = new ArrayList<>();
}
