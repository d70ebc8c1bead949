/*
 * Holds a RelativeLayout root for a view binding; getRoot returns the public rootView field
 * without any check.
 */
package com.zallerix.map.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * {@link QItemHistoryBinding} 的 ViewBinding 实现
 */
public final class QItemHistoryBinding implements ViewBinding {
	@NonNull
	public RelativeLayout rootView;

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return this.rootView;
	}
}
