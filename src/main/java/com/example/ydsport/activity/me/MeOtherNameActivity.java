/*
 * Edits a name for the row given by the "num" extra, which defaults to 0. The field is prefilled
 * from the "name" extra, and the save button hands over to MeOtherNameSaveListener.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 给项目起别名，extras: num (行号), name
 */
public class MeOtherNameActivity extends YDBaseActivity {
	int num;
	EditText nameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_other_name);
		Application_ttd.getInstance().addActivity(this);
		num = getIntent().getIntExtra("num", 0);
		nameEdit = (EditText) findViewById(R.id.et_name);
		nameEdit.setText(getIntent().getStringExtra("name"));
		findViewById(R.id.commonListBak).setOnClickListener(new MeOtherNameBackListener(this));
		findViewById(R.id.bt_save).setOnClickListener(new MeOtherNameSaveListener(this));
	}
}
