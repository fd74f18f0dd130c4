/*
 * Shows a list of teams passed in the intent extra "listActionTeamDto" through an
 * ActionTeamAdapter, and sends item taps to a TeamItemClickListener built with this activity.
 */
package com.example.ydsport.activity.call;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.adapter.ActionTeamAdapter;
import com.example.ydsport.bean.ActionTeamDto;
import com.example.ydsport.utils.Application_ttd;

import java.util.List;

public class ActionListActivity extends Activity {
	private ListView listView;
	private ActionTeamAdapter adapter;
	List<ActionTeamDto> teamList;

	public void initViews() {
		listView = (ListView) findViewById(R.id.action_list);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// Unchecked cast of the serialized list; with no extras teamList stays null and is
			// handed to the adapter as null.
			teamList = (List<ActionTeamDto>) bundle.getSerializable("listActionTeamDto");
		}
		adapter = new ActionTeamAdapter(ActionListActivity.this, teamList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TeamItemClickListener(ActionListActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with the app singleton before the layout is set.
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.actionlistview);
		initViews();
	}
}
