// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.e.b;

import android.content.Context;

/** One-time configuration state. */
public class d_2 {
    /** Whether the configuration block has run. */
    public static boolean a;
    public static boolean k;
    public static c_2 h;
    public static Context context;

    public static void b(Context ctx) {
        context = ctx;
    }
}
