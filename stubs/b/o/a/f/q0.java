// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.f;

import android.content.Context;

/** Holds the context the SDK was started with. */
public class q0 {
    public static Context context;

    public static void a(Context ctx) {
        context = ctx;
    }
}
