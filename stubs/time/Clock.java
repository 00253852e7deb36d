// Stand-in for a library's clock (not available here).
package time;

public final class Clock {
    public Clock(int kind) {
    }
}
