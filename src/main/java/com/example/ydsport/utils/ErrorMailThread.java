/*
 * Background thread that runs CrashHandler.sendErrorMail for one throwable.
 */
package com.example.ydsport.utils;

import android.os.Looper;

class ErrorMailThread extends Thread {

	final CrashHandler crashHandler;
	private final Throwable throwable;
	
   ErrorMailThread(CrashHandler crashHandler2, Throwable exception) {
	   super();
	   crashHandler=crashHandler2;
	   throwable=exception;
	}

	@Override
   public void run() {
	  // Looper.prepare lets code that needs a looper run on this thread; Looper.loop then blocks,
	  // so the thread stays alive until its looper quits.
	  Looper.prepare();
	  this.crashHandler.sendErrorMail(this.throwable);
	  Looper.loop();
   }

}
