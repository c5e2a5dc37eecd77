/*
 * Lookup table that turns a GeneratedMessageLite.MethodToInvoke ordinal into a small case number
 * for a switch statement.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SwitchMap {
    // Maps method kind ordinals to switch case labels
    public static final int[] ordinalMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // For example ordinal 3 maps to case 1 and ordinal 0 to case 6; each write sits in its
            // own try block.
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
