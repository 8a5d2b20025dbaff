package com.ibm.datatools.connection.ui.databases.util;

import java.sql.Connection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

/**
 * Programmer's utilities for retrieving the connection.
 * 
 * 
 */
public class ConnectionUtils {
	/**
	 * Eagerly created singleton; the private constructor stops other instances.
	 */
	private static final ConnectionUtils instance = new ConnectionUtils();
    
    public static ConnectionUtils getInstance(){
        return instance;
    }
    
    private ConnectionUtils(){}
                   
    /**
     * This retrieves the active Repository Connection for this connection profile. Will retry on connection
     * failures, showing the failure to the user and prompting the user to update the connection properties as necessary.
     * 
     * @param shell The parent shell for the dialogs shown.
     * @param messageTitle The messageTitle is used as the title if a failure occurs while trying to get the connection
     * @param connectionProfile the profile to use to get a connection.
     * @return The active Repository Connection for this connection profile or null if the user cancelled the properties dialog.
     */
    public Connection getActiveRepositoryConnectionWithPrompting( Shell shell, String messageTitle, IConnectionProfile connectionProfile )
    {
        Connection activeConnection = null;

        // check to see if the connection is active
        //
        IManagedConnection connection = null;
        IStatus connectionStatus = null;
        int connectionState = connectionProfile.getConnectionState();
        
        // if connection NOT already connected then ...
        //
        if (connectionState != IConnectionProfile.CONNECTED_STATE)
        {
            // try to do the connection      
            connectionStatus = connectionProfile.connectWithoutJob();
            // The state is read again after the attempt, because a status returned by
            // connectWithoutJob() does not on its own mean the profile is connected.
            connectionState = connectionProfile.getConnectionState();
            
            // if connected now then ...
            
            if (connectionState == IConnectionProfile.CONNECTED_STATE)
            {
            	// get the connection just made
            	
                connection = connectionProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection");
                activeConnection = (Connection) connection.getConnection().getRawConnection();    
            }
            // else not connected now so ...
            //
            else
            {                
                // while not able to connect ...
                //
                while( connectionState != IConnectionProfile.CONNECTED_STATE )
                {
                    // tell the user why the connection couldn't be made.
                    String failureMessage = connectionStatus.getMessage();
                    IStatus[] statusChildren = connectionStatus.getChildren();
                    if (statusChildren.length > 0 && statusChildren[0].getException() != null)
                        failureMessage = statusChildren[0].getException().getLocalizedMessage();
                    new DisplayMessage( shell, messageTitle, failureMessage ).run();
                 
                    // finally launch the connection profile's properties page so they can be updated   
                    // using the profile page of property pages.
                    //
                    PropertyDialogAction propertyDialogAction = new PropertyDialogAction(new SameShellProvider(shell), new UtilsSelectionProvider(connectionProfile));
                    // The action needs a selection event of its own; the provider's selection
                    // alone does not make it applicable.
                    StructuredSelection selection = new StructuredSelection(connectionProfile);
                    propertyDialogAction.selectionChanged(selection);
            
                    // if properties can be modified on this object then ...
                    //
                    if (propertyDialogAction.isApplicableForSelection())
                    {
                        
                        // create the dialog for updating properties
                        //
                        PreferenceDialog dialog = propertyDialogAction.createDialog();
            
                        // provide info on what page to open on.
                        String initialPage = ((ConnectionProfileProvider)connectionProfile.getProvider()).getPropertiesPersistenceHook().getConnectionPropertiesPageID();
                        // Opens the dialog on the profile's connection page when the persistence
                        // hook names one; otherwise the dialog's default page is shown.
                        if (initialPage != null)
                            ((IWorkbenchPreferenceContainer) dialog).openPage(initialPage, null);
            
                        // now let the user modify the properties necessary to make the connection
                        //
                        if (dialog.open() == Window.CANCEL)
                            // if user did Cancel then return to caller with null activeConnection.
                            //
                            return activeConnection;
                    }
                    
                    // repeat the attempt to make the necessary connection.
                    //
                    connectionStatus = connectionProfile.connectWithoutJob();
                    connectionState = connectionProfile.getConnectionState();
                    // The managed connection is fetched on every pass, so after the loop it
                    // matches the successful attempt.
                    connection = connectionProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection");
                }
                
                // get the connection just made
                
                activeConnection = (Connection) connection.getConnection().getRawConnection();    
            }         

        }
        // else already connected so go ahead and use it.
        //
        else
        {
            // get the existing connection
            
            connection = connectionProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection");
            activeConnection = (Connection) connection.getConnection().getRawConnection();    
        }

        return activeConnection;
    }

    /**
     * This is a utility class which displays a message dialog to the user when the run() method is called.
     */
    private class DisplayMessage implements Runnable
    {
        String title;
        String message;
        Shell shell = null;
        
        /**
         * Provide information to actually create the MessageDialog later by calling run().
         * 
         * @param shell The parent shell for the dialog
         * @param title The title of the dialog
         * @param message The message of the dialog
         */
        public DisplayMessage( Shell shell, String title, String message )
        {
            this.title = title;
            this.message = message;
            this.shell = shell;
        }

        /**
         * Actually display the message dialog to the user providing the title and message.
         */
        @Override
        public void run() {
            MessageDialog.openInformation(shell, title, message);
        }
        
    }
    
    /**
     * A simple structured selection provider that is needed for retrieving a connection profile's properties page.
     */
    private class UtilsSelectionProvider implements ISelectionProvider
    {
        private IStructuredSelection selection;

        public UtilsSelectionProvider(IConnectionProfile connectionProfile)
        {
            selection = new StructuredSelection(connectionProfile);
        }
        
        public void addSelectionChangedListener(ISelectionChangedListener listener) {
        }

        public ISelection getSelection() {
            return selection;
        }

        public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        }

        public void setSelection(ISelection selection) {
        }
        
    }
}
