/*
 * Application subclass that builds the Dagger GeneralComponent in onCreate, caches one analytics
 * Tracker per TrackerName, and holds a single event Bus for the process. getGeneralComponent
 * returns null until onCreate has run.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import android.support.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashMap;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class MineCraftApp extends MultiDexApplication {
    GeneralComponent generalComponent;

    public GeneralComponent getGeneralComponent() {
        return generalComponent;
    }

    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    /**
     * ThreadEnforcer.ANY lets events be posted and handlers registered from any thread, not only
     * the main one.
     */
    Bus mBus = new Bus(ThreadEnforcer.ANY);

    @Override
    public void onCreate() {
        super.onCreate();
        generalComponent = DaggerGeneralComponent.builder()
                .generalModule(new GeneralModule()).build();
    }

    /**
     * Synchronized so two threads cannot both create a tracker for one name; mGALink is used only
     * for APP_TRACKER and only on its first call, after which the cached tracker is returned
     * whatever link is passed.
     */
    synchronized public Tracker getTracker(TrackerName trackerId, String mGALink) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            Tracker t = (trackerId == TrackerName.APP_TRACKER) ? analytics.newTracker(mGALink)
                    : (trackerId == TrackerName.GLOBAL_TRACKER) ? analytics.newTracker(R.xml.global_tracker)
                    : analytics.newTracker(R.xml.ecommerce_tracker);
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }
    public Bus getBus(){
        return mBus;
    }
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }
}
