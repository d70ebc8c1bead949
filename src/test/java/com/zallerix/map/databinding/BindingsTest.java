/*
 * Checks the view-binding classes against the real layouts through all three entry points: inflate
 * without a parent, inflate into a parent, and bind to an already inflated view. It also checks
 * the exception bind throws when a required view is absent.
 */
package com.zallerix.map.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallerix.map.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Inflation goes through a ContextThemeWrapper so the layouts resolve AppTheme's attributes.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void bindingsInflateOrBindTheirLayouts() {
        ActivityRouteBinding route = ActivityRouteBinding.inflate(inflater);
        assertEquals(R.id.edtEnd, route.edtEnd.getId());
        assertEquals(R.id.ivRouteReverse, route.ivRouteReverse.getId());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Attaching to the parent makes the root its first child, and that root is the
        // clPermission field itself.
        ActivityPermissionBinding permission = ActivityPermissionBinding.inflate(inflater, parent, true);
        assertSame(permission.getRoot(), parent.getChildAt(0));
        assertSame(permission.getRoot(), permission.clPermission);
        assertEquals(R.id.tv_permission_description, permission.tvPermissionDescription.getId());

        View home = inflater.inflate(R.layout.fragment_home, null);
        // bind() only looks up the ids in a view that is already inflated.
        FragmentHomeBinding homeBinding = FragmentHomeBinding.bind(home);
        assertEquals(R.id.navi_view, homeBinding.naviView.getId());
        assertEquals(R.id.tv_app_name, homeBinding.tvAppName.getId());
    }

    @Test
    public void aMissingViewIsReportedByItsResourceName() {
        ConstraintLayout empty = new ConstraintLayout(RuntimeEnvironment.getApplication());
        // An empty ConstraintLayout has none of the ids, so bind throws a NullPointerException
        // carrying the full resource name of the first view it fails to find.
        NullPointerException route = assertThrows(NullPointerException.class, () -> ActivityRouteBinding.bind(empty));
        assertEquals("com.zallerix.map:id/clAddress", route.getMessage());
        NullPointerException home = assertThrows(NullPointerException.class, () -> FragmentHomeBinding.bind(empty));
        assertEquals("com.zallerix.map:id/btn_locate", home.getMessage());
    }
}
