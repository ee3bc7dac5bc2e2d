package unnamed;

/**
 * Held by PickerConfig; no code calls it.
 */
public interface TimeSelectListener {
}
