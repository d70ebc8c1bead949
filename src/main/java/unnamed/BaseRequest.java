/*
 * Holds the context and the payload, both stored as given, for subclasses, which only have to
 * supply the URL.
 */
package unnamed;

import android.content.Context;

/** A request to the product's API: the data it sends ({@code T}) for an answer of {@code V}, at its URL. */
public abstract class BaseRequest<T, V> {
    protected final Context context;
    protected final T data;

    public BaseRequest(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    public abstract String getURL();
}
