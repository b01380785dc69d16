/*
 * Bottom sheet for creating an album or renaming the one passed in, sharing one name field and
 * confirm button for both. With no album, it prefills a default name and builds a fresh entity. On
 * confirm, the name is checked for emoji, stored on the entity and written through DBManager. Then
 * the caller's click listener is told and the sheet closes.
 */
package com.lorvalin.mic.album.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.dialog.BaseBottomSheetDialog;
import com.lorvalin.baselibrary.utils.StringUtil;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.databinding.DialogAlbumBinding;

import app.media.ToastHelper2;

public class AlbumDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public AlbumEntity album;
    /**
     * An album whose id equals this value is inserted on confirm; any other id is updated.
     */
    public static final int DEFAULT_ID = 0;

    public AlbumDialog(AlbumEntity album) {
        this.album = album;
    }

    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogAlbumBinding.inflate(inflater, container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        ((DialogAlbumBinding) bindView).btnCancel.setOnClickListener(this);
        ((DialogAlbumBinding) bindView).btnConfirm.setOnClickListener(this);

        // In both branches the cursor goes to the end of the prefilled name, so typing appends to
        // it.
        if (album == null) {
            ((DialogAlbumBinding) bindView).tvTitle.setText(R.string.new_album);
            ((DialogAlbumBinding) bindView).etName.setText(R.string.new_album);
            String text = ((DialogAlbumBinding) bindView).etName.getText().toString();
            ((DialogAlbumBinding) bindView).etName.setSelection(text.length());
            album = new AlbumEntity("", 2, 0);
        } else {
            ((DialogAlbumBinding) bindView).tvTitle.setText(R.string.rename);
            ((DialogAlbumBinding) bindView).etName.setText(album.getAlbumName());
            ((DialogAlbumBinding) bindView).etName.setSelection(album.getAlbumName().length());
        }

        ((DialogAlbumBinding) bindView).etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher is added after prefilling, so the button state changes only on
                // edits; clearing the field disables confirm at half opacity, and any character
                // restores it.
                if (charSequence.toString().length() == 0) {
                    ((DialogAlbumBinding) bindView).btnConfirm.setEnabled(false);
                    ((DialogAlbumBinding) bindView).btnConfirm.setAlpha(0.5f);
                } else {
                    ((DialogAlbumBinding) bindView).btnConfirm.setEnabled(true);
                    ((DialogAlbumBinding) bindView).btnConfirm.setAlpha(1f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            String albumName = ((DialogAlbumBinding) bindView).etName.getText().toString();
            // Rejecting an emoji leaves the dialog open with the typed name and the album entity
            // untouched.
            if (StringUtil.containsEmoji(albumName)) {
                ToastHelper2.showErrorToast(this.getActivity(), getString(R.string.contains_special));
                return;
            }
            album.setAlbumName(albumName);
            // Insert or update is chosen only by id, so a new entity built above is inserted only
            // if its id is DEFAULT_ID.
            if(album.getAlbumId() == DEFAULT_ID)
                DBManager.getInstance().insertNewAlbum(album);
            else
                DBManager.getInstance().updateAlbum(album);

            // The caller's listener runs after the database call returns and before the dialog
            // closes.
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            // dismissAllowingStateLoss closes the sheet even if the host's state has already been
            // saved.
            this.dismissAllowingStateLoss();

        } else if (view.getId() == R.id.btn_cancel) {
            this.dismissAllowingStateLoss();
        }

    }
}
