/*
 * Handles the messageV1 socket event by passing its arguments to an ImPushTask on a new thread.
 */
package com.example.ydsport.service;

import com.github.nkzawa.emitter.Emitter.Listener;

class MessageV1Listener implements Listener{
	final NearByImSeivice owner;
	MessageV1Listener(NearByImSeivice owner){
		this.owner = owner;
	}
	
	@Override
	public void call(Object... args) {
		new Thread(new ImPushTask(this, args)).start();
	}	
}
