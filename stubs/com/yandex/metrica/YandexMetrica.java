package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the YandexMetrica analytics SDK, whose real activate refuses the app's placeholder
 * key and whose server can't be reached here: each call only logs what it got.
 */
public class YandexMetrica {

    public static void activate(Context context, String apiKey) {
        Log.d("YandexMetrica", "activate: " + apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.d("YandexMetrica", "enableActivityAutoTracking");
    }

    public static void reportEvent(String eventName) {
        Log.d("YandexMetrica", "reportEvent: " + eventName);
    }
}
