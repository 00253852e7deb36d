// Stand-in for a library's result handler type (not available here).
package handlers;

public interface ResultHandler {
}
