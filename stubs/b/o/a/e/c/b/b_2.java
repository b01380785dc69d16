// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.e.c.b;

import android.content.Context;

import b.o.a.c_2;

import java.util.ArrayList;
import java.util.List;

/** Report manager singleton. */
public class b_2 {
    public static b_2 a;

    public final Context context;
    public final List<c_2> modules;
    /** Task scheduler; it schedules nothing. */
    public final Scheduler c = new Scheduler();

    public b_2(Context context, List<c_2> modules) {
        this.context = context;
        this.modules = new ArrayList<>(modules);
    }

    /** Not one of the SDK's own names: the type of field c is never named by the app. */
    public static class Scheduler {
        /** Would run task after delayMs; the stand-in drops it and returns false. */
        public boolean c(Runnable task, long delayMs) {
            return false;
        }
    }
}
