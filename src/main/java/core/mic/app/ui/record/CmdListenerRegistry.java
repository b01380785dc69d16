/*
 * Holds a single shared set of ResultCallback listeners for CmdInfo results, created lazily
 * through a holder class.
 */
package core.mic.app.ui.record;

import com.jieli.lib.dv.control.json.bean.CmdInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CmdListenerRegistry {
    /**
     * The copy-on-write set ignores duplicate adds and allows iteration while listeners are added
     * or removed.
     */
    public final Set<ResultCallback<CmdInfo>> listeners = new CopyOnWriteArraySet<>();

    public static class InstanceHolder {
        /**
         * The holder class is initialized only when instance is first accessed, which makes
         * creation lazy and thread-safe.
         */
        public static final CmdListenerRegistry instance = new CmdListenerRegistry();
    }
}
