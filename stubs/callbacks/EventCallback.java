// Stand-in for a library's merged event callback interface (not available here).
package callbacks;

public interface EventCallback {
}
