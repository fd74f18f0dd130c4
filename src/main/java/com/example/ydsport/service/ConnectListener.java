/*
 * Handles the socket connect event by starting a new thread that runs ConnectRunnable, which sends
 * the login payload.
 */
package com.example.ydsport.service;

import com.github.nkzawa.emitter.Emitter.Listener;

class ConnectListener implements Listener{
	final NearByImSeivice owner;
	ConnectListener(NearByImSeivice owner){
		this.owner = owner;
	}
	@Override
	public void call(Object... args) {
		new Thread(new ConnectRunnable(this)).start();
	}
}
