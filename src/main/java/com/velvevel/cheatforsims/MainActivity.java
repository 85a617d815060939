/*
 * Hosts one content frame that switches between a start screen and the cheat list for a chosen
 * game part. onCreate first activates analytics and the ad SDK, then shows the bottom banner and
 * inserts Start_screen only on first creation. Each clickButton handler shows an interstitial and
 * reports a numbered event. It then replaces the frame with a Cheats_screen carrying its number
 * under the "sims" key that Cheats_screen reads. Each replacement is added to the back stack, so
 * Back returns to the previous screen.
 */
package com.velvevel.cheatforsims;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.yandex.metrica.YandexMetrica;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YandexMetrica.activate(getApplicationContext(), "YOUR_YANDEX_METRICA_API_KEY");
        YandexMetrica.enableActivityAutoTracking(this.getApplication());

        String appKey = "YOUR_APPODEAL_APP_KEY";
        // The ad types are OR-ed into one bitmask covering the banner shown next, the
        // interstitials in the click handlers and the rewarded video in Cheats_screen.
        Appodeal.initialize(this,appKey,Appodeal.INTERSTITIAL | Appodeal.BANNER | Appodeal.REWARDED_VIDEO);
        Appodeal.show(this, Appodeal.BANNER_BOTTOM);

        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores what was shown and its back stack. With no
        // back stack entry, Back from here leaves the activity.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new Start_screen()).commit();
        }


        // The callback looks up the frame with findViewById, so it depends on setContentView
        // having already run above.
        Appodeal.setBannerCallbacks(new BannerCallbacks() {
            @Override
            public void onBannerLoaded(int i, boolean b) {
                // leave 50dp at the bottom so the banner does not cover the content
                float scale = getResources().getDisplayMetrics().density;
                // Adding 0.5 before the cast rounds to the nearest pixel: at density 0.75, 37.5 +
                // 0.5 = 38, where plain truncation would give 37.
                int dpAsPixels = (int) (50*scale + 0.5f);
                FrameLayout fr = findViewById(R.id.fragment_content);
                // This replaces any earlier padding on the frame. The padding stays after later
                // failures because the other callbacks are empty.
                fr.setPadding(0,0,0,dpAsPixels);
            }

            @Override
            public void onBannerFailedToLoad() {

            }

            @Override
            public void onBannerShown() {

            }

            @Override
            public void onBannerClicked() {

            }
        });

    }

    public void clickButton1(View view){
        Appodeal.show(this, Appodeal.INTERSTITIAL);
        YandexMetrica.reportEvent("cheatForSims:clickSims1");
        Bundle bundle = new Bundle();
        bundle.putInt("sims", 1);
        Fragment fragment = new Cheats_screen();
        fragment.setArguments(bundle);
        // commit schedules the transaction rather than running it at once, so the new fragment's
        // onStart comes later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,fragment).addToBackStack(null).commit();
    }

    public void clickButton2(View view){
        Appodeal.show(this, Appodeal.INTERSTITIAL);
        YandexMetrica.reportEvent("cheatForSims:clickSims2");
        Bundle bundle = new Bundle();
        bundle.putInt("sims", 2);
        Fragment fragment = new Cheats_screen();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,fragment).addToBackStack(null).commit();
    }

    public void clickButton3(View view){
        Appodeal.show(this, Appodeal.INTERSTITIAL);
        YandexMetrica.reportEvent("cheatForSims:clickSims3");
        Bundle bundle = new Bundle();
        bundle.putInt("sims", 3);
        Fragment fragment = new Cheats_screen();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,fragment).addToBackStack(null).commit();
    }

    public void clickButton4(View view){
        Appodeal.show(this, Appodeal.INTERSTITIAL);
        YandexMetrica.reportEvent("cheatForSims:clickSims4");
        Bundle bundle = new Bundle();
        bundle.putInt("sims", 4);
        Fragment fragment = new Cheats_screen();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,fragment).addToBackStack(null).commit();

    }
}
