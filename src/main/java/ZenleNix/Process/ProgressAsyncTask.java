/*
 * Wraps AsyncTask so a subclass only supplies two methods: onDoing, which runs on a worker thread,
 * and onTaskComplete, which runs afterward on the main thread and always receives null.
 */
package ZenleNix.Process;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs onDoing off the main thread, then onTaskComplete on it.
 */
public abstract class ProgressAsyncTask extends AsyncTask<Void, Void, Void> {
    protected Context context;

    public ProgressAsyncTask(Context context) {
        this.context = context;
    }

    public abstract void onDoing();

    public abstract void onTaskComplete(Void result);

    @Override
    protected Void doInBackground(Void... voids) {
        onDoing();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onTaskComplete(result);
    }
}
