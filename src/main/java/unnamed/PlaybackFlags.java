/*
 * Defines the public int constants ONE to FOUR, plus a private array of them and current.
 */
package unnamed;

public final class PlaybackFlags {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    private static int current = 5;
    /**
     * Filled once, when the class initialises, with the value current has at that moment.
     */
    private static final int[] values = { ONE, TWO, THREE, FOUR, current };
    protected PlaybackFlags() {}
}
