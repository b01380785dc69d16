// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served): one permission's answer.
package com.tbruyelle.rxpermissions3;

/**
 * A permission by name, whether it is granted, and whether its rationale should be shown.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
