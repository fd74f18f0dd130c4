/*
 * Runnable that scrolls the login screen's scrollView to the top; like any view call, it has to
 * run on the UI thread.
 */
package com.example.ydsport.activity.login;

import android.widget.ScrollView;

class ScrollUpTask implements Runnable {
	final LoginActivity login;

	ScrollUpTask(LoginActivity login) {
		this.login = login;
	}

	@Override
	public void run() {
		login.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}

}
