/*
 * Holds a count-down's state code, which starts at 257, and declares a callback interface with no
 * methods.
 */
package lib.base.ui.countdown;

/**
 * The count-down's state (257 idle, 258 counting) and the callback it reports to.
 */
public class CountDownState {
    public int state = 257;

    public interface CountDownCallback {
    }
}
