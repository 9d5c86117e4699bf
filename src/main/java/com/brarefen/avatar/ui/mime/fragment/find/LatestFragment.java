/*
 * Inflates a layout that holds an image gallery and, once the view exists, gives the gallery a
 * fixed keyword and starts its first load.
 */
package com.brarefen.avatar.ui.mime.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brarefen.avatar.databinding.FragmentLatestBinding;

public class LatestFragment extends Fragment {
    private FragmentLatestBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLatestBinding.inflate(inflater);
        return binding.getRoot();
    }

    private static final String keyWord = "欧美";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyword is set before firstLoad is called. Both run in onViewCreated, after binding
        // was inflated in onCreateView.
        binding.imageGallery.setKeyWord(keyWord);
        binding.imageGallery.firstLoad();
    }
}
