package com.example.ydsport.service;

import com.github.nkzawa.emitter.Emitter;

class NearByListener implements Emitter.Listener {
	final NearByImSeivice service;

	NearByListener(NearByImSeivice service) {
		this.service = service;
	}

	/**
	 * Each event gets a fresh thread, so the emitter's calling thread is not held up.
	 */
	@Override
	public void call(Object... args) {
		new Thread(new UndeliveredMessageTask(this,args)).start();
	}
}
