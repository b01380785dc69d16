package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Builds the {@link ActivityPictureXhtBinding} layout from a {@link LayoutInflater}.
 */
public final class ActivityPictureXhtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layDelete;

    @NonNull
    public final LinearLayout layMore;

    @NonNull
    public final LinearLayout layShare;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    private ActivityPictureXhtBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout layDelete, @NonNull LinearLayout layMore,
            @NonNull LinearLayout layShare, @NonNull PhotoView photoView, @NonNull TextView tvDate,
            @NonNull TextView tvTime) {
        // All fields are final and set once here, so each reference stays fixed for the life of
        // the binding.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layDelete = layDelete;
        this.layMore = layMore;
        this.layShare = layShare;
        this.photoView = photoView;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds {@link ActivityPictureXhtBinding} to the given {@link View}s.
     *
     * @param rootView the parent {@link View} that contains the children to be bound
     * @return the new {@link ActivityPictureXhtBinding} for the given child {@link View}s in the receiver {@link View}
     * @throws NullPointerException when any view is not found
     */
    @NonNull
    public static ActivityPictureXhtBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup it still names the view
        // that was missing.
        int id;
        // Every lookup breaks out of this block on a miss, which skips the return and lands on the
        // single throw below. Only a full set of views reaches the constructor.
        missingId: {
            // Lookups run in this order, so when several views are missing, only the first one in
            // this sequence is reported.
            id = R.id.iv_back;
            // findViewById checks the root itself and all its descendants, so a view nested at any
            // depth is found.
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lay_delete;
            LinearLayout layDelete = rootView.findViewById(id);
            if (layDelete == null) {
                break missingId;
            }

            id = R.id.lay_more;
            LinearLayout layMore = rootView.findViewById(id);
            if (layMore == null) {
                break missingId;
            }

            id = R.id.lay_share;
            LinearLayout layShare = rootView.findViewById(id);
            if (layShare == null) {
                break missingId;
            }

            id = R.id.photo_view;
            PhotoView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout. Binding any other root type
            // throws ClassCastException here, even when every child was found.
            return new ActivityPictureXhtBinding((LinearLayout) rootView, ivBack, layDelete,
                    layMore, layShare, photoView, tvDate, tvTime);
        }
        // Turns the numeric id into its full resource name, so the message names the layout entry
        // instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates {@link ActivityPictureXhtBinding} for the given {@link LayoutInflater}.
     *
     * @param inflater the {@link LayoutInflater} to be used to inflate children
     * @return the new {@link ActivityPictureXhtBinding} for the children inflated by the given {@link LayoutInflater}
     */
    @NonNull
    public static ActivityPictureXhtBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached. The caller must add getRoot() to a window or parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityPictureXhtBinding} for the given {@link LayoutInflater}.
     * <p>
     * You may optionally attach the inflated children to a parent {@link ViewGroup}.
     *
     * @param inflater the {@link LayoutInflater} to be used to inflate {@link View}s
     * @param parent optional parent {@link ViewGroup} for the inflated views
     * @param attachToRoot whether to attach the inflated child {@link View}s to parent
     *     {@link ViewGroup}
     * @return the new {@link ActivityPictureXhtBinding} for the given child {@link View}s in the receiver {@link View}
     */
    @NonNull
    public static ActivityPictureXhtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot false on purpose, so it returns the layout's own root and not
        // the parent. The parent is still passed, so the root's layout params are resolved against
        // it.
        View root = inflater.inflate(R.layout.activity_picture_xht, parent, false);
        // Attaching by hand afterwards keeps root pointing at the inflated view that bind()
        // expects. When attachToRoot is true, parent must be non-null.
        if (attachToRoot) {
            parent.addView(root);
        }
        // A layout missing any required id fails here with NullPointerException, after the view
        // may already have been added to parent.
        return bind(root);
    }
}
