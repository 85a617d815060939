package com.velvevel.cheatforsims;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one button for each part; their taps reach MainActivity.clickButton1 .. clickButton4
 * through android:onClick in the layout.
 */
public class Start_screen extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start_screen, container, false);
    }
}
