// Stand-in for the Jieli DV camera SDK's (not in the first commit) callback for the frames the
// camera sends.
package com.jieli.lib.dv.control.receiver.listener;

import com.jieli.lib.dv.control.json.bean.NotifyInfo;

public interface OnNotifyListener {
    void onNotify(NotifyInfo info);
}
