package com.ibm.datatools.metadata.discovery.util;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IPropertiesPersistenceHook;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

/**
 * Helpers that open a connection profile's property dialog and turn a connected profile into its
 * ConnectionInfo.
 */
public class ConnectionUtility {

	/**
	 * Returns true only when the property dialog was applicable and closed with OK; a null shell
	 * falls back to the active shell.
	 */
	public static boolean launchConnectionProperties(IConnectionProfile connectionProfile, Shell shell) throws Exception{
		if (shell == null)
		{
			shell = getShell();
		}

		PropertyDialogAction propertyDialogAction = new PropertyDialogAction(new SameShellProvider(shell), new ConnectionSelectionProvider(connectionProfile));
		StructuredSelection selection = new StructuredSelection(connectionProfile);
		// The action must see the profile as its selection before it can judge applicability or
		// build the dialog.
		propertyDialogAction.selectionChanged(selection);
		if (propertyDialogAction.isApplicableForSelection()) {
			PreferenceDialog dialog = propertyDialogAction.createDialog();
			//navigate to connection page.
			ConnectionProfileProvider provider = ((ConnectionProfileProvider) connectionProfile.getProvider());
			if (provider != null) {
				IPropertiesPersistenceHook persistHook = provider.getPropertiesPersistenceHook();
				if ( persistHook != null ) {
					String initialPage = persistHook.getConnectionPropertiesPageID();
					// Without a persistence hook page ID the dialog opens on its default page.
					if (initialPage != null) {
						((IWorkbenchPreferenceContainer) dialog).openPage(initialPage, null);
					}
				}
			}
			if ( dialog.open() == Dialog.OK ) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	public static Shell getShell()
	{
		return Display.getDefault().getActiveShell();
	}
	/**
	 * Fixed-selection provider that always reports the one profile; listeners and setSelection are
	 * ignored because the selection never changes.
	 */
	private static class ConnectionSelectionProvider implements ISelectionProvider{

		private IStructuredSelection selection;
		public ConnectionSelectionProvider( IConnectionProfile connectionProfile)
		{
			selection = new StructuredSelection(connectionProfile);
		}
		public void addSelectionChangedListener(ISelectionChangedListener listener){
		}
		public ISelection getSelection(){
			return selection;
		}
		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		}
		public void setSelection(ISelection selection){
		}
	}

	/**
	 * This method ensures that the given ConnectionInfo's ConnectionProfile is connected.
	 * If it is not already connected then this
	 * method will cause the ConnectionProperties dialog to pop up. If the dialog is successfully
	 * completed and this ConnectionInfo's ConnectionProfile is successfuly connected, then
	 * a new ConnectionInfo will be returned, otherwise the original ConnectionInfo
	 * will be returned, which may not be connected.
	 * @param connectionInfo ConnectionInfo to connect.
	 * @return new ConnectionInfo, otherwise original ConnectionInfo
	 * which may not be connected.
	 */
	public static ConnectionInfo checkConnection(ConnectionInfo connectionInfo)
	{
        try
        {
        	// A null connectionInfo throws here and is caught below, so the null is returned
        	// unchanged.
        	IConnectionProfile connProfile = connectionInfo.getConnectionProfile();
        	
        	if (connProfile != null)
        	{
        		int connProfileState = connProfile.getConnectionState();
        		
        		// 1 = connected
        		if (connProfileState == 1)
        		{
					ConnectionInfo returnConnectionInfo = setupConnection(connProfile);
					return returnConnectionInfo;
        		}
        	}

        	// if the connection already exists but is not connected then popup the
        	// Connection Properties dialog
        	boolean okSelected = ConnectionUtility.launchConnectionProperties(connProfile, null);
			
        	// if the OK button was not selected or not connected then return the original ConnectionInfo
			if ( !okSelected ) {
				return connectionInfo;
			} else {
				// Connects synchronously on the calling thread, so the UI blocks until this
				// returns.
				IStatus connStatus = connProfile.connectWithoutJob();

				// Any status code other than OK, including warnings, counts as a failed
				// connection.
				if (connStatus.getSeverity() == IStatus.OK)
				{
					ConnectionInfo returnConnectionInfo = setupConnection(connProfile);
					return returnConnectionInfo;
				} else {
					
					// If connection failed then return the original ConnectionInfo 
					return connectionInfo;
				}

			}
        }
		catch(Exception e)
		{
			DiscoveryPlugin.getDefault().log(e.getMessage(), e);
		}
		// If we get any exceptions then return the original ConnectionInfo
		return connectionInfo;
	}
	
	/**
	 * This method takes the given IConnectionProfile and returns a ConnectionInfo.
	 * If the profile is not already connected then this
	 * method will attempt to connect to the ConnectionProfile, unless isOKToConnect is
	 * set to false. If the connection properties are not complete, then the ConnectionProperties dialog will pop up.
	 * @param connProfile IConnectionProfile to connect.
	 * @param isOKToConnect if set to true, will attempt to connect, otherwise only return
	 * the ConnectionProfile if it is already connected.
	 * @return new connected ConnectionInfo, or null
	 */
	public static ConnectionInfo getConnectionInfoFromConnectionProfile(IConnectionProfile connProfile, boolean isOKToConnect)
	{
		// Stays null unless the profile ends in state 1 or 2 and exposes a ConnectionInfo raw
		// connection.
		ConnectionInfo connInfo = null;
    	int connState = connProfile.getConnectionState();
    	// connection states 1 and 2 count as usable
    	if ( connState != 1 && connState != 2 && isOKToConnect )
    	{
			IStatus connStatus = connProfile.connectWithoutJob();

			if (connStatus.getSeverity() != IStatus.OK)
			{
			    // if the connection already exists but is not connected then popup the
			    // Connection Properties dialog
		    	try {
		    		// The dialog is shown only when properties are incomplete; with complete
		    		// properties the connect is simply retried once.
		    		if ( isProfileComplete( connProfile ) || ConnectionUtility.launchConnectionProperties(connProfile, null) ) {
						connStatus = connProfile.connectWithoutJob();
						if(connStatus.getSeverity() == IStatus.OK)
						{
							connState = connProfile.getConnectionState();
						}		    			
		    		}
		    	} catch ( Exception e ) {
		    		DiscoveryPlugin.getDefault().log(e.getMessage(), e);
		    		
		    	}
			}
    		else
    		{
    			// Re-read the state after a successful first connect, since the earlier value
    			// predates it.
    			connState = connProfile.getConnectionState();
    		}
    	}

		if (connState == 1 || connState == 2)
		{
			// The managed connection is looked up by the ConnectionInfo class name as its key.
			IManagedConnection managedConn = connProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");  //$NON-NLS-1$
			if (managedConn != null)
			{
				IConnection conn = managedConn.getConnection();
				if (conn != null)
				{
					Object connObj = conn.getRawConnection();
					if (connObj instanceof ConnectionInfo)
					{
						connInfo = (ConnectionInfo)connObj;
					}
				}
			}
		}
		return connInfo;
	}
	
	/**
	 * Checks completeness against the provider's own ID when one exists, otherwise with the
	 * profile's default check.
	 */
	public static boolean isProfileComplete( IConnectionProfile connProfile )
	{
		boolean isComplete = false;
		String providerID = null;
		IConnectionProfileProvider provider = connProfile.getProvider();
		if ( provider != null ){
			providerID = provider.getId();
		}
		
		if ( providerID != null ){
			isComplete = connProfile.arePropertiesComplete( providerID );
		} else {
			isComplete = connProfile.arePropertiesComplete();
		}
		return isComplete;
	}
	
	/**
	 * Returns the profile's ConnectionInfo, or null when the managed connection, its connection,
	 * or a ConnectionInfo raw object is missing.
	 */
	private static ConnectionInfo setupConnection(IConnectionProfile connProfile)
	{
		ConnectionInfo connectionInfo = null;
		
		IManagedConnection managedConn = connProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");  //$NON-NLS-1$
		if (managedConn != null)
		{
			IConnection conn = managedConn.getConnection();
			if (conn != null)
			{					
				Object connObj = conn.getRawConnection();
				if (connObj instanceof ConnectionInfo)
				{
					connectionInfo = (ConnectionInfo)connObj;
					return connectionInfo;
				}
			}
		}
		return null;
	}
}
