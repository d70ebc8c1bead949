package com.amap.api.col._3nsl;

/**
 * Stand-in for the navigation SDK's internal search exception (its obfuscated package has no legal
 * Java name): a failed POI search with the search service's error code.
 */
public class fi extends Exception {

    private final int errorCode;

    public fi(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /** The search service's error code. */
    public int b() {
        return errorCode;
    }
}
