/*
 * Holds a BLLinearLayout root for a view binding; getRoot returns the public rootView field,
 * whatever has been assigned to it.
 */
package com.zallerix.map.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

/**
 * {@link SearchHeaderLayoutBinding} 的 ViewBinding 实现
 */
public final class SearchHeaderLayoutBinding implements ViewBinding {
	@NonNull
	public BLLinearLayout rootView;

	@Override
	@NonNull
	public BLLinearLayout getRoot() {
		return this.rootView;
	}
}
