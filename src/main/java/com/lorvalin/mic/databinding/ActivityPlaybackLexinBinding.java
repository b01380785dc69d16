package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.jieli.view.ZoomImageView;

/**
 * Builds the {@link ActivityPlaybackLexinBinding} layout from a {@link LayoutInflater}.
 */
public final class ActivityPlaybackLexinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AppCompatImageView ivImage;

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
    public final ImageView tvFangDa;

    @NonNull
    public final AppCompatTextView tvLabelXY;

    @NonNull
    public final ImageView tvPic;

    @NonNull
    public final ImageView tvRecord;

    @NonNull
    public final ImageView tvSuoXiao;

    @NonNull
    public final TextView tvTimeNum;

    @NonNull
    public final AppCompatTextView tvVideoTime;

    private ActivityPlaybackLexinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull AppCompatImageView ivImage, @NonNull ZoomImageView ivLabelVieww,
            @NonNull AppCompatImageView ivVideoIcon, @NonNull LinearLayoutCompat llVideoLuzhi,
            @NonNull ContentLoadingProgressBar playbackRtStreamLoading,
            @NonNull RelativeLayout rlImgSave, @NonNull AppCompatImageButton rtsPlay,
            @NonNull ImageView tvFangDa, @NonNull AppCompatTextView tvLabelXY,
            @NonNull ImageView tvPic, @NonNull ImageView tvRecord, @NonNull ImageView tvSuoXiao,
            @NonNull TextView tvTimeNum, @NonNull AppCompatTextView tvVideoTime) {
        // Final fields are assigned once here, so the bound views cannot be swapped later.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivLabelVieww = ivLabelVieww;
        this.ivVideoIcon = ivVideoIcon;
        this.llVideoLuzhi = llVideoLuzhi;
        this.playbackRtStreamLoading = playbackRtStreamLoading;
        this.rlImgSave = rlImgSave;
        this.rtsPlay = rtsPlay;
        this.tvFangDa = tvFangDa;
        this.tvLabelXY = tvLabelXY;
        this.tvPic = tvPic;
        this.tvRecord = tvRecord;
        this.tvSuoXiao = tvSuoXiao;
        this.tvTimeNum = tvTimeNum;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds {@link ActivityPlaybackLexinBinding} to the given {@link View}s.
     *
     * @param rootView the parent {@link View} that contains the children to be bound
     * @return the new {@link ActivityPlaybackLexinBinding} for the given child {@link View}s in the receiver {@link View}
     * @throws NullPointerException when any view is not found
     */
    @NonNull
    public static ActivityPlaybackLexinBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id that came back null.
        int id;
        // A labelled block replaces sixteen separate throws. Any failed lookup jumps past the
        // return to the single error path below.
        missingId: {
            // These ids mix camelCase and snake_case names. Each must match the layout entry
            // exactly, and renaming one in the layout makes this lookup fail.
            id = R.id.ivBack;
            // findViewById also matches the root itself, not only its children.
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_label_vieww;
            // The element under this id must be a ZoomImageView or a subclass of it. A different
            // class fails with ClassCastException, not with the missing-view message.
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

            id = R.id.tvFangDa;
            ImageView tvFangDa = rootView.findViewById(id);
            if (tvFangDa == null) {
                break missingId;
            }

            id = R.id.tv_label_x_y;
            AppCompatTextView tvLabelXY = rootView.findViewById(id);
            if (tvLabelXY == null) {
                break missingId;
            }

            id = R.id.tvPic;
            ImageView tvPic = rootView.findViewById(id);
            if (tvPic == null) {
                break missingId;
            }

            id = R.id.tvRecord;
            ImageView tvRecord = rootView.findViewById(id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tvSuoXiao;
            ImageView tvSuoXiao = rootView.findViewById(id);
            if (tvSuoXiao == null) {
                break missingId;
            }

            id = R.id.tvTimeNum;
            // The declared TextView type accepts any subclass in the layout.
            TextView tvTimeNum = rootView.findViewById(id);
            if (tvTimeNum == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            AppCompatTextView tvVideoTime = rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. Any other root type throws
            // ClassCastException here.
            return new ActivityPlaybackLexinBinding((RelativeLayout) rootView, ivBack, ivImage,
                    ivLabelVieww, ivVideoIcon, llVideoLuzhi, playbackRtStreamLoading, rlImgSave,
                    rtsPlay, tvFangDa, tvLabelXY, tvPic, tvRecord, tvSuoXiao, tvTimeNum,
                    tvVideoTime);
        }
        // Gives the full resource name of the first absent view, in lookup order, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates {@link ActivityPlaybackLexinBinding} for the given {@link LayoutInflater}.
     *
     * @param inflater the {@link LayoutInflater} to be used to inflate children
     * @return the new {@link ActivityPlaybackLexinBinding} for the children inflated by the given {@link LayoutInflater}
     */
    @NonNull
    public static ActivityPlaybackLexinBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view. The caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityPlaybackLexinBinding} for the given {@link LayoutInflater}.
     * <p>
     * You may optionally attach the inflated children to a parent {@link ViewGroup}.
     *
     * @param inflater the {@link LayoutInflater} to be used to inflate {@link View}s
     * @param parent optional parent {@link ViewGroup} for the inflated views
     * @param attachToRoot whether to attach the inflated child {@link View}s to parent
     *     {@link ViewGroup}
     * @return the new {@link ActivityPlaybackLexinBinding} for the given child {@link View}s in the receiver {@link View}
     */
    @NonNull
    public static ActivityPlaybackLexinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is false here, so inflate returns the layout root that bind() needs. The
        // parent, when non-null, still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_playback_lexin, parent, false);
        // Attaching after inflating keeps the returned binding rooted at the inflated view. parent
        // must be non-null when attachToRoot is true.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Throws NullPointerException if the layout lacks any required id. The view may already be
        // attached to parent by then.
        return bind(root);
    }
}
