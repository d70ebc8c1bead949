/*
 * Holds one set of map settings: name, mode, title, label, enabled flag, level, ratio, render
 * style, count and a tag map. They are read through instance getters and written through static
 * setters, which take the target object and return the value they stored. The nested Builder
 * gathers the same fields, and build() copies them into a fresh instance through those static
 * setters. Every method apart from the two constructors samples System.currentTimeMillis before
 * and after its body and prints the difference with a decoded suffix when it exceeds a fixed
 * limit. hasUsableTags combines mode and tags, and describeLevel maps levels 0 to 3 to strings.
 */
package unnamed;

import java.util.Map;

/**
 * The fields are public and mutable, so callers can bypass the setters. No method here validates
 * or copies a value, and nothing is synchronized.
 */
public class MapConfig {
    public String name;
    public int mode;
    public String title;
    public String label;
    public boolean enabled;

    /**
     * Stored as given. describeLevel gives meaning to 0 to 3, but it takes its level as a
     * parameter rather than reading this field.
     */
    public int level;

    /**
     * Boxed, so it can be null; getRatio returns it unchanged, and unboxing a null result throws
     * NullPointerException.
     */
    public Double ratio;

    public RenderStyle style;

    public int count;

    /**
     * Read by hasUsableTags. It holds the map reference handed in, not a copy, so later changes
     * made by the caller show through.
     */
    public Map<String, Double> tags;

    /**
     * Shared by every accessor below: record the start time, read or assign one field, record the
     * end time, and print the difference only when it is above the limit. The result is fixed
     * before the check and returned after it.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        int result;

        result = this.mode;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        // The difference is wall-clock milliseconds. The print appends a string from
        // StringDecoder2 and does not change the returned result.
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        String result;

        result = this.label;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        int result;

        result = this.level;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    /**
     * Leaves every field at its Java default; Builder.build fills them in afterwards through the
     * static setters.
     */
    public MapConfig() {
    }

