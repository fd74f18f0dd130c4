/*
 * Click listener that makes a back-button tap behave like the system back key by calling
 * onBackPressed on the owning city activity.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class ActionCheckCitiBackListener implements View.OnClickListener
{
	final ActionCheckCitiActivity owner;

	ActionCheckCitiBackListener(ActionCheckCitiActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0)
	{
		owner.onBackPressed();
	}

}
