/*
 * Reacts to a failure shown in the UI: it opens an error dialog, clears the busy state of a
 * `WCCEditor` view, stops an optional `TimeThread`, and logs the exception. `analysisAllExceptin`
 * sends a `DSOEException` to one handler and other `Exception`s to another; the public handlers
 * all perform the same steps.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import org.eclipse.swt.widgets.Display;

public class ExcptionAnalysor {
	/**
	 * Only a `WCCEditor` has its busy state cleared; any other object, or null, is ignored by
	 * `showBusy`.
	 */
	private Object view;

	/**
	 * May be null, and is null when built with the one-argument constructor; stopping is then
	 * skipped.
	 */
	private TimeThread timeThread;

	public ExcptionAnalysor(Object generationPage) {
		this(generationPage, null);
	}

	public ExcptionAnalysor(Object generationPage, TimeThread timeThread) {
		this.view = generationPage;
		this.timeThread = timeThread;
	}

	public void analysisAllExceptin(Object exp, String className, String methodName,
			String message) {
		// Objects that are not `Exception`s fall through both checks and are ignored with no
		// dialog.
		if (exp instanceof DSOEException) {
			analysisOSCExceptin((DSOEException) exp, className, methodName, message);
		} else if (exp instanceof Exception) {
			analysisExplainNotificationExceptin((Exception) exp, className, methodName, message);
		}
	}

	public void analysisOSCExceptin(DSOEException oExp, String className, String methodName,
			String message) {
		try {
			// Throwing and immediately catching the same type only rebinds the argument as `e`;
			// nothing escapes this method.
			throw oExp;
		} catch (DSOEException e) {
			OSCMessageDialog.showErrorDialog(e);
			showBusy(false);
			if (timeThread != null) {
				timeThread.setStop(true);
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, className, methodName, message);
			}
		}
	}

	public void analysisExplainNotificationExceptin(Exception exp, String className,
			String methodName, String message) {
		try {
			throw exp;
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			showBusy(false);
			if (timeThread != null) {
				timeThread.setStop(true);
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, className, methodName, message);
			}
		}
	}

	public void analysisExceptin(Exception exp, String className, String methodName, String message) {
		try {
			throw exp;
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			showBusy(false);
			if (timeThread != null) {
				timeThread.setStop(true);
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, className, methodName, message);
			}
		}
	}

	private void showBusy(final boolean busy) {
		if (view != null && view instanceof WCCEditor) {
			// The busy change is queued to the display thread, so the caller may run on any
			// thread; `busy` is final so the `Runnable` can read it.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					((WCCEditor) view).showBusy(busy);
				}
			});
		}
	}
}
