// Stand-in for Firebase Remote Config's merged task lambdas (not available here).
package steps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigValues;

public final class TaskStep implements SuccessContinuation<ConfigValues, Void> {
    public final int kind;

    public TaskStep(int kind) {
        this.kind = kind;
    }

    /** Kind 4: the defaults were stored; nothing follows. */
    @Override
    public Task<Void> then(ConfigValues result) {
        return Tasks.forResult(null);
    }
}
