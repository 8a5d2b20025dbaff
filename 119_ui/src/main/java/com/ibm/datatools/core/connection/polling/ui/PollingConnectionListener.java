package com.ibm.datatools.core.connection.polling.ui;

import com.ibm.datatools.core.connection.polling.IPollingConnection;
import com.ibm.datatools.core.connection.polling.IPollingConnectionChangeEvent;
import com.ibm.datatools.core.connection.polling.IPollingConnectionChangeEvent.PollingConnectionState;
import com.ibm.datatools.core.connection.polling.IPollingConnectionListener;
import com.ibm.datatools.core.connection.polling.PollingConnection;
import com.ibm.datatools.core.connection.polling.UnrecoverableSQLException;
import com.ibm.datatools.core.connection.polling.ui.dialogs.InvalidConnectionDialog;
import com.ibm.datatools.core.connection.polling.ui.i18n.Messages;
import com.ibm.datatools.core.connection.polling.ui.model.PollingConnectionList;
import com.ibm.datatools.core.connection.polling.ui.util.MessageGenerator;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Listens for state changes of polling connections and keeps the list of invalid ones; it also
 * receives log entries so it can echo them to the status line. At most one InvalidConnectionDialog
 * is shown at a time, tracked by invalidDialog.
 */
public class PollingConnectionListener extends Object implements IPollingConnectionListener, ILogListener {
	private PollingConnectionList invalidConnections = new PollingConnectionList();
	private InvalidConnectionDialog invalidDialog;
	private static String LOGGING_PLUGIN = "com.ibm.datatools.core.connection.polling"; //$NON-NLS-1$
	
	public PollingConnectionListener() {
		// Registered with both the platform log and the polling plug-in's own log, so logging() is
		// called for entries from either source.
		Platform.addLogListener(this);
		com.ibm.datatools.core.connection.polling.Activator.getDefault().getLog().addLogListener(this);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.connection.polling.IPollingConnectionListener#stateChanged(com.ibm.datatools.core.connection.polling.IPollingConnectionChangeEvent)
	 */
	public void stateChanged(final IPollingConnectionChangeEvent event) {
		Activator.log(com.ibm.datatools.core.connection.polling.Activator.TRACE.INFO, this, event.getConnectionProfile().getName() + ": Connection State is " + event.getPollingConnectionState()); //$NON-NLS-1$
		
		// generate or update the list of invalid connections
		updateInvalidConnectionList(event);
		
		// now tell the user about them if relevant
		if (event.getPollingConnectionState() == PollingConnectionState.CONNECTION_INVALID && (!event.getPollingConnection().isAutomaticReconnect() || event.getException() instanceof UnrecoverableSQLException)) {
			generateNotificationPrompt(event, Messages.PollingUI_INVALID_CONNECTIONS);
		}
		else if (event.getPollingConnectionState() == PollingConnectionState.RECONNECT_FAILED) {
			generateNotificationPrompt(event, Messages.PollingUI_AUTO_RECONNECT_FAILED);
		}
	}

	/**
	 * Adds or removes connections from the list of invalid connections and updates the
	 * dialog box if currently active.
	 * 
	 * @param event
	 */
	private void updateInvalidConnectionList(IPollingConnectionChangeEvent event) {
		PollingConnectionState state =  event.getPollingConnectionState();
		
		// The list is changed on the calling thread, but the dialog is only touched through
		// asyncExec on the UI thread, because SWT widgets may only be used from that thread.
		if (state == PollingConnectionState.CONNECTION_INVALID) {
			invalidConnections.add(event.getPollingConnection());
			
			if (invalidDialog != null) {
				PlatformUI.getWorkbench().getDisplay().asyncExec(
						new Runnable() {
							public void run() {
								// invalidDialog is read again when the runnable runs, and it may
								// have been set to null by then once the dialog has closed.
								if (invalidDialog != null) {
									invalidDialog.updateSelectedList(event.getConnectionProfile());
								}
							}
						});
			}
		}
		else if (state == PollingConnectionState.CONNECTION_VALID || state == PollingConnectionState.MANUAL_RECONNECT_FAILED) {
			invalidConnections.remove(event.getPollingConnection());

			// The dialog closes itself only once no invalid connections are left; while any remain
			// it stays open.
			if (invalidConnections.isEmpty() && invalidDialog != null) {
				PlatformUI.getWorkbench().getDisplay().asyncExec(
						new Runnable() {
							public void run() {
								if (invalidDialog != null) {
									invalidDialog.close();
								}
							}
						});
			}
		}
	}

	/**
	 * Generates an InvalidConnectionDialog containing all of the invalid polling connections.
	 * The list is used to populate the dialog so it reflects all of the invalid connections, not
	 * just the one in the event.
	 * 
	 * @param event
	 */
	private void generateNotificationPrompt(IPollingConnectionChangeEvent event, String title) {
		final String message = generateMessage(event.getConnectionProfile(), event.getException());
		// A prompt is raised only while the profile still reports CONNECTED_STATE; for a profile
		// that is already disconnected, no dialog is opened.
		if (event.getConnectionProfile().getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			final Throwable exception = event.getException();
			invokeDialog(title, message, exception);
		}	
	}

	private String generateMessage(IConnectionProfile profile, Exception exception) {
		String message = ""; //$NON-NLS-1$
		
		if (exception != null) {
			MessageGenerator generator = new MessageGenerator(profile, exception);
			message = generator.toString();
		}
				
		// With no exception, the message starts with the two blank lines and then the fixed text.
		message = message + MessageGenerator.addNewLines(2) + Messages.PollingUI_FOLLOWING_CONNECTIONS;
		message = message + MessageGenerator.addNewLine() + Messages.PollingUI_SELECT_TO_RECONNECT;
		
		return message;
	}

	/**
	 * Invokes the InvalidConnectionDialog if not already up.
	 * 
	 * @param title
	 * @param message
	 * @param exception
	 */
	private void invokeDialog(final String title, final String message, final Throwable exception) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(
				new Runnable() {
					public void run() {
						// invalidDialog is set and cleared only inside this runnable on the UI
						// thread. open() blocks, so prompts that arrive while it is open are
						// skipped here and reach the open dialog through
						// updateInvalidConnectionList instead.
						if (invalidDialog == null) {
							// instantiate dialog and tell it to pop up
							invalidDialog = new InvalidConnectionDialog(getShell(), invalidConnections, message);
							invalidDialog.setTitle(title);
							invalidDialog.setHelpAvailable(false);
							invalidDialog.setInitialElementSelections(invalidConnections.getProfileList());
							int result = invalidDialog.open();
							// The result is read before invalidDialog is cleared; Cancel leaves
							// every connection as it was.
							Object[] results = invalidDialog.getResult();
				
							// process result accordingly it
							if (result == Window.OK) {
								processResults(results, exception);
							}
				
							// cleanup the member variable
							invalidDialog = null;
						}
					}
				});
	}

