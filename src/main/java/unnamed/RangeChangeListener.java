package unnamed;

/**
 * Told by the trim bar whenever its selected range changes; both values are in milliseconds.
 */
public interface RangeChangeListener {
    void onRangeChanged(int min, int max);
}
