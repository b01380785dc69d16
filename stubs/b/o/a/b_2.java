// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a;

import android.content.Context;

/** The crash module; it only remembers that it was initialised. */
public class b_2 extends c_2 {
    public static final b_2 c = new b_2();

    public Context context;
    public boolean initialized;

    @Override
    public synchronized void b(Context context, boolean isBeta, Object strategy) {
        this.context = context;
        this.initialized = true;
    }
}
