// Stand-in for the Jieli DV camera SDK's (not in the first commit) NotifyInfo: a CTP frame the camera
// sent.
package com.jieli.lib.dv.control.json.bean;

public class NotifyInfo extends CmdInfo {
}
