package unnamed;

/**
 * Held by PickerConfig; no code reads a member of it.
 */
public class PickerLayoutConfig {
}
