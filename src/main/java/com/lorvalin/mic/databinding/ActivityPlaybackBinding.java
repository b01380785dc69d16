package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.jieli.video.IjkVideoView;
import com.lorvalin.mic.jieli.view.ZoomImageView;

/**
 * Builds the {@link ActivityPlaybackBinding} layout from a {@link LayoutInflater}.
 */
public final class ActivityPlaybackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final ImageView ivItem1;

    @NonNull
    public final ZoomImageView ivLabelVieww;

    @NonNull
    public final AppCompatImageView ivVideoIcon;

    @NonNull
    public final LinearLayoutCompat llVideoLuzhi;

    @NonNull
    public final ContentLoadingProgressBar playbackRtStreamLoading;

    @NonNull
    public final RelativeLayout rlImgSave;

    @NonNull
    public final AppCompatImageButton rtsPlay;

    @NonNull
    public final IjkVideoView streamView;

    @NonNull
    public final ImageView tvItem2;

    @NonNull
    public final ImageView tvItem3;

    @NonNull
    public final AppCompatTextView tvLabelXY;

    @NonNull
    public final AppCompatTextView tvVideoTime;

    private ActivityPlaybackBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivImage, @NonNull ImageView ivItem1,
            @NonNull ZoomImageView ivLabelVieww, @NonNull AppCompatImageView ivVideoIcon,
            @NonNull LinearLayoutCompat llVideoLuzhi,
            @NonNull ContentLoadingProgressBar playbackRtStreamLoading,
            @NonNull RelativeLayout rlImgSave, @NonNull AppCompatImageButton rtsPlay,
            @NonNull IjkVideoView streamView, @NonNull ImageView tvItem2, @NonNull ImageView tvItem3,
            @NonNull AppCompatTextView tvLabelXY, @NonNull AppCompatTextView tvVideoTime) {
        // Fields are final and assigned only here, so each view reference stays fixed once bound.
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivItem1 = ivItem1;
        this.ivLabelVieww = ivLabelVieww;
        this.ivVideoIcon = ivVideoIcon;
        this.llVideoLuzhi = llVideoLuzhi;
        this.playbackRtStreamLoading = playbackRtStreamLoading;
        this.rlImgSave = rlImgSave;
        this.rtsPlay = rtsPlay;
        this.streamView = streamView;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvLabelXY = tvLabelXY;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds {@link ActivityPlaybackBinding} to the given {@link View}s.
     *
     * @param rootView the parent {@link View} that contains the children to be bound
     * @return the new {@link ActivityPlaybackBinding} for the given child {@link View}s in the receiver {@link View}
     * @throws NullPointerException when any view is not found
     */
    @NonNull
    public static ActivityPlaybackBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so the error after the block can name exactly which view
        // was absent.
        int id;
        // The whole group of lookups sits in one labelled block. Any null result breaks to the
        // shared error path, and the constructor runs only when all thirteen views exist.
        missingId: {
            // The order of lookups decides which missing id is reported when more than one is
            // absent.
            id = R.id.iv_image;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_item_1;
            ImageView ivItem1 = rootView.findViewById(id);
            if (ivItem1 == null) {
                break missingId;
            }

            id = R.id.iv_label_vieww;
            // The declared type must match the class in the layout. A different widget class under
            // this id throws ClassCastException, not the missing-view error.
            ZoomImageView ivLabelVieww = rootView.findViewById(id);
            if (ivLabelVieww == null) {
                break missingId;
            }

            id = R.id.iv_video_icon;
            AppCompatImageView ivVideoIcon = rootView.findViewById(id);
            if (ivVideoIcon == null) {
                break missingId;
            }

            id = R.id.ll_video_luzhi;
            LinearLayoutCompat llVideoLuzhi = rootView.findViewById(id);
            if (llVideoLuzhi == null) {
                break missingId;
            }

            id = R.id.playback_rt_stream_loading;
            ContentLoadingProgressBar playbackRtStreamLoading = rootView.findViewById(id);
            if (playbackRtStreamLoading == null) {
                break missingId;
            }

            id = R.id.rl_img_save;
            RelativeLayout rlImgSave = rootView.findViewById(id);
            if (rlImgSave == null) {
                break missingId;
            }

            id = R.id.rts_play;
            AppCompatImageButton rtsPlay = rootView.findViewById(id);
            if (rtsPlay == null) {
                break missingId;
            }

            id = R.id.stream_view;
            // Same type rule: the element with this id must be an IjkVideoView or a subclass of
            // it.
            IjkVideoView streamView = rootView.findViewById(id);
            if (streamView == null) {
                break missingId;
            }

            id = R.id.tv_item_2;
            ImageView tvItem2 = rootView.findViewById(id);
            if (tvItem2 == null) {
                break missingId;
            }

            id = R.id.tv_item_3;
            ImageView tvItem3 = rootView.findViewById(id);
            if (tvItem3 == null) {
                break missingId;
            }

            id = R.id.tv_label_x_y;
            AppCompatTextView tvLabelXY = rootView.findViewById(id);
            if (tvLabelXY == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            AppCompatTextView tvVideoTime = rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws even after every child lookup
            // has succeeded.
            return new ActivityPlaybackBinding((RelativeLayout) rootView, ivImage, ivItem1,
                    ivLabelVieww, ivVideoIcon, llVideoLuzhi, playbackRtStreamLoading, rlImgSave,
                    rtsPlay, streamView, tvItem2, tvItem3, tvLabelXY, tvVideoTime);
        }
        // Resolves the numeric id to its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates {@link ActivityPlaybackBinding} for the given {@link LayoutInflater}.
     *
     * @param inflater the {@link LayoutInflater} to be used to inflate children
     * @return the new {@link ActivityPlaybackBinding} for the children inflated by the given {@link LayoutInflater}
     */
    @NonNull
    public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root has no parent until the caller attaches it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityPlaybackBinding} for the given {@link LayoutInflater}.
     * <p>
     * You may optionally attach the inflated children to a parent {@link ViewGroup}.
     *
     * @param inflater the {@link LayoutInflater} to be used to inflate {@link View}s
     * @param parent optional parent {@link ViewGroup} for the inflated views
     * @param attachToRoot whether to attach the inflated child {@link View}s to parent
     *     {@link ViewGroup}
     * @return the new {@link ActivityPlaybackBinding} for the given child {@link View}s in the receiver {@link View}
     */
    @NonNull
    public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing false keeps the inflated root as the return value and not the parent. The
        // parent, if given, still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_playback, parent, false);
        // Adding by hand afterwards means bind() always receives the layout root. A null parent
        // here requires attachToRoot to be false.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Throws NullPointerException if the inflated layout lacks any of the required ids.
        return bind(root);
    }
}
