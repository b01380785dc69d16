// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.f;

import android.content.Context;

/** Context helper. */
public class r0 {
    /** Returns the application context, or the context itself when it has none. */
    public static Context a(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
