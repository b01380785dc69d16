// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.e.b;

import android.content.Context;

/** Strategy holder. */
public class c_2 {
    public final Context context;
    public final boolean debug;

    public c_2(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }
}
