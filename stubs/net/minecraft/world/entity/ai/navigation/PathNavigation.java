// Stand-in for Minecraft's PathNavigation: flies straight at the target; with none, the mob sinks to the ground.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class PathNavigation {
    protected final Mob mob;
    private Entity targetEntity;
    private double x, y, z, speed;
    private boolean done = true;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        targetEntity = null;
        done = false;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
        targetEntity = entity;
        return true;
    }

    public void stop() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }

    public void tick() {
        if (done) {
            // When idle the mob drops half a block each tick here; Minecraft's navigation does
            // nothing while done.
            mob.setPos(mob.getX(), mob.getY() - 0.5, mob.getZ());
            return;
        }
        if (targetEntity != null) {
            x = targetEntity.getX();
            y = targetEntity.getY();
            z = targetEntity.getZ();
        }
        double step = speed * mob.getAttributeValue(Attributes.FLYING_SPEED);
        double distance = Math.sqrt(mob.distanceToSqr(x, y, z));
        if (distance <= step) {
            mob.setPos(x, y, z);
            done = true;
        } else {
            double f = step / distance;
            // Moves in a straight line by setting the position; Minecraft follows a computed path.
            mob.setPos(mob.getX() + (x - mob.getX()) * f, mob.getY() + (y - mob.getY()) * f, mob.getZ() + (z - mob.getZ()) * f);
        }
    }
}
