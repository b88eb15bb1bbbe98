// Stand-in for Minecraft's Attributes: the attributes that the raven's map names.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes { MAX_HEALTH, FLYING_SPEED, MOVEMENT_SPEED, ATTACK_DAMAGE, FOLLOW_RANGE }
