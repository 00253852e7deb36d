// Stand-in for a library's merged listener adapter interface (not available here).
package adapters;

public interface ListenerAdapter {
}
