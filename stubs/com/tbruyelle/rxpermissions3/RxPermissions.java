// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served): answers from the
// permissions the app already holds, without prompting.
package com.tbruyelle.rxpermissions3;

import java.util.ArrayList;
import java.util.List;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

/**
 * Permission requests as observables for one activity.
 */
public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits once: true when every named permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        // Neither method here prompts: a permission not yet granted is answered at once as denied,
        // where RxPermissions asks the user and waits for the answer.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    /**
     * Emits one Permission for each named permission, in order.
     */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> answers = new ArrayList<>();
        for (String permission : permissions) {
            answers.add(new Permission(permission,
                    ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED,
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
        }
        return Observable.fromIterable(answers);
    }
}
