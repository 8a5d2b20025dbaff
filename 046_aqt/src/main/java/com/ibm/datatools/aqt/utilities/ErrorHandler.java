/*
 * Builds Eclipse statuses tagged with this plug-in's ID and hands them to the workbench
 * StatusManager. The shorter createStatus overloads default to ERROR severity and code 0, and
 * every log method uses the LOG style.
 */
package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.Activator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Statuses of the accelerator plug-ins and their logging: informational entries go to the platform
 * log, errors through the workbench's status manager.
 */
public class ErrorHandler {

	private ErrorHandler() {
	}

	public static IStatus createStatus(int severity, int code, String message, Throwable exception) {
		// A null message becomes the empty string, so each status built here reports a non-null
		// message.
		return new Status(severity, Activator.PLUGIN_ID, code, message == null ? "" : message, exception); //$NON-NLS-1$
	}

	public static IStatus createStatus(String message) {
		return createStatus(IStatus.ERROR, 0, message, null);
	}

	public static IStatus createStatus(String message, Throwable exception) {
		return createStatus(IStatus.ERROR, 0, message, exception);
	}

	public static IStatus createStatus(int severity, String message, Throwable exception) {
		return createStatus(severity, 0, message, exception);
	}

	public static void logInfo(String message) {
		logInfo(message, null);
	}

	public static void logInfo(String message, Throwable exception) {
		// INFO severity with LOG style only, so the entry is recorded and nothing is shown to the
		// user.
		StatusManager.getManager().handle(createStatus(IStatus.INFO, 0, message, exception), StatusManager.LOG);
	}

	public static void logWithStatusManager(String message) {
		logWithStatusManager(message, null);
	}

	public static void logWithStatusManager(String message, Throwable exception) {
		StatusManager.getManager().handle(createStatus(message, exception), StatusManager.LOG);
	}

	/**
	 * @param show whether the user is shown the error too
	 */
	public static void logWithStatusManager(String message, boolean show) {
		// The style is a bit mask: adding SHOW to LOG makes the status manager also present the
		// error to the user.
		StatusManager.getManager().handle(createStatus(message), show ? StatusManager.LOG | StatusManager.SHOW : StatusManager.LOG);
	}

	public static void logWithStatusManager(int severity, int code, String message, Throwable exception) {
		StatusManager.getManager().handle(createStatus(severity, code, message, exception), StatusManager.LOG);
	}
}
