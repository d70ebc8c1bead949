/*
 * Binds the activity_permission layout to typed, final fields. The inflate overloads expand the
 * layout and pass its root to bind. bind looks up the status bar, tips frame, black layout and
 * description text by id, and uses the root itself as both rootView and clPermission. It fails at
 * once with a NullPointerException naming the first id it cannot find, so a layout edit that drops
 * or renames one of these ids breaks here rather than on later use.
 */
package com.zallerix.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jbase.base.view.FakeStatusBar;
import com.noober.background.view.BLLinearLayout;
import com.zallerix.map.R;

import unnamed.StringDecoder2;

/**
 * {@link ActivityPermissionBinding} 的 ViewBinding 实现
 */
public final class ActivityPermissionBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final FakeStatusBar fakeStatusBar;

	@NonNull
	public final FrameLayout flTips;

	@NonNull
	public final BLLinearLayout llBlack;

	@NonNull
	public final ConstraintLayout clPermission;

	@NonNull
	public final TextView tvPermissionDescription;

	public ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull FakeStatusBar fakeStatusBar,
			@NonNull FrameLayout flTips, @NonNull BLLinearLayout llBlack, @NonNull ConstraintLayout clPermission,
			@NonNull TextView tvPermissionDescription) {
		this.rootView = rootView;
		this.fakeStatusBar = fakeStatusBar;
		this.flTips = flTips;
		this.llBlack = llBlack;
		this.clPermission = clPermission;
		this.tvPermissionDescription = tvPermissionDescription;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	/**
	 * 使用 @inflate 填充 @inflater 并使用其 @LayoutId 的 XML 文件中的内容
	 * 
	 * @param inflater 解析器
	 * @param parent 父布局容器
	 * @param attachToParent 是否将当前内容添加到 parent 容器中
	 * @return 使用指定内容填充并生成控件容器实例
	 */
	@NonNull
	public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated against parent without attaching, so the parent's layout params
		// are applied, and the attach is then done by hand. Passing attachToParent as true
		// therefore needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_permission, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * 使用 @inflate 填充 @inflater 并使用其 @LayoutId 的 XML 文件中的内容
	 * 
	 * @param inflater 解析器
	 * @return 使用指定内容填充并生成控件容器实例
	 */
	@NonNull
	public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityPermissionBinding bind(@NonNull View rootView) {
		int id;
		// Each step stores the id before its lookup, so a null result and break leave id naming
		// the missing view. Lookups run in field order: with fl_tips and ll_black both absent,
		// fl_tips is the one reported.
		missingId: {
			id = R.id.fake_status_bar;
			FakeStatusBar fakeStatusBar = rootView.findViewById(id);
			if (fakeStatusBar == null) {
				break missingId;
			}
			id = R.id.fl_tips;
			FrameLayout flTips = rootView.findViewById(id);
			if (flTips == null) {
				break missingId;
			}
			id = R.id.ll_black;
			BLLinearLayout llBlack = rootView.findViewById(id);
			if (llBlack == null) {
				break missingId;
			}
			// No lookup is done here; the root itself is cast, so bind needs a ConstraintLayout
			// root or throws ClassCastException at this step.
			ConstraintLayout clPermission = (ConstraintLayout) rootView;
			id = R.id.tv_permission_description;
			TextView tvPermissionDescription = rootView.findViewById(id);
			if (tvPermissionDescription == null) {
				break missingId;
			}
			return new ActivityPermissionBinding((ConstraintLayout) rootView, fakeStatusBar, flTips, llBlack,
					clPermission, tvPermissionDescription);
		}
		// Reached only through a break. The resource name of the stored id is appended to the
		// prefix from StringDecoder2.decode.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
	}
}
