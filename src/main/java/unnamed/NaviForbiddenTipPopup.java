/*
 * Shows navigation tips in a popup window that is full width, 60 dp tall and never takes focus:
 * traffic incidents, restrictions, route notices and weak GPS signal warnings. The constructor
 * inflates the layout and wires the tip view so that when the tip hides itself, the popup is
 * dismissed as well. The update methods pass data to the tip view only until destroy is called.
 * After destroy sets the destroyed flag, releases the tip view and dismisses the window, later
 * updates are silently dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.navi.R;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapTrafficIncidentInfo;
import com.amap.api.navi.view.ForbiddenTipView;

import java.util.List;

public final class NaviForbiddenTipPopup extends PopupWindow {
    /**
     * Set only by destroy and never cleared; each update method checks it so that no data reaches
     * a tip view that has been released.
     */
    public boolean destroyed = false;
    public ForbiddenTipView tipView;

    public NaviForbiddenTipPopup(Context context) {
        View view = Inflate.inflate(context, R.layout.amap_navi_lbs_foridden_tip_pop, null);
        this.tipView = view.findViewById(R.id.navi_sdk_lbs_forbidden_tip);
        // Ties the popup's lifetime to the tip: a hidden tip dismisses the window, and any
        // Throwable from dismiss is swallowed.
        this.tipView.setForbiddenTipListener(new ForbiddenTipView.TipVisibleListener() {
            @Override
            public final void onTipHide() {
                try {
                    if (NaviForbiddenTipPopup.this.isShowing()) {
                        NaviForbiddenTipPopup.this.dismiss();
                    }
                } catch (Throwable th) {
                }
            }

            @Override
            public final void onTipShow() {
            }
        });
        setContentView(view);
        setOutsideTouchable(true);
        // A transparent background leaves only the inflated content visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setHeight(DimensionUtil.dp2px(context, 60));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
    }

    public final void destroy() {
        try {
            // The flag is set first, so later updates stay blocked even if releasing the view or
            // dismissing throws and the error is swallowed.
            this.destroyed = true;
            this.tipView.destroy();
            if (isShowing()) {
                dismiss();
            }
        } catch (Throwable th) {
        }
    }

    public final void updateTrafficIncidents(List<AMapTrafficIncidentInfo> infos) {
        if (!this.destroyed) {
            this.tipView.setTrafficIncidentInfo(infos, -1, false);
        }
    }

    public final void updateRestriction(AMapRestrictionInfo info) {
        if (!this.destroyed) {
            this.tipView.setRestrictionInfo(info, -1, false);
        }
    }

    public final void updateNotify(AMapNaviRouteNotifyData data) {
        if (!this.destroyed) {
            // Notify type 21 is shown as a weak GPS signal tip
            if (data.getNotifyType() == 21) {
                this.tipView.showGPSWeak(data);
            } else {
                this.tipView.setNotifyData(data);
            }
        }
    }
}
