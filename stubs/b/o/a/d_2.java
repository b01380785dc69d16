// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a;

import b.o.a.f.h0;

import java.util.ArrayList;
import java.util.List;

/** Global SDK state: registered modules, the initialised flag and the module registry. */
public class d_2 {
    public static final List<c_2> a = new ArrayList<>();
    public static h0 c;
    public static boolean d;
}
