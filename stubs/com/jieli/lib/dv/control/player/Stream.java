// Stand-in for the Jieli DV camera SDK's (not in the first commit) Stream: the base of the streams
// from the camera. Nothing here loads the native library that the app's AbstractStream can load.
package com.jieli.lib.dv.control.player;

import com.jieli.lib.dv.control.base.AbstractStream;

public abstract class Stream extends AbstractStream {
    public abstract void release();
}
