// Stand-in for Mojang's PoseStack: a stack of joml matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * Each entry is only a position matrix. Mojang's PoseStack keeps a pose with a normal matrix
     * as well, which scale and mulPose also update.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    public void scale(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    public void mulPose(Quaternionf rotation) {
        poses.peek().rotate(rotation);
    }
}
