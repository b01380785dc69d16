// Stand-in for the Jieli DV camera SDK's (not in the first commit) send callback: the result of
// sending a command (1 sent, -1 not sent).
package com.jieli.lib.dv.control.connect.response;

public interface SendResponse {
    void onResponse(Object code);
}
