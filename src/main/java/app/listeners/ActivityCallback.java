package app.listeners;

import com.GalriNo.logomaker.MainActivity;

import app.errors.TaskError;
import app.tasks.TaskListener;
import app.tasks.TaskResult;

public final class ActivityCallback extends TaskListener
{
    public final MainActivity activity;

    public ActivityCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(final TaskError taskError) {
        // Failure clears any earlier result so a stale ad is not used.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(final Object o) {
        // Anything other than a TaskResult throws ClassCastException here.
        this.activity.interstitialAd = (TaskResult)o;
    }
}
