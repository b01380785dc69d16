// Stand-in for the Jieli DV camera SDK's (not in the first commit) SettingCmd: a CTP command that
// changes one of the camera's settings.
package com.jieli.lib.dv.control.json.bean;

public class SettingCmd extends CmdInfo {
}
