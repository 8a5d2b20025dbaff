/*
 * Opens or checks a connection inside a wizard container's progress dialog and reports the outcome
 * to the user. openConnectionWithProgress stores the container's shell in a static field and runs
 * the runnable from getTestRunnable. That runnable connects the profile when no shared connection
 * exists, records success or failure in the static isFinalConnection flag and posts a
 * DisplayMessage to the UI thread. The caller then reads the flag as its result, so theShell must
 * be set before the runnable or any DisplayMessage runs. getMessages flattens an exception chain
 * into text for the dialogs.
 */
package com.ibm.datatools.visualexplain.apg.ui.util;

import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;

import java.sql.Connection;
import java.text.MessageFormat;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.swt.widgets.Shell;

public class ConnectionUtils {
	/**
	 * Outcome of the last test run; it is shared by all callers and written from the runnable.
	 */
	private static boolean isFinalConnection = false;
	private static Shell theShell = null;

	/**
	 * Runs the test forked and cancelable. An interruption is only logged and the flag is returned
	 * as it stands, while any other failure shows an error dialog and returns false.
	 */
	public static boolean openConnectionWithProgress(ConnectionInfo connectionInfo, boolean showSuccessfulMessage, IWizardContainer container) {
		theShell = container.getShell();

		ConnectionInfo connection = connectionInfo;
		try {
			try {
				container.run(true, true, getTestRunnable(connection, 0, showSuccessfulMessage));
			} catch (InterruptedException e) {
				VisualExplainAPGUIPlugin.writeLog(IStatus.INFO, 0, "Open connection was interrupted:", e);
			}
		} catch (Exception e) {
			VisualExplainAPGUIPlugin.writeLog(IStatus.ERROR, 0, "Open connection failed:", e);

			MessageDialog.openError(null, UIResource.getText("VE_MENU_ITEM"), getMessages(e));
			return false;
		}
		return isFinalConnection;
	}

	/**
	 * Joins the message of e and of each cause, in order, with "; ", using the class name where a
	 * message is null. E.g. a failure with message a caused by one with message b gives "a; b".
	 */
	public static String getMessages(Throwable e) {
		StringBuffer eb = new StringBuffer();
		Throwable t = e;
		if (t.getLocalizedMessage() != null) {
			eb.append(t.getLocalizedMessage());
		} else {
			eb.append(t.getClass().getName());
		}

		while (t.getCause() != null) {
			t = t.getCause();
			eb.append("; ");
			if (t.getLocalizedMessage() != null) {
				eb.append(t.getLocalizedMessage());
			} else {
				eb.append(t.getClass().getName());
			}
		}
		return eb.toString();
	}

	private static IRunnableWithProgress getTestRunnable(final ConnectionInfo connection, final int conType, final boolean showStatus) {

		IRunnableWithProgress progMonitor = new IRunnableWithProgress() {

			// A null monitor is replaced by a NullProgressMonitor, so the progress calls below
			// need no null checks.
			public void run(IProgressMonitor monitor) {
				Object o = monitor;
				if (o == null)
					o = new NullProgressMonitor();

				((IProgressMonitor) o).beginTask("", 3); //$NON-NLS-1$
				if (showStatus) {
					((IProgressMonitor) o).setTaskName(UIResource.getText("VE_WIZARD_TEST_CONNECTION_PROGRESS_BAR"));
				}

				((IProgressMonitor) o).worked(1);
				try {

					// An existing shared connection counts as success without reconnecting.
					if (connection.getSharedConnection() == null) {
						Connection cnx = null;
						IStatus status = connection.getConnectionProfile().connect();
						if (status.isOK()) {
							cnx = connection.getSharedConnection();
						}

						if (cnx == null) {
							// The text carries the status's exception chain when there is one, and
							// the status message otherwise; it ends up in the failure dialog
							// below.
							String reason = status.getException() != null ? getMessages(status.getException()) : status.getMessage();
							throw new Exception(reason, status.getException());
						}
					}
					
					isFinalConnection = true;
					if (showStatus) {
						String title = UIResource.getText("VE_WIZARD_TEST_CONNECTION_TITLE");
						String message = UIResource.getText("VE_WIZARD_TEST_CONNECTION_SUCCESS");
						message = MessageFormat.format(message, new String[] { connection.getDatabaseDefinition().getProductDisplayString()});

						((IProgressMonitor) o).worked(2);
						// SWT dialogs must open on the UI thread, so the message is posted there
						// asynchronously from the progress thread.
						theShell.getDisplay().asyncExec(new DisplayMessage(title, message));
					}

				} catch (Exception e) {
					// display failure message
					isFinalConnection = false;
					String title = UIResource.getText("VE_WIZARD_TEST_CONNECTION_TITLE");
					String message = UIResource.getText("VE_WIZARD_TEST_CONNECTION_ERROR");
					message = MessageFormat.format(message, new String[] { connection.getDatabaseDefinition().getProductDisplayString(), e.getMessage()});
					((IProgressMonitor) o).worked(2);
					theShell.getDisplay().asyncExec(new DisplayMessage(title, message));
				}

				((IProgressMonitor) o).setTaskName(UIResource.getText("VE_WIZARD_CREATE_CON_DONE"));
				((IProgressMonitor) o).worked(3);
				((IProgressMonitor) o).done();
			}
		};
		return progMonitor;
	}

	/**
	 * Shows an information dialog on the static theShell, so that field must already be set when
	 * this runs.
	 */
	public static class DisplayMessage implements Runnable {
		protected String title;
		protected String message;

		public DisplayMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		public void run() {
			MessageDialog.openInformation(theShell, title, message);
		}
	}

	/**
	 * Returns the unknown-state text when coninfo is null or the lookup throws. A null from
	 * getDBVerRel is replaced by the product name and product version.
	 */
	public static String getDBRelease(ConnectionInfo coninfo) {
		String dbrel = UIResource.getText("<SQLSTATE_UNKNOWN>");
		if (coninfo != null) {
			try {
				dbrel = APGUtil.getDBVerRel(coninfo);
				if (dbrel == null)
					dbrel = coninfo.getDatabaseDefinition().getProduct() + " " + coninfo.getDatabaseProductVersion();
			} catch (Exception e) {
				VisualExplainAPGUIPlugin.writeLog(IStatus.INFO, 0, "Visual Explain cannot proceed because target database version and release cannot be found.", e);
			}
		}
		return dbrel;
	}
	
	/**
	 * Instance accessor for the static flag, so every instance reports the last test result.
	 */
	public boolean isFinalConnection()
	{
		return isFinalConnection;
	}
	
}
