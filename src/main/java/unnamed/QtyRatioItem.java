package unnamed;

/**
 * One entry of a QtyRatioConfig list; no code reads a member of it.
 */
public class QtyRatioItem {
}
