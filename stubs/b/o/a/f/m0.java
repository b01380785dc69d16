// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.f;

import android.content.Context;

/** Singleton holding the context for the SDK's (absent) upload side. */
public class m0 {
    public static m0 a_4;

    public final Context context;

    public m0(Context context) {
        this.context = context;
    }
}
