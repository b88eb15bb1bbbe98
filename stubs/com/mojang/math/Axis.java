// Stand-in for Mojang's Axis: rotations about one axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis XP = radians -> new Quaternionf().rotationX(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
