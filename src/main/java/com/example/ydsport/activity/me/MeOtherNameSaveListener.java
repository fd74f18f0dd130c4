/*
 * Saves the edited name by broadcasting it instead of returning a result, then closes the screen.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MeOtherNameSaveListener implements View.OnClickListener {
	final MeOtherNameActivity activity;

	MeOtherNameSaveListener(MeOtherNameActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Any receiver registered for the "othername" action gets the entry number under "num" and
		// the typed text under "name".
		Intent intent = new Intent("othername");
		Bundle bundle = new Bundle();
		bundle.putInt("num", this.activity.num);
		bundle.putString("name", this.activity.nameEdit.getText().toString());
		intent.putExtras(bundle);
		this.activity.sendBroadcast(intent);
		// The activity finishes right after the broadcast, so the text is read before the screen
		// goes away.
		this.activity.finish();
	}
}
