package com.kwad.sdk;

/**
 * Stand-in for an ad SDK's R class, which no registry serves. The code names the resource id
 * 0x7f03000d through it: in the navigation SDK that id is its layout amap_navi_lbs_foridden_tip_pop,
 * the pop-up that holds its forbidden-tip view. The number keeps its value.
 */
public final class R {

    private R() {
    }

    public static final class attr {
        public static final int actionLayout = 0x7f03000d;

        private attr() {
        }
    }
}
