/*
 * Parses a one-layer composition from inline JSON synchronously, installs it on the caller's
 * drawable, then hands that single layer model to BaseLayer.forModel together with the same
 * drawable and composition.
 */
package com.airbnb.lottie.model.layer;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

/** Test helper: a layer of a parsed composition (Lottie builds layers through a package-private factory). */
public final class TestLayers {

    private TestLayers() {
    }

    public static BaseLayer nullLayer(LottieDrawable drawable) {
        String json = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,"
                + "\"layers\":[{\"ty\":3,\"nm\":\"holder\",\"ind\":1,\"ip\":0,\"op\":60,\"st\":0,\"ks\":{}}]}";
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(json, null).getValue();
        drawable.setComposition(composition);
        // Index 0 is the only layer the JSON declares.
        return BaseLayer.forModel(composition.getLayers().get(0), drawable, composition);
    }
}
