/*
 * Holds a LinearLayout root for a view binding; getRoot returns the public rootView field with no
 * lookup or check.
 */
package com.zallerix.map.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * {@link SearchResultItemBinding} 的 ViewBinding 实现
 */
public final class SearchResultItemBinding implements ViewBinding {
	@NonNull
	public LinearLayout rootView;

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.rootView;
	}
}
