/*
 * Drives MainActivity under Robolectric the way a user would and checks what each job leaves
 * behind: the fragment in R.id.fragment_content, its texts and lists, and the analytics and ad SDK
 * calls, which the tests read back from the log through ShadowLog. start() launches the activity
 * and keeps its controller, so that later tests can recreate it or replay its lifecycle. pick()
 * and open() both return the fragment or view that the assertions inspect, and tap() idles the
 * main looper so that posted work has run before anything is asserted.
 */
package com.velvevel.cheatforsims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** One test for each job of JOBS.md, then the branches of Cheats_screen that they rest on. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Set by start(); recreate() and the lifecycle replay in the later tests go through it, so
     * start() must run first.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velvevel.cheatforsims");
        // Fails early if the package's launcher intent no longer resolves to MainActivity, so
        // every test starts the app as the launcher would.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        return controller.get();
    }

    private static Fragment content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    private static void tap(View view) {
        view.performClick();
        // Clicks can post fragment transactions and callbacks; draining the main looper lets them
        // finish before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the start screen's button for the given part (1 to 4). */
    private static Fragment pick(MainActivity activity, int part) {
        // Relies on the start screen's root holding the four buttons as its first children, in
        // part order: part 3 taps child 2.
        tap(((ViewGroup) content(activity).getView()).getChildAt(part - 1));
        return content(activity);
    }

    /** Shows a Cheats_screen with the given arguments, as clickButtonN does. */
    private static View open(MainActivity activity, Bundle arguments) {
        Fragment fragment = new Cheats_screen();
        fragment.setArguments(arguments);
        // commitNow, unlike commit, creates the view at once, so getView() below returns it rather
        // than null.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitNow();
        return fragment.getView();
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Needs an exact match on the whole message, so "show: 1" does not match "show: 14".
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The child count must equal the number of codes, so extra or missing cards fail as well as
     * wrong text; each card holds the code at child 0 and an italic description at child 1.
     */
    private static void assertListed(View view, int values, int descriptions) {
        String[] codes = view.getResources().getStringArray(values);
        String[] texts = view.getResources().getStringArray(descriptions);
        ViewGroup cheats = view.findViewById(R.id.cheats);
        assertEquals(codes.length, cheats.getChildCount());
        for (int i = 0; i < codes.length; i++) {
            ViewGroup card = (ViewGroup) cheats.getChildAt(i);
            assertEquals(codes[i], ((TextView) card.getChildAt(0)).getText().toString());
            TextView description = (TextView) card.getChildAt(1);
            assertEquals(texts[i], description.getText().toString());
            assertEquals(Typeface.ITALIC, description.getTypeface().getStyle());
        }
    }

    @Test
    public void startActivatesAnalyticsAndAdsAndShowsStartScreen() {
        MainActivity activity = start();
        // Each line the SDK writes is the method name followed by what it was given.
        assertTrue(logged("YandexMetrica", "activate: YOUR_YANDEX_METRICA_API_KEY"));
        // 7 is INTERSTITIAL | BANNER | REWARDED_VIDEO (1 + 2 + 4), and 8 is BANNER_BOTTOM.
        assertTrue(logged("Appodeal", "initialize: 7"));
        assertTrue(logged("Appodeal", "show: 8"));
        assertTrue(content(activity) instanceof Start_screen);
    }

    @Test
    public void startScreenButtonsReachTheirParts() {
        MainActivity activity = start();
        for (int part = 1; part <= 4; part++) {
            assertEquals(part, pick(activity, part).getArguments().getInt("sims"));
            // Going back returns to the start screen, so the next pick finds its buttons again.
            activity.onBackPressed();
        }
    }

    @Test
    public void pickingAPartShowsItsCheatsOnTheBackStack() {
        MainActivity activity = start();
        assertTrue(pick(activity, 2) instanceof Cheats_screen);
        // 1 is INTERSTITIAL.
        assertTrue(logged("Appodeal", "show: 1"));
        assertTrue(logged("YandexMetrica", "reportEvent: cheatForSims:clickSims2"));
        // A recreated activity must restore both the cheats fragment and the back stack entry that
        // the next back press pops.
        activity = controller.recreate().get();
        assertTrue(content(activity) instanceof Cheats_screen);
        activity.onBackPressed();
        assertTrue(content(activity) instanceof Start_screen);
    }

    @Test
    public void cheatsListShowsThePartsCodesWithDescriptions() {
        View view = pick(start(), 3).getView();
        assertEquals("Sims 3", text(view, R.id.name_current_part));
        assertListed(view, R.array.code_values_s3, R.array.code_descriptions_s3);
    }

    @Test
    public void helpShowsThePartsHelpText() {
        View view = pick(start(), 4).getView();
        tap(view.findViewById(R.id.helpMe));
        assertTrue(logged("YandexMetrica", "reportEvent: cheatForSims:clickHelp"));
        // 4 is REWARDED_VIDEO.
        assertTrue(logged("Appodeal", "show: 4"));
        assertEquals(View.GONE, view.findViewById(R.id.helpMe).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.textHelp).getVisibility());
        assertEquals(view.getResources().getString(R.string.help_sims_4), text(view, R.id.textHelp));
    }

    @Test
    @Config(qualifiers = "tvdpi")
    public void loadedBannerPadsTheContentBy50dp() {
        MainActivity activity = start();
        float density = activity.getResources().getDisplayMetrics().density;
        // After BANNER_BOTTOM was shown, the banner reports a height of 50 once its callbacks are
        // set. At tvdpi the density is 1.33125, so 50 × 1.33125 = 66.5625, which rounds to 67 px.
        assertEquals(Math.round(50 * density), activity.findViewById(R.id.fragment_content).getPaddingBottom());
    }

    @Test
    public void showHelpOnlyLogs() {
        Cheats_screen cheats = (Cheats_screen) pick(start(), 1);
        // Clears the logs of the launch and the pick, so the size check counts only what showHelp
        // itself writes.
        ShadowLog.reset();
        cheats.showHelp(null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(1, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("showHelp: ", logs.get(0).msg);
    }

    @Test
    public void missingOrUnknownPartListsPartOne() {
        MainActivity activity = start();
        // With no arguments the screen falls back to part one, both in its title and in its lists.
        View view = open(activity, null);
        assertEquals("Sims 1", text(view, R.id.name_current_part));
        assertListed(view, R.array.code_values_s1, R.array.code_descriptions_s1);

        Bundle unknown = new Bundle();
        unknown.putInt("sims", 5);
        view = open(activity, unknown);
        // An unknown part keeps part one's lists but is titled with the app name, and its help
        // text stays empty.
        assertEquals(activity.getString(R.string.app_name), text(view, R.id.name_current_part));
        assertListed(view, R.array.code_values_s1, R.array.code_descriptions_s1);
        tap(view.findViewById(R.id.helpMe));
        assertEquals("", text(view, R.id.textHelp));
    }

    @Test
    public void secondStartListsTheCodesOnce() {
        View view = pick(start(), 2).getView();
        // A second start on the same view must not add the cards again; assertListed's count check
        // would catch a doubled list.
        controller.pause().stop().restart().start().resume();
        assertListed(view, R.array.code_values_s2, R.array.code_descriptions_s2);
    }
}
