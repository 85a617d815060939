/*
 * Shows the cheat codes for one game part, chosen by the integer "sims" argument from 1 to 4, or 1
 * when no arguments are set. The layout is inflated in onCreateView, but all content is filled in
 * onStart. onStart picks the matching title and pair of string arrays and builds one card per code
 * in the cheats container. It also sets the help button to request a rewarded video ad and reveal
 * the help text for the same part.
 */
package com.velvevel.cheatforsims;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.yandex.metrica.YandexMetrica;

public class Cheats_screen extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cheats_screen, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView is null when no view was created, and then nothing is filled in.
        View view = getView();
        if (view!=null){
            final TextView name_current_part = view.findViewById(R.id.name_current_part);
            Bundle bundle =getArguments();
            int simsChart=1;
            if(bundle!=null){
                 // A missing key also falls back to 1, the same default used when no bundle was
                 // set.
                 simsChart=bundle.getInt("sims",1);
            }
            final TextView textHelp = view.findViewById(R.id.textHelp);
            // simsChart is reassigned above, so the anonymous listener cannot capture it; this
            // final copy holds the same value.
            final int simsChartForHelp = simsChart;
            final Button helpMe = view.findViewById(R.id.helpMe);
            helpMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YandexMetrica.reportEvent("cheatForSims:clickHelp");
                    // The text is revealed in the same click without waiting for any ad callback,
                    // so it appears whether or not an ad plays. Hiding the button limits the help
                    // to one use for this view.
                    Appodeal.show(getActivity(), Appodeal.REWARDED_VIDEO);
                    helpMe.setVisibility(View.GONE);
                    // A value outside 1 to 4 sets no text here, but textHelp is still made visible
                    // with its layout text.
                    if(simsChartForHelp==1){
                        textHelp.setText(R.string.help_sims_1);
                    }
                    if(simsChartForHelp==2){
                        textHelp.setText(R.string.help_sims_2);
                    }
                    if(simsChartForHelp==3){
                        textHelp.setText(R.string.help_sims_3);
                    }
                    if(simsChartForHelp==4){
                        textHelp.setText(R.string.help_sims_4);
                    }
                    textHelp.setVisibility(View.VISIBLE);
                }
            });

            LinearLayout cheatsLayout = view.findViewById(R.id.cheats);
            // The part-1 arrays are loaded first, so an unmatched simsChart still lists part 1 and
            // leaves the title as the layout set it.
            String[]codeValues = getResources().getStringArray(R.array.code_values_s1);
            String [] codeDescription = getResources().getStringArray(R.array.code_descriptions_s1);
            if(simsChart==1){
                codeValues=getResources().getStringArray(R.array.code_values_s1);
                codeDescription = getResources().getStringArray(R.array.code_descriptions_s1);
                name_current_part.setText(R.string.sims_part_1);
            }else
            if(simsChart==2){
                codeValues=getResources().getStringArray(R.array.code_values_s2);
                codeDescription = getResources().getStringArray(R.array.code_descriptions_s2);
                name_current_part.setText(R.string.sims_part_2);
            }else
            if(simsChart==3){
                codeValues=getResources().getStringArray(R.array.code_values_s3);
                codeDescription = getResources().getStringArray(R.array.code_descriptions_s3);
                name_current_part.setText(R.string.sims_part_3);
            }else
            if(simsChart==4){
                codeValues=getResources().getStringArray(R.array.code_values_s4);
                codeDescription = getResources().getStringArray(R.array.code_descriptions_s4);
                name_current_part.setText(R.string.sims_part_4);
            }

            // onStart runs again after the app returns to the foreground; avoid listing the cheats twice
            cheatsLayout.removeAllViews();
            // This converts dp to pixels, and (int) truncates: at density 1.5, 20dp becomes 30px
            // and 5dp becomes 7px.
            float d = view.getContext().getResources().getDisplayMetrics().density;
            // Descriptions are read at the same index as codes, so each description array must be
            // at least as long as its value array, or ArrayIndexOutOfBoundsException is thrown.
            for(int i=0;i<codeValues.length;i++){
                LinearLayout cheatInstance = new LinearLayout(view.getContext());
                cheatInstance.setOrientation(LinearLayout.VERTICAL);
                cheatInstance.setPadding((int)(20*d),(int) (10*d),(int)(20*d),(int)(10*d));
                cheatInstance.setBackgroundColor(Color.parseColor("#ffffff"));
                LinearLayout.LayoutParams paramsForCheatInstance = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 10dp top and bottom margins add up, so neighbouring cards sit 20dp apart.
                paramsForCheatInstance.setMargins(0,(int)(10*d),0,(int)(10*d));
                cheatInstance.setLayoutParams(paramsForCheatInstance);
                TextView code = new TextView(view.getContext());
                code.setText(codeValues[i]);
                code.setTextColor(Color.parseColor("#ffffff"));
                code.setBackgroundColor(Color.parseColor("#995280"));
                code.setPadding((int)(5*d),(int) (5*d),(int)(5*d),(int)(5*d));
                LinearLayout.LayoutParams paramsForCode = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                paramsForCode.setMargins(0,(int)(10*d),0,(int)(10*d));
                code.setLayoutParams(paramsForCode);
                TextView description = new TextView(view.getContext());
                description.setText(codeDescription[i]);
                description.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                cheatInstance.addView(code);
                cheatInstance.addView(description);
                cheatsLayout.addView(cheatInstance);

            }
        }
    }

    /**
     * Only writes a debug log entry and does nothing with the view passed in.
     */
    public void showHelp(View view){
        Log.d("!!!!!!!!!!!!!!!!!!!!!!!", "showHelp: ");
    }
}
