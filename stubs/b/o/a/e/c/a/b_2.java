// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.e.c.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Client info singleton: app id, excluded modules and key/value info. */
public class b_2 {
    private static b_2 instance;

    public final Context context;
    /** Module names excluded from initialisation. */
    public List<String> B = new ArrayList<>();
    /** App id. */
    public String w;
    /** Debug flag handed to the strategy holder. */
    public boolean g;
    public final Map<String, String> info = new HashMap<>();
    public boolean loaded;

    private b_2(Context context) {
        this.context = context;
    }

    public static synchronized b_2 d(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        return instance;
    }

    /** Marks the client info as loaded. */
    public synchronized void o() {
        loaded = true;
    }

    public synchronized void g(String key, String value) {
        if (key != null && value != null) {
            info.put(key, value);
        }
    }
}
