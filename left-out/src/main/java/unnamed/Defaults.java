/*
 * Exposes ConfigPreset.DEFAULT as a shared static default configuration constant.
 */
package unnamed;

public abstract class Defaults {

    public static final ConfigPreset defaultConfig = ConfigPreset.DEFAULT;

}
