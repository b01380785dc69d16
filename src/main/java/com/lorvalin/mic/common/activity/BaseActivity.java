/*
 * onCreate runs in a fixed order: createBinding, the page with the hidden bar, setContentView,
 * click forwarding and then initView, so a listener a subclass sets in initView replaces the
 * forwarded one. The destroyed flag is set at the start of onDestroy and never reset.
 */
package com.lorvalin.mic.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.databinding.LayoutTitleBarBinding;

import java.lang.reflect.Field;

/**
 * Base of the app's screens: the subclass's binding sits below a title bar that shows once
 * getTitleBar() is first called, and clicks on the binding's views and on the bar's back view reach
 * onClick.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {
    public T binding;
    public boolean destroyed;
    private TitleBar titleBar;

    public abstract ViewBinding createBinding();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: createBinding must return the binding class named as T, or a
        // ClassCastException surfaces wherever binding is used as T.
        binding = (T) createBinding();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        titleBar = LayoutTitleBarBinding.inflate(getLayoutInflater(), page, true).titleBar;
        titleBar.setVisibility(View.GONE);
        titleBar.home.setOnClickListener(this);
        page.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
        forwardClicks(binding, this);
        initView(savedInstanceState);
    }

    /**
     * Sends the clicks of every view the binding holds (lists aside) to the listener.
     */
    public static void forwardClicks(ViewBinding binding, View.OnClickListener listener) {
        // getFields returns only public fields, inherited ones included, and a view binding keeps
        // its views there; fields holding a RecyclerView are left without a click listener.
        for (Field field : binding.getClass().getFields()) {
            try {
                Object view = field.get(binding);
                if (view instanceof View && !(view instanceof RecyclerView)) {
                    ((View) view).setOnClickListener(listener);
                }
            } catch (IllegalAccessException e) {
                // A field that can't be read is logged and skipped, and the loop goes on with the
                // rest.
                e.printStackTrace();
            }
        }
    }

    public TitleBar getTitleBar() {
        // Each call makes the bar visible, so merely asking for it shows it.
        titleBar.setVisibility(View.VISIBLE);
        return titleBar;
    }

    public TitleBar getTitleBar2() {
        return getTitleBar();
    }

    @Override
    public void onClick(View v) {
        // Only the bar's back view is handled here; an override that passes the views it doesn't
        // match to super.onClick keeps this back handling.
        if (v.getId() == R.id.home) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
