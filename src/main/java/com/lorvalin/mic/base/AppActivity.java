/*
 * Subclasses get binding, and page when hasTitleBar() returns true, filled in during
 * super.onCreate, so neither may be used before that call. Otherwise page stays null, which is why
 * getTitleBar() can return null. The binding class comes from the subclass's type argument rather
 * than from an abstract factory method.
 */
package com.lorvalin.mic.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.AppTitleBarActivityBinding;
import com.lorvalin.mic.util.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the screens that name their binding as the type argument: the binding is inflated
 * through its static inflate(LayoutInflater), and shown below a title bar when hasTitleBar(); a
 * screen that is a click listener gets the clicks of the binding's views.
 */
public abstract class AppActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public AppTitleBarActivityBinding page;

    public T getBinding() {
        return binding;
    }

    public boolean hasTitleBar() {
        return false;
    }

    public TitleBar getTitleBar() {
        return page == null ? null : page.appTitleBarPageTitleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        if (hasTitleBar()) {
            page = AppTitleBarActivityBinding.inflate(getLayoutInflater());
            // A height of 0 with a weight of 1 lets the binding fill whatever space the title bar
            // leaves.
            page.appTitleBarPageContainer.addView(binding.getRoot(),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(page.getRoot());
        } else {
            setContentView(binding.getRoot());
        }
        if (this instanceof View.OnClickListener) {
            // Reuses BaseActivity's helper, so every public view field of the binding except lists
            // gets this screen as its click listener.
            BaseActivity.forwardClicks(binding, (View.OnClickListener) this);
        }
    }

    @SuppressWarnings("unchecked")
    private T inflateBinding(LayoutInflater inflater) {
        // Walks up the superclasses to the first parameterized one: if Bar extends Foo and Foo
        // extends AppTitleBarActivity<XBinding>, Bar gives a plain class, Foo gives
        // AppTitleBarActivity<XBinding>, and argument 0 is XBinding.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        // If that argument is a type variable rather than a class, this cast throws
        // ClassCastException.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (T) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }

    public View getContentView() {
        return binding.getRoot();
    }
}
