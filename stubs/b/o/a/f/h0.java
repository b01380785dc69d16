// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.f;

import android.content.Context;

import b.o.a.c_2;

import java.util.ArrayList;
import java.util.List;

/** Module registry singleton. */
public class h0 {
    public static h0 a;

    public final Context context;
    public final List<c_2> modules;

    public h0(Context context, List<c_2> modules) {
        this.context = context;
        this.modules = new ArrayList<>(modules);
    }
}
