// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.e.c.b;

/** Startup task of the report manager; it does nothing. */
public class a implements Runnable {
    public final b_2 manager;

    public a(b_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
