/*
 * Holds a BLConstraintLayout root for a view binding; getRoot returns the public rootView field,
 * whatever has been assigned to it.
 */
package com.zallerix.map.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;

/**
 * {@link QDialogClearBinding} 的 ViewBinding 实现
 */
public final class QDialogClearBinding implements ViewBinding {
	@NonNull
	public BLConstraintLayout rootView;

	@Override
	@NonNull
	public BLConstraintLayout getRoot() {
		return this.rootView;
	}
}
