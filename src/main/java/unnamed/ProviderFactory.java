/*
 * Creates a ProviderResult from a non-null context and request.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ProviderFactory {
 @NonNull
 ProviderResult createProvider(@NonNull Context context,
 @NonNull ProviderRequest request);
}
