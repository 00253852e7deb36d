// Stand-in for Firebase Remote Config's merged task lambdas (not available here).
package steps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class TaskStep implements SuccessContinuation<ConfigContainer, Void> {
    public final int kind;

    public TaskStep(int kind) {
        this.kind = kind;
    }

    /** Kind 4: the defaults were stored; nothing follows. */
    @Override
    public Task<Void> then(ConfigContainer result) {
        return Tasks.forResult(null);
    }
}
