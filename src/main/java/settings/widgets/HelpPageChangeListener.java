/*
 * Keeps the help screen's tab bar in step with its ViewPager by selecting the tab that matches
 * each page the user settles on.
 */
package settings.widgets;

import androidx.viewpager.widget.ViewPager;

import com.lorvalin.mic.settings.activity.DangdangliHelpActivity;

public class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DangdangliHelpActivity helpActivity;

    public HelpPageChangeListener(final DangdangliHelpActivity helpActivity) {
        this.helpActivity = helpActivity;
    }

    /**
     * Scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The tab index is assumed to match the page position; for example, page 2 selects the tab
        // at index 2.
        helpActivity.binding.tabHelp.selectTab(helpActivity.binding.tabHelp.getTabAt(position));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
