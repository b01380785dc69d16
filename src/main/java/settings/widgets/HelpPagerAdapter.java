/*
 * Supplies the help screen's ViewPager with the fragments that the help activity has already
 * built, in array order.
 */
package settings.widgets;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvalin.mic.settings.activity.DangdangliHelpActivity;

public class HelpPagerAdapter extends FragmentPagerAdapter {
    public final DangdangliHelpActivity helpActivity;

    public HelpPagerAdapter(DangdangliHelpActivity helpActivity, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.helpActivity = helpActivity;
    }


    @Override
    public int getCount() {
        // The page count is the length of the activity's fragments array, so that array must exist
        // before the pager asks for it.
        return helpActivity.fragments.length;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Returns the same fragment instance for a position each time; the pager keeps position
        // within 0 to getCount() - 1.
        return helpActivity.fragments[position];
    }
}
