package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.input.Notifiable;

/**
 * The cancel flag is only recorded; the work in run has to poll isCanceled to stop.
 */
public class DBCFGUserThread extends Thread {
	private volatile boolean isCanceled = false;

	private Notifiable caller = null;

	public void cancelThread() {
		// Volatile field, so another thread is guaranteed to see the
		// change promptly.
		this.isCanceled = true;
	}

	public boolean isCanceled() {
		return this.isCanceled;
	}

	public Notifiable getCaller() {
		return caller;
	}

	public void setCaller(Notifiable caller) {
		this.caller = caller;
	}
}
