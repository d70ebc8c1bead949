/*
 * Shows that LocationServiceResultContract.parseResult answers from the app's location-permission
 * state rather than from the result code.
 */
package com.zallerix.map.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.zallerix.map.activity.resultcontract.LocationServiceResultContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceResultContractTest {

    @Test
    public void resultSaysWhetherTheLocationPermissionIsGranted() {
        LocationServiceResultContract contract = new LocationServiceResultContract();
        // RESULT_OK before any grant still gives false.
        assertFalse(contract.parseResult(Activity.RESULT_OK, null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Once only the coarse permission is granted, even RESULT_CANCELED gives true.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, null));
    }
}
