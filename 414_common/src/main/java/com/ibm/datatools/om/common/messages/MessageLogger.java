package com.ibm.datatools.om.common.messages;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Reports the messages of an object movement run: to the platform's log and, as problem markers on
 * the workspace root, to the Problems view. initialize starts a run afresh; getErrorCount tells how
 * many errors the run has reported.
 */
public class MessageLogger {

	private static int errorCount = 0;

	/**
	 * Clears the markers and the error count of the previous run.
	 */
	public static synchronized void initialize() {
		errorCount = 0;
		try {
			ResourcesPlugin.getWorkspace().getRoot().deleteMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
		} catch (CoreException e) {
			ILog.of(MessageLogger.class).log(e.getStatus());
		}
	}

	/**
	 * Logs a message of the given IStatus severity in the plug-in's log (the platform's log when no
	 * plug-in is given).
	 */
	public static synchronized void writeToLog(int severity, int code, String msg, Throwable e, Plugin plugin) {
		if (severity == IStatus.ERROR)
			errorCount++;
		ILog log = plugin != null ? plugin.getLog() : ILog.of(MessageLogger.class);
		String id = plugin != null ? plugin.getBundle().getSymbolicName() : "com.ibm.datatools.om.common"; //$NON-NLS-1$
		log.log(new Status(severity, id, code, msg == null ? "" : msg, e)); //$NON-NLS-1$
	}

	/**
	 * Adds a problem of the given IMarker severity, located at the module that reports it.
	 */
	public static synchronized void writeToProblemsView(String module, String msg, int severity) {
		if (severity == IMarker.SEVERITY_ERROR)
			errorCount++;
		try {
			IMarker marker = ResourcesPlugin.getWorkspace().getRoot().createMarker(IMarker.PROBLEM);
			marker.setAttribute(IMarker.MESSAGE, msg);
			marker.setAttribute(IMarker.SEVERITY, severity);
			marker.setAttribute(IMarker.LOCATION, module);
		} catch (CoreException e) {
			ILog.of(MessageLogger.class).log(e.getStatus());
		}
	}

	public static synchronized int getErrorCount() {
		return errorCount;
	}

	/**
	 * Opens the Problems view in the active page; run it on the UI thread.
	 */
	public static void showProblemsView() throws PartInitException {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(IPageLayout.ID_PROBLEM_VIEW);
	}
}
