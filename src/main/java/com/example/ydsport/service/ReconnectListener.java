/*
 * Handles the socket reconnect event by passing its arguments to ReconnectRunnable on a new
 * thread.
 */
package com.example.ydsport.service;

import com.github.nkzawa.emitter.Emitter.Listener;

class ReconnectListener implements Listener{
	final NearByImSeivice owner;
	ReconnectListener(NearByImSeivice owner){
		this.owner = owner;
	}
	@Override
	public void call(Object... args) {
		new Thread(new ReconnectRunnable(this, args)).start();
	}
}
