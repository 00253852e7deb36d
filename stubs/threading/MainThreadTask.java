// Stand-in for androidx.sqlite's database reference holder, which is not public.
package threading;

public final class MainThreadTask {
    public Object ref;
}