    /**
     * Static setters write the field on the given object and return that same value, so a call can
     * sit inside an expression. A null mapConfig throws NullPointerException on the assignment.
     */
    public static int setLevel(MapConfig mapConfig, int value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.level = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        String result;

        result = this.name;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    /**
     * Returns the stored reference, which is null when no tags were ever set.
     */
    public Map<String, Double> getTags() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        Map<String, Double> result;

        result = this.tags;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    /**
     * Same test as isOne, applied to this object's mode: true for mode 1, false for 0, 2 or any
     * other value.
     */
    public boolean isModeOne() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        boolean result;

        result = mode == 1;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        String result;

        result = this.title;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    public Double getRatio() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        Double result;

        result = this.ratio;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    public static String setName(MapConfig mapConfig, String value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.name = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        boolean result;

        result = this.enabled;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        int result;

        result = this.count;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    /**
     * Only creates an empty Builder, with the same effect as calling its constructor apart from
     * the timing check.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        Builder result;
        result = new Builder();
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }
    /**
     * True only when mode is 1 and tags is non-null and non-empty. Mode 1 with {"a"=1.0} gives
     * true, mode 1 with an empty map gives false, and mode 2 gives false whatever the tags hold.
     */
    public boolean hasUsableTags() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        boolean result;
        if (isModeOne()) {
            // The null test must come first: || short-circuits, so size() is never called on a
            // null map.
            if (getTags() == null || getTags().size() == 0) {
                result = false;
            } else {
                result = true;
            }
        } else {
            result = false;
        }
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }
    /**
     * Static check against 1 for any int, independent of any MapConfig instance.
     */
    public static boolean isOne(int value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        boolean result;
        result = value == 1;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    /**
     * Levels 0, 1, 2 and 3 each return their own decoded string, and any other value, including
     * negatives, returns an empty literal. Every branch repeats the timing check before returning.
     */
    public static String describeLevel(int value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        String result;
        if (value == 0) {
            result = StringDecoder2.decode("");
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178453L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return result;
        } else if (value == 1) {
            // The string is decoded again on each call; nothing is cached between calls.
            result = StringDecoder2.decode("");
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178453L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return result;
        } else if (value == 2) {
            result = StringDecoder2.decode("");
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178453L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return result;
        } else if (value == 3) {
            result = StringDecoder2.decode("");
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178453L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return result;
        } else {
            // Fallback for values outside 0..3, such as 4 or -1.
            result = "";
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178453L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return result;
        }
    }

    /**
     * Writes mode, which decides isModeOne and therefore whether hasUsableTags can be true at all.
     */
    public static int setMode(MapConfig mapConfig, int value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.mode = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    /**
     * Stores the given map by reference; passing null makes hasUsableTags return false.
     */
    public static Map setTags(MapConfig mapConfig, Map value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.tags = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    public static String setLabel(MapConfig mapConfig, String value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.label = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    /**
     * Returns the boolean it stored, like the other static setters.
     */
    public static boolean setEnabled(MapConfig mapConfig, boolean value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.enabled = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    /**
     * Accepts null, since the field is boxed.
     */
    public static Double setRatio(MapConfig mapConfig, Double value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.ratio = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    public static int setCount(MapConfig mapConfig, int value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.count = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    public static RenderStyle setStyle(MapConfig mapConfig, RenderStyle value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.style = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    public static String setTitle(MapConfig mapConfig, String value) {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        mapConfig.title = value;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return value;
    }

    /**
     * Returns whichever style was last assigned, or null when none was.
     */
    public RenderStyle getStyle() {
        long startTime = System.currentTimeMillis();
        long methodEndTime;
        RenderStyle result;

        result = this.style;
        methodEndTime = System.currentTimeMillis();
        long diff = methodEndTime - startTime;
        if (diff > 1739000178453L) {
            System.out.println(diff + StringDecoder2.decode(""));
        }
        return result;
    }

    /**
     * Mutable builder with the same fields as MapConfig; its setters return this for chaining and
     * do no validation. Unset fields keep Java defaults: null references, 0 for mode, level and
     * count, and false for enabled.
     */
    public static final class Builder {

        public String name;
        public int mode;
        public String title;
        public String label;
        /**
         * This explicit false equals the default a new MapConfig already has, so a builder that
         * never sets it yields enabled false.
         */
        public boolean enabled = false;

        public int level;

        public Double ratio;

        public RenderStyle style;

        public int count;

        public Map<String, Double> tags;

        /**
         * Builder methods compare against a limit one lower than the one MapConfig's own methods
         * use; otherwise the timing wrapper is the same.
         */
        public Builder setStyle(RenderStyle a) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            this.style = a;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        /**
         * No-argument constructor without a timing check, like MapConfig's.
         */
        public Builder() {
        }

        public Builder setEnabled(boolean b) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            this.enabled = b;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        public Builder setLabel(String l) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            this.label = l;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        public Builder setLevel(int l) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            this.level = l;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference. build() passes that same reference on, so the builder
         * and every config built from it share one map.
         */
        public Builder setTags(Map<String, Double> t) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            this.tags = t;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        public Builder setMode(int i) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            this.mode = i;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        public Builder setName(String n) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            this.name = n;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        public Builder setRatio(Double r) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            this.ratio = r;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        public Builder setTitle(String a) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            title = a;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        public Builder setCount(int c) {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            this.count = c;
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return this;
        }

        /**
         * Creates a new MapConfig on each call and copies all ten fields through the static
         * setters. One builder can therefore produce several configs, each holding the builder's
         * values at the moment it was built. The order of the copies does not matter because the
         * fields are independent.
         */
        public MapConfig build() {
            long startTime = System.currentTimeMillis();
            long methodEndTime;
            MapConfig style = new MapConfig();
            MapConfig.setStyle(style, this.style);
            MapConfig.setRatio(style, this.ratio);
            MapConfig.setTags(style, this.tags);
            MapConfig.setCount(style, this.count);
            MapConfig.setTitle(style, this.title);
            MapConfig.setLabel(style, this.label);
            MapConfig.setName(style, this.name);
            MapConfig.setMode(style, this.mode);
            MapConfig.setEnabled(style, this.enabled);
            // After this last copy the object is complete. Nothing is checked, so a null name,
            // title, label, style, ratio or tags passes straight through.
            MapConfig.setLevel(style, this.level);
            methodEndTime = System.currentTimeMillis();
            long diff = methodEndTime - startTime;
            if (diff > 1739000178452L) {
                System.out.println(diff + StringDecoder2.decode(""));
            }
            return style;
        }
    }
}
