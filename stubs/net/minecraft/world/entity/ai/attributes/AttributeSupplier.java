// Stand-in for Minecraft's AttributeSupplier: base values by attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.EnumMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attributes, Double> values;

    private AttributeSupplier(Map<Attributes, Double> values) {
        this.values = values;
    }

    public double getValue(Attributes attribute) {
        // A missing attribute reads as 0, whereas Minecraft throws IllegalArgumentException.
        return values.getOrDefault(attribute, 0.0);
    }

    public static class Builder {
        private final Map<Attributes, Double> values = new EnumMap<>(Attributes.class);

        public Builder add(Attributes attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(new EnumMap<>(values));
        }
    }
}
