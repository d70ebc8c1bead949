/*
 * Holds a BLRelativeLayout root for a view binding; getRoot returns the public rootView field,
 * with no lookup or check.
 */
package com.zallerix.map.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLRelativeLayout;

/**
 * {@link QItemRouteBinding} 的 ViewBinding 实现
 */
public final class QItemRouteBinding implements ViewBinding {
	@NonNull
	public BLRelativeLayout rootView;

	@Override
	@NonNull
	public BLRelativeLayout getRoot() {
		return this.rootView;
	}
}
