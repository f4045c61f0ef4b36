/*
 * Lists the options of one filter category in a BaseAdapter, reading from one of six lists in an
 * EBookTopEntity chosen by type at construction. getCount, getItem and getView all dispatch on
 * type through getDataSize, getIdAt and getNameAt. getView shows each option's name in a recycled
 * row.
 */
package com.sk.ygtx.e_book.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.e_book.bean.EBookTopEntity;
import com.sk.ygtx.e_book.bean.EBookTopTagEntity;
import com.zhy.autolayout.utils.AutoUtils;

public class EBookTopAdapter extends BaseAdapter {

	/**
	 * The type values map as 1 subjects, 2 grades, 3 areas, 4 versions, 5 types and 6 parts. Any
	 * other value gives a count of 0 and an empty id and name.
	 */
	int type;
	EBookTopEntity data;
	private Context context;
	private LayoutInflater inflater;

	public EBookTopAdapter(Context context, EBookTopEntity data, int type) {
		this.context = context;
		this.data = data;
		this.type = type;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Numeric ids are converted to strings, while versions and parts already return a String id
	 * and pass straight through.
	 */
	private String getIdAt(int position) {
		String id = "";
		switch (type)
		{
			case 1:
				id = String.valueOf(data.getSubjectlist().get(position).getSubjectid());
				break;
			case 2:
				id = String.valueOf(data.getGradelist().get(position).getGradeid());
				break;
			case 3:
				id = String.valueOf(data.getArealist().get(position).getAreaid());
				break;
			case 4:
				id = data.getVersionlist().get(position).getVersionid();
				break;
			case 5:
				id = String.valueOf(data.getTypelist().get(position).getTypeid());
				break;
			case 6:
				id = data.getPartlist().get(position).getVersionid();
				break;
		}
		return id;
	}

	private String getNameAt(int position) {
		String name = "";
		switch (type)
		{
			case 1:
				name = data.getSubjectlist().get(position).getSubjectname();
				break;
			case 2:
				name = data.getGradelist().get(position).getGradename();
				break;
			case 3:
				name = data.getArealist().get(position).getAreaname();
				break;
			case 4:
				name = data.getVersionlist().get(position).getVersionname();
				break;
			case 5:
				name = data.getTypelist().get(position).getTypename();
				break;
			case 6:
				name = data.getPartlist().get(position).getVersionname();
				break;
		}
		return name;
	}

	private int getDataSize(int type) {
		int siz = 0;
		switch (type)
		{
			case 1:
				siz = data.getSubjectlist().size();
				break;
			case 2:
				siz = data.getGradelist().size();
				break;
			case 3:
				siz = data.getArealist().size();
				break;
			case 4:
				siz = data.getVersionlist().size();
				break;
			case 5:
				siz = data.getTypelist().size();
				break;
			case 6:
				siz = data.getPartlist().size();
				break;
		}
		return siz;
	}

	@Override
	public EBookTopTagEntity getItem(int position) {
		// A new EBookTopTagEntity is built on each call, pairing the id and name at that position.
		EBookTopTagEntity entity = new EBookTopTagEntity();
		entity.setId(getIdAt(position));
		entity.setName(getNameAt(position));
		return entity;
	}

	@Override
	public int getCount() {
		return getDataSize(type);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup root) {
		ViewHolder holder;
		EBookTopTagEntity item = getItem(position);
		// A row is inflated, given a holder in its tag and scaled with AutoUtils only when no view
		// is recycled; a recycled view reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_e_book_list_popwindow_itme, root, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			AutoUtils.autoSize(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String title = item.getName();

		// Background and text color are set on every call, so a recycled row always shows the
		// default style.
		holder.tv.setBackgroundResource(R.color.fff);
		holder.tv.setTextColor(context.getResources().getColor(R.color.c_6));
		holder.tv.setText(title);

		return convertView;
	}
	static class ViewHolder {
		@BindView(R.id.tv)
		TextView tv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
