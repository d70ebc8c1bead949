/*
 * Holds a ConstraintLayout root for a view binding. getRoot only returns the public rootView
 * field, which nothing here assigns.
 */
package com.zallerix.map.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ActivityRestCalculateBinding} 的 ViewBinding 实现
 */
public final class ActivityRestCalculateBinding implements ViewBinding {
	@NonNull
	public ConstraintLayout rootView;

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
}
