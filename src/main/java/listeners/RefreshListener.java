package listeners;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import lang.Outcome;

/**
 * One listener class for several owners, told apart by kind. Kind 20: the consent load's failure
 * callback, resuming the waiting continuation with a failed Result.
 */
public final class RefreshListener implements Function1<Object, Unit> {
    public final Object a;
    public final int b;

    public RefreshListener(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    @Override
    public Unit invoke(Object error) {
        ((Continuation) this.a).resumeWith(Outcome.box(ResultKt.createFailure((Throwable) error)));
        return Unit.INSTANCE;
    }
}
