// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a;

import android.content.Context;

/** A crash-report module: an id and an init hook. */
public abstract class c_2 {
    /** Module id, checked through f0.c before the module is initialised. */
    public int a_4;

    /** Initialises the module; the third argument is the (unused) strategy, null here. */
    public abstract void b(Context context, boolean isBeta, Object strategy);
}
