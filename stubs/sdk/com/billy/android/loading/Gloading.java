// Small working replacement for the Gloading library (com.billy.android.loading), not on Maven Central: only the members the project calls.
package com.billy.android.loading;

import android.content.Context;
import android.view.View;

public class Gloading {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    /**
     * Builds the view shown for a status.
     */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    /**
     * What an adapter gets to build a status view: the context, the retry task and any data.
     */
    public static class Holder {
        private final Context context;
        private final Runnable retryTask;
        private final Object data;

        public Holder(Context context, Runnable retryTask, Object data) {
            this.context = context;
            this.retryTask = retryTask;
            this.data = data;
        }

        public Context getContext() {
            return context;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        public Object getData() {
            return data;
        }
    }
}