	/**
	 * Process the results of the InvalidConnectionDialog by reconnecting the selected
	 * connections and disconnecting ALL of the other connections and removing them
	 * from the invalid list.  If an unrecoverable error was encountered, do not do a
	 * re-connection.
	 * 
	 * @param reconnectCandidates
	 * @param exception
	 */
	private void processResults(Object[] reconnectCandidates, Throwable exception) {
		List<IConnectionProfile> profiles = invalidConnections.getProfileList();
		boolean isUnrecoverable = false;
		
		// if this was an unrecoverable error, don't want to do any re-connection fun
		if (exception instanceof UnrecoverableSQLException) {
			isUnrecoverable = true;
		}
		
		Iterator<IConnectionProfile> profileIterator = profiles.iterator();
		
		while (profileIterator.hasNext()) {
			IConnectionProfile profile = profileIterator.next(); 	
			// Every invalid profile the user did not select, or every invalid profile at all if
			// the error is unrecoverable, is disconnected and removed from the invalid list. The
			// Iterator walks the list returned by getProfileList, while removal goes through
			// invalidConnections.
			if (isUnrecoverable || !isReconnectionCandidate(profile, reconnectCandidates)) {
				profile.disconnect(null);
				IPollingConnection connection = invalidConnections.getAssociatedPollingConnection(profile);
				invalidConnections.remove(connection);
			}
		}
		
		if (isUnrecoverable) {
			issueUnrecoverableWarning();
		}
		else {
			// This runs after the unselected profiles have been removed, and the selected ones are
			// still in invalidConnections, so getAssociatedPollingConnection can still find them.
			reconnectSelectedProfiles(reconnectCandidates);
		}
	}

	/**
	 * Issues an attempt to reconnect to the polling connections that have been selected.
	 * 
	 * @param reconnectCandidates
	 */
	private void reconnectSelectedProfiles(Object[] reconnectCandidates) {
		if  (reconnectCandidates == null || reconnectCandidates.length ==0)
			return;
		
		for (Object candidate : reconnectCandidates) {
			IConnectionProfile profile = (IConnectionProfile) candidate;
			IPollingConnection connection = invalidConnections.getAssociatedPollingConnection(profile);
			// Only PollingConnection offers issueManualReconnect; a profile with no associated
			// connection gives null and is skipped.
			if (connection instanceof PollingConnection) {
				((PollingConnection) connection).issueManualReconnect();		
			}
		}		
	}

	/**
	 * Determines if the profile is in the list of results from the InvalidConnectionDialog
	 * 
	 * @param profile
	 * @param results
	 * @return true if it is, false if not
	 */
	private boolean isReconnectionCandidate(IConnectionProfile profile, Object[] results) {
		// results must not be null here, whereas reconnectSelectedProfiles accepts null.
		for (Object result : results) {
			if (result instanceof IConnectionProfile)
				if (profile.equals((IConnectionProfile) result))
					return true;
		}	
		return false;
	}
	
	/**
	 * Issues an error when an unrecoverable exception is encountered, using an error
	 * icon with no other buttons or actions.
	 */
	private void issueUnrecoverableWarning() {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(getShell(), Messages.PollingUI_UNRECOVERABLE_TITLE, Messages.PollingUI_UNRECOVERABLE);				
			}
		});
	}
	
	
	/**
	 * return the active shell
	 */
	private Shell getShell() {
		return PlatformUI.getWorkbench().getDisplay().getActiveShell();
	}

	public void logging(IStatus status, String plugin) {
		// Only entries from the polling plug-in are shown. The plug-in id is read from the status,
		// not from the plugin argument.
		if (status.getPlugin().equals(LOGGING_PLUGIN)) {
			updateStatusBar(status);
		}
	}

	private void updateStatusBar(final IStatus status) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
				 // Nothing is shown when the Data Source Explorer view is not open in the active
				 // page.
				 IViewPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator");
				 if (part != null) {
					 CommonNavigator navigator = (CommonNavigator) part;
					 navigator.getViewSite().getActionBars().getStatusLineManager().setMessage(status.getMessage());
				 }
			 }
		});
	}
}
