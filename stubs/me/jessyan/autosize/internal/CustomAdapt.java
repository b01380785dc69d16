// Stand-in for AndroidAutoSize's CustomAdapt: an activity implementing it chooses its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: scale against the design width; false: against the design height. */
    boolean isBaseOnWidth();

    /** Design size in dp along the chosen side; 0 or less means the global design size. */
    float getSizeInDp();
}
