// Stand-in for the Jieli DV camera SDK's (not in the first commit) loader of its native library, as
// the app's AbstractStream names it.
package com.jieli.lib.dv.control.player;

public interface JlLibLoader {
    void loadLibrary(String libName);
}
