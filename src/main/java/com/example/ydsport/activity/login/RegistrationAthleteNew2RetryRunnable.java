/*
 * Task that posts one 101000 countdown-tick message to the RegistrationAthleteNew2 screen's
 * handler each time it runs.
 */
package com.example.ydsport.activity.login;

class RegistrationAthleteNew2RetryRunnable implements Runnable {
	final RegistrationAthleteNew2 host;

	RegistrationAthleteNew2RetryRunnable(RegistrationAthleteNew2 registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void run() {
		this.host.handler.sendEmptyMessage(101000);
	}
}
