/*
 * Task that posts one 101000 countdown-tick message to the RegistrationAthleteNew screen's handler
 * each time it runs.
 */
package com.example.ydsport.activity.login;

class RegistrationAthleteNewRetryRunnable implements Runnable {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewRetryRunnable(RegistrationAthleteNew registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void run() {
		this.host.handler.sendEmptyMessage(101000);
	}
}
