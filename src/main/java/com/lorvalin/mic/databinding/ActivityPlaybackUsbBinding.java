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
import com.serenegiant.widget.AspectRatioTextureView;

/**
 * Builds the {@link ActivityPlaybackUsbBinding} layout from a {@link LayoutInflater}.
 */
public final class ActivityPlaybackUsbBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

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

    @NonNull
    public final AspectRatioTextureView video;

    private ActivityPlaybackUsbBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull AppCompatImageView ivVideoIcon, @NonNull LinearLayoutCompat llVideoLuzhi,
            @NonNull ContentLoadingProgressBar playbackRtStreamLoading,
            @NonNull RelativeLayout rlImgSave, @NonNull AppCompatImageButton rtsPlay,
            @NonNull ImageView tvFangDa, @NonNull AppCompatTextView tvLabelXY,
            @NonNull ImageView tvPic, @NonNull ImageView tvRecord, @NonNull ImageView tvSuoXiao,
            @NonNull TextView tvTimeNum, @NonNull AppCompatTextView tvVideoTime,
            @NonNull AspectRatioTextureView video) {
        // Each field is final and set only here, so each bound reference stays fixed for the life
        // of the binding.
        this.rootView = rootView;
        this.ivBack = ivBack;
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
        this.video = video;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds {@link ActivityPlaybackUsbBinding} to the given {@link View}s.
     *
     * @param rootView the parent {@link View} that contains the children to be bound
     * @return the new {@link ActivityPlaybackUsbBinding} for the given child {@link View}s in the receiver {@link View}
     * @throws NullPointerException when any view is not found
     */
    @NonNull
    public static ActivityPlaybackUsbBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the error path can report which view was
        // missing.
        int id;
        // Any null lookup breaks out of this block. The constructor is reached only when all
        // fifteen views were found.
        missingId: {
            // Lookup order fixes which missing id is reported when several are absent.
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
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
            TextView tvTimeNum = rootView.findViewById(id);
            if (tvTimeNum == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            AppCompatTextView tvVideoTime = rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            id = R.id.video;
            // The element with this id must be an AspectRatioTextureView or a subclass of it. Any
            // other class throws ClassCastException.
            AspectRatioTextureView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast fails after every child
            // lookup has passed.
            return new ActivityPlaybackUsbBinding((RelativeLayout) rootView, ivBack, ivVideoIcon,
                    llVideoLuzhi, playbackRtStreamLoading, rlImgSave, rtsPlay, tvFangDa,
                    tvLabelXY, tvPic, tvRecord, tvSuoXiao, tvTimeNum, tvVideoTime, video);
        }
        // Converts the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates {@link ActivityPlaybackUsbBinding} for the given {@link LayoutInflater}.
     *
     * @param inflater the {@link LayoutInflater} to be used to inflate children
     * @return the new {@link ActivityPlaybackUsbBinding} for the children inflated by the given {@link LayoutInflater}
     */
    @NonNull
    public static ActivityPlaybackUsbBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityPlaybackUsbBinding} for the given {@link LayoutInflater}.
     * <p>
     * You may optionally attach the inflated children to a parent {@link ViewGroup}.
     *
     * @param inflater the {@link LayoutInflater} to be used to inflate {@link View}s
     * @param parent optional parent {@link ViewGroup} for the inflated views
     * @param attachToRoot whether to attach the inflated child {@link View}s to parent
     *     {@link ViewGroup}
     * @return the new {@link ActivityPlaybackUsbBinding} for the given child {@link View}s in the receiver {@link View}
     */
    @NonNull
    public static ActivityPlaybackUsbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // false keeps the returned view as the layout root rather than the parent. The parent is
        // used only for layout params.
        View root = inflater.inflate(R.layout.activity_playback_usb, parent, false);
        // Manual attachment after inflating means bind() always works on the inflated root.
        // attachToRoot true needs a non-null parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Fails with NullPointerException when any required id is absent from the inflated layout.
        return bind(root);
    }
}
