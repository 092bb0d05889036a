/*
 * Callback reporting a task's outcome as a success flag and message text.
 */
package pk.gov.valletia.sis.listeners;

public interface ITaskResultListener {

    void onResult(boolean success, String message);
}
