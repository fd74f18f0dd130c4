/*
 * Lists members with an avatar, a name and a check box, and tracks the checked ids in a
 * comma-separated string given at construction. Each bind sets the box from that string. It then
 * installs a listener that first updates the string and then lets TeamNameCheckListener broadcast
 * the change. A recycled row thus shows the right state for whichever entry it now holds.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionTeamNameDto;
import com.example.ydsport.utils.IdListUtils;
import com.example.ydsport.utils.ImageLoader2;

import java.util.List;

public class TeamNameAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<ActionTeamNameDto> names;
	Context context;
	private String selectedIds;

	public TeamNameAdapter(Context context, List<ActionTeamNameDto> names,
			String selectedIds) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.names = names;
		this.selectedIds = selectedIds;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int i) {
		return names.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	// 绘制Item的函数
	@Override
	public View getView(int i, View conview, ViewGroup arg2) {
		TeamNameHolder holder;
		if (conview == null) {
			conview = inflater.inflate(R.layout.me_myteam_check_list_item2,
					null);
			holder = new TeamNameHolder(this);
			holder.photo = (ImageView) conview.findViewById(R.id.iv_url);
			holder.nameText = (TextView) conview.findViewById(R.id.tv_name);
			holder.checkBox = (CheckBox) conview.findViewById(R.id.cbCheckBox);
			conview.setTag(holder);
		} else {
			holder = (TeamNameHolder) conview.getTag();
		}

		ImageLoader2.displayImage(holder.photo, names.get(i).getUrl());
		holder.nameText.setText(names.get(i).getName());
		// The old listener is removed before setChecked, so restoring the saved state does not
		// fire a broadcast as if the user had tapped the box.
		holder.checkBox.setOnCheckedChangeListener(null);
		if (IdListUtils.isAbsent(selectedIds,
				String.valueOf(names.get(i).getId())) == false) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		final String id = String.valueOf(names.get(i).getId());
		holder.checkBox.setOnCheckedChangeListener(new TeamNameCheckListener(
				this, i) {
			@Override
			public void onCheckedChanged(CompoundButton box, boolean flag) {
				// 记下当前选择, 复用的行按它重绘
				selectedIds = IdListUtils.removeId(selectedIds, id) + (flag ? id + "," : "");
				super.onCheckedChanged(box, flag);
			}
		});
		return conview;
	}

}
