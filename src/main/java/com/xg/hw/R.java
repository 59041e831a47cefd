package com.xg.hw;

/**
 * Wrapper class for the resources.
 */
public final class R {
    // The caller should not be able to construct instances of this class.
    private R() {}

    /**
     * Field definitions for string resources.
     */
    public static final class string {
        // No instances.
        private string() {}
        public static final int app_name = 0x7f0f0027;
    }
}
