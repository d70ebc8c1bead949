/*
 * Binds the activity_route layout, with two BLEditText inputs, two RecyclerViews, several
 * containers, two image views, a confirm text and a coloured view, to sixteen final fields. Both
 * inflate overloads expand the layout and hand the root to bind. bind looks up fifteen child views
 * by id, takes the root itself as rootView, and either returns a binding with every field filled
 * or throws. Because each lookup is checked for null before the constructor runs, callers can use
 * any field without their own null checks.
 */
package com.zallerix.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jbase.base.view.FakeStatusBar;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.zallerix.map.R;

import unnamed.StringDecoder2;

/**
 * {@link ActivityRouteBinding} 的 ViewBinding 实现
 */
public final class ActivityRouteBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final BLConstraintLayout clAddress;

	@NonNull
	public final ConstraintLayout clHistory;

	@NonNull
	public final ConstraintLayout clResult;

	@NonNull
	public final BLEditText edtEnd;

	@NonNull
	public final BLEditText edtStart;

	@NonNull
	public final FakeStatusBar fakeStatusBar;

	@NonNull
	public final ImageView ivBack;

	@NonNull
	public final ImageView ivRouteReverse;

	@NonNull
	public final LinearLayout llEmpty;

	@NonNull
	public final LinearLayout llResultEmpty;

	@NonNull
	public final BLRelativeLayout llSearch;

	@NonNull
	public final RecyclerView rvHistory;

	@NonNull
	public final RecyclerView rvResult;

	@NonNull
	public final BLTextView tvConfirm;

	@NonNull
	public final BLView viewGreen;

	public ActivityRouteBinding(@NonNull ConstraintLayout rootView, @NonNull BLConstraintLayout clAddress,
			@NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clResult, @NonNull BLEditText edtEnd,
			@NonNull BLEditText edtStart, @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivBack,
			@NonNull ImageView ivRouteReverse, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llResultEmpty,
			@NonNull BLRelativeLayout llSearch, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvResult,
			@NonNull BLTextView tvConfirm, @NonNull BLView viewGreen) {
		this.rootView = rootView;
		this.clAddress = clAddress;
		this.clHistory = clHistory;
		this.clResult = clResult;
		this.edtEnd = edtEnd;
		this.edtStart = edtStart;
		this.fakeStatusBar = fakeStatusBar;
		this.ivBack = ivBack;
		this.ivRouteReverse = ivRouteReverse;
		this.llEmpty = llEmpty;
		this.llResultEmpty = llResultEmpty;
		this.llSearch = llSearch;
		this.rvHistory = rvHistory;
		this.rvResult = rvResult;
		this.tvConfirm = tvConfirm;
		this.viewGreen = viewGreen;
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
	public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with parent but without attaching lets the parent supply layout params, and
		// the root is then added by hand. Passing attachToParent as true therefore needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.activity_route, parent, false);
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
	public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, no parent layout params are applied, and the returned root is left
		// unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRouteBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup sets id first, so a break out of this labelled block carries the id of the
		// missing view. For example, if edtEnd is absent, id holds R.id.edtEnd when the break
		// happens, and edtStart and the later lookups are never tried.
		missingId: {
			id = R.id.clAddress;
			BLConstraintLayout clAddress = rootView.findViewById(id);
			if (clAddress == null) {
				break missingId;
			}
			id = R.id.clHistory;
			ConstraintLayout clHistory = rootView.findViewById(id);
			if (clHistory == null) {
				break missingId;
			}
			id = R.id.clResult;
			ConstraintLayout clResult = rootView.findViewById(id);
			if (clResult == null) {
				break missingId;
			}
			id = R.id.edtEnd;
			BLEditText edtEnd = rootView.findViewById(id);
			if (edtEnd == null) {
				break missingId;
			}
			id = R.id.edtStart;
			BLEditText edtStart = rootView.findViewById(id);
			if (edtStart == null) {
				break missingId;
			}
			id = R.id.fake_status_bar;
			FakeStatusBar fakeStatusBar = rootView.findViewById(id);
			if (fakeStatusBar == null) {
				break missingId;
			}
			id = R.id.iv_back;
			ImageView ivBack = rootView.findViewById(id);
			if (ivBack == null) {
				break missingId;
			}
			id = R.id.ivRouteReverse;
			ImageView ivRouteReverse = rootView.findViewById(id);
			if (ivRouteReverse == null) {
				break missingId;
			}
			id = R.id.llEmpty;
			LinearLayout llEmpty = rootView.findViewById(id);
			if (llEmpty == null) {
				break missingId;
			}
			id = R.id.llResultEmpty;
			LinearLayout llResultEmpty = rootView.findViewById(id);
			if (llResultEmpty == null) {
				break missingId;
			}
			id = R.id.ll_search;
			BLRelativeLayout llSearch = rootView.findViewById(id);
			if (llSearch == null) {
				break missingId;
			}
			id = R.id.rvHistory;
			RecyclerView rvHistory = rootView.findViewById(id);
			if (rvHistory == null) {
				break missingId;
			}
			id = R.id.rvResult;
			RecyclerView rvResult = rootView.findViewById(id);
			if (rvResult == null) {
				break missingId;
			}
			id = R.id.tvConfirm;
			BLTextView tvConfirm = rootView.findViewById(id);
			if (tvConfirm == null) {
				break missingId;
			}
			id = R.id.viewGreen;
			BLView viewGreen = rootView.findViewById(id);
			if (viewGreen == null) {
				break missingId;
			}
			// The root is cast rather than looked up, so a root that is not a ConstraintLayout
			// raises ClassCastException only after all fifteen lookups have succeeded.
			return new ActivityRouteBinding((ConstraintLayout) rootView, clAddress, clHistory, clResult, edtEnd,
					edtStart, fakeStatusBar, ivBack, ivRouteReverse, llEmpty, llResultEmpty, llSearch, rvHistory,
					rvResult, tvConfirm, viewGreen);
		}
		// Reached only via a break. getResourceName turns the stored id into its resource name,
		// which is appended to the message prefix before the NullPointerException is thrown.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
	}
}
