/*
 * Runs on its own thread after a connect and logs in again by calling the owning service's
 * sendUserInfo.
 */
package com.example.ydsport.service;

class ConnectRunnable implements Runnable{
	final ConnectListener owner;
	ConnectRunnable(ConnectListener owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		System.out.println("-------------lianjieshang----------------------");
		owner.owner.sendUserInfo();
	}
}
