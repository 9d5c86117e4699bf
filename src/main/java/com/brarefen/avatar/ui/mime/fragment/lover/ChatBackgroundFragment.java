/*
 * Shows a gallery of chat background images: once the view exists, it gives the gallery view a
 * fixed keyword and the BACKGROUND image type, then asks it to load.
 */
package com.brarefen.avatar.ui.mime.fragment.lover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.databinding.FragmentChatBackgroundBinding;

public class ChatBackgroundFragment extends Fragment {

    private static final String keyWord = "聊天背景";

    private FragmentChatBackgroundBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatBackgroundBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.imageGallery.setKeyWord(keyWord);
        binding.imageGallery.setImgType(ImgType.BACKGROUND);
        // Runs after both setters, so the keyword and type are in place when the first load
        // starts.
        binding.imageGallery.firstLoad();
    }


}
