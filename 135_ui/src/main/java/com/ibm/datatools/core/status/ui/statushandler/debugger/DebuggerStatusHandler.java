/*
 * Handles status reports by turning any DatatoolsStatus into an ERROR-severity DebuggerStatus,
 * then, depending on the style flags, showing it through a lazily created dialog manager and
 * logging it. Display happens directly on the UI thread, or is posted asynchronously to the
 * workbench display when called from another thread; if the workbench has stopped by then, the
 * status is only logged. The three-argument handle stores a diagnose listener in a field that
 * later displays pass to the dialog manager, and the field is never cleared, so it stays for later
 * calls on the same instance.
 */
package com.ibm.datatools.core.status.ui.statushandler.debugger;

import com.ibm.datatools.core.status.ui.Activator;
import com.ibm.datatools.core.status.ui.dialogs.debugger.DebuggerStatusDialogManager;
import com.ibm.datatools.core.status.ui.dialogs.debugger.DiagnoseListener;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.status.DatatoolsStatus;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.AbstractStatusHandler;
import org.eclipse.ui.statushandlers.IStatusAdapterConstants;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;

public class DebuggerStatusHandler extends AbstractStatusHandler {
	private DebuggerStatusDialogManager statusDialog;
	private DiagnoseListener listener;
	
	/**
	 * Sets the listener before delegating so addStatusAdapter can hand it to the dialog manager.
	 */
	public void handle(StatusAdapter statusAdapter, int style, DiagnoseListener listener) {
		this.listener = listener;
		handle(statusAdapter, style);
	}
	
	public void handle(final StatusAdapter statusAdapter, int style) {	
		IStatus status = statusAdapter.getStatus();
		if (status instanceof DatatoolsStatus) {
			DatatoolsStatus dtStatus = (DatatoolsStatus) status;
			status = createDebuggerStatus(dtStatus);
			statusAdapter.setStatus(status);
			// The dialog title comes from the handler's category, carried on the DebuggerStatus.
			statusAdapter.setProperty(IStatusAdapterConstants.TITLE_PROPERTY, ((DebuggerStatus)status).getTitle());
		}
		
		if (shouldDisplay(style)) {
			// An OK or CANCEL status is replaced by an INFO status with the same plugin, message
			// and exception.
			if (isInformationalOnly(statusAdapter.getStatus())) {
				IStatus oldStatus = statusAdapter.getStatus();
				statusAdapter.setStatus(new Status(IStatus.INFO, oldStatus.getPlugin(),
						oldStatus.getMessage(), oldStatus.getException()));
			}
			// Computed before the async branch so the runnable can capture it as a final local.
			final boolean modal = isModal(style);
			if (Display.getCurrent() != null) { 
				addStatusAdapter(statusAdapter, modal);
			} else {
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
					public void run() {
						// Check to see if the workbench is still running. If
						// it is
						// not running, just log the status.
						if (!PlatformUI.isWorkbenchRunning()) {
							Activator.getDefault().getLog().log(statusAdapter.getStatus());
							return;
						}					
						addStatusAdapter(statusAdapter, modal);
					}
				});
			}
		}
		// Logging is decided separately from display and depends only on the LOG bit.
		log(statusAdapter.getStatus(), style);
	}

	private boolean isModal(int style) {
		// Only the BLOCK bit makes the dialog modal; SHOW alone gives a non-modal one.
		if ((style & StatusManager.BLOCK) == StatusManager.BLOCK) {
			return true;
		}
		return false;
	}
		
	private IStatus createDebuggerStatus(DatatoolsStatus status) {
		String pluginId = status.getPlugin();
		Throwable exception = status.getException();
		IConnection connection = status.getConnection();
		IConnectionProfile connectionProfile = status.getConnectionProfile();
		
		// Severity is always ERROR here, whatever the incoming status's severity was.
		return new DebuggerStatus(
				IStatus.ERROR,
				pluginId,
				exception,
				connectionProfile,
				connection);		
	}

	private boolean shouldDisplay(int style) {
		// Display happens when SHOW or BLOCK is set; for example a style of only LOG returns
		// false.
		if (((style & StatusManager.SHOW) != StatusManager.SHOW) &&
				((style & StatusManager.BLOCK) != StatusManager.BLOCK))
			return false;

		return true;
	}

	private boolean isInformationalOnly(IStatus status) {
		if ((status.getSeverity() == IStatus.OK) || (status.getSeverity() == IStatus.CANCEL))
			return true;

		return false;
	}

	private void addStatusAdapter(StatusAdapter statusAdapter, boolean modal) {
		if (listener != null) {
			getStatusDialogManager().addStatusAdapter(statusAdapter, modal, listener);
		} else {
			getStatusDialogManager().addStatusAdapter(statusAdapter, modal);
		}
	}
	
	private void log(IStatus status, int style) {
		if ((style & StatusManager.LOG) == StatusManager.LOG) {
			// The status is recorded both with the status manager and in this plugin's own log.
			StatusManager.getManager().addLoggedStatus(status);
			Activator.getDefault().getLog().log(status);
		}
	}
	
	private DebuggerStatusDialogManager getStatusDialogManager() {
		// Created on first use and then reused, so every display from this handler goes to one
		// manager.
		if (statusDialog == null) {
			statusDialog = new DebuggerStatusDialogManager();
		}

		return statusDialog;
	}
}
