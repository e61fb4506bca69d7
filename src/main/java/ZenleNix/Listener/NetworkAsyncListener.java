/*
 * Callback receiving a network request's result text or its error message.
 */
package ZenleNix.Listener;

public interface NetworkAsyncListener {
    void OnSuccess(String Result);

    void OnError(String ErrorMessage);
}
