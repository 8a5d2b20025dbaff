package com.ibm.datatools.core.status.ui.statushandler;

import com.ibm.datatools.core.status.ui.Activator;
import com.ibm.datatools.core.status.ui.dialogs.StatusDialogManager;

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

/**
 * Displays connection-related statuses through the status dialog manager, on the UI thread.
 *
 */
public class ConnectionStatusHandler extends AbstractStatusHandler{
	private StatusDialogManager statusDialog;
	
	/**
	 * Shows the status in the status dialog if the style requests it, and logs it if the style requests it.
	 * @param statusAdapter the information on the connection-related exception
	 * @param style a combination of the StatusManager style constants
	 */
	public void handle(final StatusAdapter statusAdapter, int style){
		
		//Switch to using our ConnectionStatus for all DatatoolsStatuses.
		//createConnectionStatus always returns a ConnectionStatus, so the cast below succeeds.
		boolean modal = false;
		
		// Every DatatoolsStatus is rebuilt as an ERROR ConnectionStatus, whatever severity it had.
		// The title property feeds the dialog heading.
		IStatus status = statusAdapter.getStatus();
		if(status instanceof DatatoolsStatus){
			DatatoolsStatus ds = (DatatoolsStatus)status;
			status = createConnectionStatus(ds);
			statusAdapter.setStatus(status);
			statusAdapter.setProperty(IStatusAdapterConstants.TITLE_PROPERTY, ((ConnectionStatus)status).getTitle());
		}
		
		if(shouldDisplay(style)){
			// OK and CANCEL statuses are rewrapped as INFO, keeping plugin, message and exception,
			// so they are shown as information.
			if(isInformationalOnly(statusAdapter.getStatus())){
				IStatus iStatus = statusAdapter.getStatus();
				Status s = new Status(IStatus.INFO, iStatus.getPlugin(), iStatus.getMessage(), iStatus.getException());
				statusAdapter.setStatus(s);
			}
			
			modal = isModal(style);
			
			final boolean finalModal = modal;
			// Display.getCurrent is non-null only on the UI thread. Other threads post the work
			// with asyncExec, which returns at once. This means the status is logged below before
			// it is shown.
			if(Display.getCurrent() != null){
				addStatusAdapter(statusAdapter, finalModal);				
			}
			else{
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable(){
	
					public void run() {
						// By the time the posted runnable runs, the workbench may have shut down.
						if(PlatformUI.isWorkbenchRunning()){
						
							addStatusAdapter(statusAdapter, finalModal);
						}
						else{
							/*
							 * The workbench is not running, so there is nothing to show a dialog on.
							 * To avoid silent failures, log the status instead.
							 */
							Activator.getDefault().getLog().log(statusAdapter.getStatus());
							
						}
					}
	
					
				});
				
			}
		}
		// Logging depends only on the LOG bit and runs whether or not the status was displayed.
		log(statusAdapter.getStatus(), style);
	}
	
	private boolean isModal(int style){
		if((style & StatusManager.BLOCK) == StatusManager.BLOCK){
			return true;
		}
		else{
			return false;
		}
	}
	private IStatus createConnectionStatus(DatatoolsStatus status) {
		String plugin = status.getPlugin();
		Throwable throwable = status.getException();
		IConnection connection = status.getConnection();
		IConnectionProfile connectionProfile = status.getConnectionProfile();
		IStatus newStatus = new ConnectionStatus(IStatus.ERROR, plugin, throwable, connectionProfile, connection);
		return newStatus;
	}
	
	private boolean shouldDisplay(int style) {
		
        // Either BLOCK or SHOW is enough to display. BLOCK also makes the dialog modal.
        if ((style & (StatusManager.BLOCK | StatusManager.SHOW)) == 0) {
            return false;
        }
        return true;
	}

	private boolean isInformationalOnly(IStatus status) {
		if(status.getSeverity() == IStatus.OK || status.getSeverity() == IStatus.CANCEL)
			return true;
		return false;
	}
	private void addStatusAdapter(StatusAdapter statusAdapter, boolean modal) {
		getStatusDialog().addStatusAdapter(statusAdapter, modal);	
	}
	
	private void log(IStatus status, int style){
		if ((style & StatusManager.LOG) == StatusManager.LOG) {
			// Recorded with the StatusManager as logged and also written to this plug-in's log.
			StatusManager.getManager().addLoggedStatus(status);
			Activator.getDefault().getLog().log(status);
			
        }
	}
	/**
	 * Created on first display and reused afterwards. Every caller reaches it from the UI thread.
	 */
	private StatusDialogManager getStatusDialog(){
		if(statusDialog == null){
			statusDialog = new StatusDialogManager();
		}
		return statusDialog;
	}
}
