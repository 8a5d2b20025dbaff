/*
 * Receives a completion notification as a Notifiable: notify stores the SQLInfoStatus carried by
 * the notification and sets a finished flag, which isFinished exposes to a thread that polls for
 * completion.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;

public class TestCaller implements Notifiable {
	private static String CLASS_NAME = TestCaller.class.getName();

	SQLInfoStatus status = null;
	volatile boolean isFinished = false;

	@Override
	public synchronized void notify(Notification notification) {
		this.status = notification.message;
		// The flag is set after status is stored, so a poller whose volatile read sees true also
		// sees that status.
		this.isFinished = true;
		System.out.println("finished");
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceInfo(CLASS_NAME, "synchronized public void notify(Notification)",
					"The SQLInfo status from Notification: " + this.status);
		}
	}

	/**
	 * Not synchronized; the field is volatile, so another thread polling this sees
	 * the update made in notify.
	 */
	public boolean isFinished() {
		return isFinished;
	}
}
