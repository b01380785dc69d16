// Stand-in for an unidentified library's init, called once from MicroscopeApp.onCreate; nothing else uses it.
package l.b.a.b.a.a_2;

import android.content.Context;

public class a {
    public static void a(Context context) {
    }
}
