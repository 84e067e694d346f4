// Stand-in for androidx.core's ContextCompat (androidx.core.content), for the build and tests only; not shipped.
package androidx.core.content;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextCompat {

    private ContextCompat() {
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
