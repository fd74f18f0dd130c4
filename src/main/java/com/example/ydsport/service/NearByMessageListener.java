package com.example.ydsport.service;

import com.github.nkzawa.emitter.Emitter;

class NearByMessageListener implements Emitter.Listener {
	final NearByImSeivice service;

	NearByMessageListener(NearByImSeivice service) {
		this.service = service;
	}

	/**
	 * Each event gets a fresh thread, so the emitter's calling thread is not held up.
	 */
	@Override
	public void call(Object... args) {
		new Thread(new NearByMessageTask(this,args)).start();
	}
}
