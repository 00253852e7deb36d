// Stand-in for a library's task source type (not available here).
package tasks;

public interface TaskSource {
}
