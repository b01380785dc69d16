// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.f;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Decides which module ids may initialise; all are enabled unless disabled. */
public class f0 {
    private static f0 instance;

    public final Context context;
    public final Set<Integer> disabledModules = new HashSet<>();

    private f0(Context context) {
        this.context = context;
    }

    public static synchronized f0 a(Context context) {
        if (instance == null) {
            instance = new f0(context);
        }
        return instance;
    }

    public synchronized boolean c(int moduleId) {
        return !disabledModules.contains(moduleId);
    }
}
