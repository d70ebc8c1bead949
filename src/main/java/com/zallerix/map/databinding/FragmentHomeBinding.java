/*
 * Binds a layout holding an AMap MapView, three buttons typed as plain View, three image views,
 * two text views, a MediumTextView and a FrameLayout to twelve final fields. Unlike the permission
 * and route bindings in this document, it offers only bind and no inflate, so the caller inflates
 * the layout itself and passes the root in. bind checks eleven child ids in turn, throws on the
 * first one missing, and uses the root itself as rootView.
 */
package com.zallerix.map.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.jbase.base.view.textview.MediumTextView;
import com.zallerix.map.R;

import unnamed.StringDecoder2;

/**
 * {@link FragmentHomeBinding} 的 ViewBinding 实现
 */
public final class FragmentHomeBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final View btnLocate;

	@NonNull
	public final View btnZoomIn;

	@NonNull
	public final View btnZoomOut;

	@NonNull
	public final FrameLayout flTopAd;

	@NonNull
	public final ImageView ivFeedback;

	@NonNull
	public final ImageView ivNoPermission;

	@NonNull
	public final ImageView ivSearch;

	@NonNull
	public final MapView naviView;

	@NonNull
	public final MediumTextView tvAppName;

	@NonNull
	public final TextView tvErrorTime;

	@NonNull
	public final TextView tvInfo;

	public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View btnLocate, @NonNull View btnZoomIn,
			@NonNull View btnZoomOut, @NonNull FrameLayout flTopAd, @NonNull ImageView ivFeedback,
			@NonNull ImageView ivNoPermission, @NonNull ImageView ivSearch, @NonNull MapView naviView,
			@NonNull MediumTextView tvAppName, @NonNull TextView tvErrorTime, @NonNull TextView tvInfo) {
		this.rootView = rootView;
		this.btnLocate = btnLocate;
		this.btnZoomIn = btnZoomIn;
		this.btnZoomOut = btnZoomOut;
		this.flTopAd = flTopAd;
		this.ivFeedback = ivFeedback;
		this.ivNoPermission = ivNoPermission;
		this.ivSearch = ivSearch;
		this.naviView = naviView;
		this.tvAppName = tvAppName;
		this.tvErrorTime = tvErrorTime;
		this.tvInfo = tvInfo;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	/**
	 * Takes an already inflated root and returns a binding whose fields are all non-null, or
	 * throws. No view is created or attached here.
	 */
	@NonNull
	public static FragmentHomeBinding bind(@NonNull View rootView) {
		int id;
		// The id is stored before each lookup, so a break leaves the id of the first missing view.
		// With both ivFeedback and tvInfo absent, ivFeedback is reported.
		missingId: {
			// The three buttons are typed as plain View, so any view class in the layout matches
			// them, but callers get only View methods.
			id = R.id.btn_locate;
			View btnLocate = rootView.findViewById(id);
			if (btnLocate == null) {
				break missingId;
			}
			id = R.id.btn_zoom_in;
			View btnZoomIn = rootView.findViewById(id);
			if (btnZoomIn == null) {
				break missingId;
			}
			id = R.id.btn_zoom_out;
			View btnZoomOut = rootView.findViewById(id);
			if (btnZoomOut == null) {
				break missingId;
			}
			id = R.id.fl_top_ad;
			FrameLayout flTopAd = rootView.findViewById(id);
			if (flTopAd == null) {
				break missingId;
			}
			id = R.id.ivFeedback;
			ImageView ivFeedback = rootView.findViewById(id);
			if (ivFeedback == null) {
				break missingId;
			}
			id = R.id.ivNoPermission;
			ImageView ivNoPermission = rootView.findViewById(id);
			if (ivNoPermission == null) {
				break missingId;
			}
			id = R.id.ivSearch;
			ImageView ivSearch = rootView.findViewById(id);
			if (ivSearch == null) {
				break missingId;
			}
			// The MapView is only found here; none of its lifecycle methods are called by this
			// binding.
			id = R.id.navi_view;
			MapView naviView = rootView.findViewById(id);
			if (naviView == null) {
				break missingId;
			}
			id = R.id.tv_app_name;
			MediumTextView tvAppName = rootView.findViewById(id);
			if (tvAppName == null) {
				break missingId;
			}
			id = R.id.tv_error_time;
			TextView tvErrorTime = rootView.findViewById(id);
			if (tvErrorTime == null) {
				break missingId;
			}
			id = R.id.tvInfo;
			TextView tvInfo = rootView.findViewById(id);
			if (tvInfo == null) {
				break missingId;
			}
			// The root is cast, not looked up, so a root that is not a ConstraintLayout throws
			// ClassCastException once all eleven lookups have passed.
			return new FragmentHomeBinding((ConstraintLayout) rootView, btnLocate, btnZoomIn, btnZoomOut, flTopAd,
					ivFeedback, ivNoPermission, ivSearch, naviView, tvAppName, tvErrorTime, tvInfo);
		}
		// Reached only through a break; the resource name of the stored id is appended to the
		// prefix from StringDecoder2.decode.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
	}
}
