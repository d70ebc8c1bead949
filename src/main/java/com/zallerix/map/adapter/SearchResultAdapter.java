/*
 * Adapts a list of AMap Tip search suggestions into rows of an AdapterView, one row per tip,
 * showing its name and, when present, its address. The constructor keeps the caller's list by
 * reference and gets the inflater once. getCount and getItem both read that list, so a null list
 * gives zero rows. getView reuses a recycled row through a ViewHolder kept in the view's tag, and
 * inflates search_result_item only when no recycled view is given.
 */
package com.zallerix.map.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.zallerix.map.R;

import java.util.List;

import unnamed.StringDecoder2;

public class SearchResultAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<Tip> mListTips;
	private Context mContext;

	public SearchResultAdapter(Context context, List<Tip> listTips) {
		this.mContext = context;
		this.mListTips = listTips;
        // The service name comes from StringDecoder2.decode, and the result is cast to
        // LayoutInflater for use in getView.
        layoutInflater = (LayoutInflater) context.getSystemService(StringDecoder2.decode(""));
	}

	@Override
	public int getCount() {
		return mListTips != null ? mListTips.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mListTips != null ? mListTips.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = layoutInflater.inflate(R.layout.search_result_item, null);
				holder.nameView = convertView.findViewById(R.id.name);
				holder.addressView = convertView.findViewById(R.id.adress);
                convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (mListTips == null) {
				return convertView;
			}
			holder.nameView.setText(mListTips.get(position).getName());
			String address = mListTips.get(position).getAddress();
			// A null or empty address hides the address view with GONE. A reused row must be set
			// VISIBLE again, because it may come from a row that hid it.
			if (TextUtils.isEmpty(address)) {
				holder.addressView.setVisibility(View.GONE);
			} else {
				holder.addressView.setVisibility(View.VISIBLE);
				holder.addressView.setText(address);
			}
		}catch (Throwable e){}
		return convertView;
	}

	public class ViewHolder {
		public TextView nameView;
		public TextView addressView;
	}
}
