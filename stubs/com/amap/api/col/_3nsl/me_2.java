package com.amap.api.col._3nsl;

/**
 * Stand-in for the map SDK's internal core exception (its obfuscated package has no legal Java name):
 * what the SDK's log setup throws for an unusable SDK description.
 */
public class me_2 extends Exception {

    public me_2(String message) {
        super(message);
    }
}
