/*
 * Success carries the typed result; failure carries only a message.
 */
package unnamed;

/** The answer of a request: its result, or the failure's message. */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFail(String message);
}
