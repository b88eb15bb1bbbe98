// Stand-in for NeoForge's ModConfigSpec: int values in a range, each with a default.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    public List<IntValue> getValues() {
        return values;
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();

        /**
         * Comments are dropped; NeoForge's builder writes them above the next value in the file.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            IntValue value = new IntValue(key, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class IntValue {
        private final String key;
        private final int defaultValue, min, max;
        private int value;

        IntValue(String key, int defaultValue, int min, int max) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        public String getKey() {
            return key;
        }

        public Integer get() {
            return value;
        }

        public void set(String text) {
            int parsed = text == null ? defaultValue : Integer.parseInt(text.trim());
            value = parsed < min || parsed > max ? defaultValue : parsed;
        }
    }
}
