/*
 * Logs the first reconnect argument and then resends the login payload. args must hold at least
 * one non-null element.
 */
package com.example.ydsport.service;

class ReconnectRunnable implements Runnable{
	final ReconnectListener owner;
	private final Object[] args;
	ReconnectRunnable(ReconnectListener owner, final Object[] args){
		this.owner = owner;
		this.args = args;
	}
	
	@Override
	public void run() {
		System.out.println("================reconnect=============="+args[0].toString());
		owner.owner.sendUserInfo();
	}

}
