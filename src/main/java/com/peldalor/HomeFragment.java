/*
 * Inflates fragment_home as the pager's first page; the class keeps no state and takes no
 * arguments, so newInstance only calls the constructor.
 */
package com.peldalor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The home tab at position 0: the site shortcuts of fragment_home, whose taps MainActivity handles.
 */
public class HomeFragment extends Fragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false returns the inflated view unattached, so that the fragment manager can add
        // it to container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
}
