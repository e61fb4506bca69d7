// Stand-in for Google Analytics' Tracker (not served here): records nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
    }

    /**
     * Drops the hit here; the real tracker dispatches it.
     */
    public void send(Map<String, String> hit) {
    }
}
