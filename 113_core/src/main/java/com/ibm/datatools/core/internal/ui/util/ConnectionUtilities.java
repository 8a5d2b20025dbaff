/*
 * Finds the database an EObject sits under, looks up the connection profile named for it, connects
 * that profile if needed and returns the raw ConnectionInfo from its managed connection. When the
 * profile's properties are incomplete, connectWithProperties shows the profile's property dialog
 * in a loop until the profile connects or the user cancels. SelectionProvider hands the profile to
 * that dialog action as a fixed selection. reconnect reuses the same dialog loop, and the shared
 * instance keeps no state of its own.
 */
package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

public class ConnectionUtilities {

	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	
	public static ConnectionUtilities instance = new ConnectionUtilities();

	/**
	 * Climbs the containment service's containers until it reaches an object whose class is
	 * Database or a subtype. It returns null if there is no such object, if that object is not an
	 * SQLObject, if no profile has the derived name, or if no live managed connection exists
	 * afterwards.
	 */
	public ConnectionInfo getConnectionInfoForEObjectWithSource(EObject object) {
        while(object != null && !SQLSchemaPackage.eINSTANCE.getDatabase().isSuperTypeOf(object.eClass())){
            object = containmentService.getContainer((EObject) object);        
        }
        if (object == null || !(object instanceof SQLObject))
            return null;

        SQLObject sqlObject = (SQLObject) object;
        String profileName = ConnectionUtil.getConnectionProfileName(sqlObject);

        IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(profileName);
        if (profile == null)
            return null;

        // Try to connect, unless the profile is in connection state 1 or 2
        if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE 
                && profile.getConnectionState() != 2) {
        	// A cancelled dialog leaves the profile unconnected, and the method then goes on to
        	// read the managed connection, which gives null in that case.
        	if (!profile.arePropertiesComplete()) 
    			connectWithProperties(profile);
        	else
        		profile.connect();
        }
        
        // The managed connection is keyed by the ConnectionInfo class name, and its raw connection
        // is cast to ConnectionInfo.
        IManagedConnection mc = profile
                .getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
        if (mc != null && mc.getConnection() != null) {        	
            ConnectionInfo connInfo = (ConnectionInfo) mc.getConnection()
                        .getRawConnection();
            return connInfo;
        }
        return null;
	}
    
    private void connectWithProperties(IConnectionProfile profile) {
		// Must run on the UI thread, since Display.getCurrent() returns null on any other thread.
		Shell activeShell = Display.getCurrent().getActiveShell();
		// Keeps showing the properties dialog until the profile is connected. Cancel, or a failed
		// connect when the profile has no properties dialog, is the only other way out.
		while (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			// isApplicableForSelection tells whether the profile has a property dialog at all. If
			// it has none, the pass skips straight to the connect attempt.
			PropertyDialogAction action = new PropertyDialogAction(new SameShellProvider(activeShell), new SelectionProvider(profile));
			StructuredSelection selection = new StructuredSelection(profile);
			action.selectionChanged(selection); 
			if (action.isApplicableForSelection()) {
				PreferenceDialog dialog = action.createDialog();
				
				// Open the connection properties page of the profile directly
				String connPropPageID = ((ConnectionProfileProvider)profile.getProvider()).
							getPropertiesPersistenceHook().getConnectionPropertiesPageID();
				// When the provider names no connection page, the dialog opens on its default
				// page.
				if (connPropPageID != null) {	
					((IWorkbenchPreferenceContainer)dialog).openPage(connPropPageID, null);
				}
				int returnCode = dialog.open();
				if (returnCode == Window.CANCEL)
					return;
			}
			// Try to connect
			IStatus status = profile.connectWithoutJob();
			// On success, continue re-tests the loop condition, which ends the loop only when the
			// state is CONNECTED_STATE.
			if (status.getCode() == IStatus.OK && 
					(profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE || profile.getConnectionState() == 2) 
			) {
				continue;
			}
			IStatus[] children = status.getChildren();
			// Uses the exception message of the first child status if it has one, else the
			// status's own message. For example, a status whose one child carries an exception
			// shows that exception's localized message.
			String detail = (children.length > 0 && children[0].getException() != null)
					? children[0].getException().getLocalizedMessage() : status.getMessage();
			String errorMsg = MessageFormat.format(ResourceLoader.CONNECTIVITY_CONNECTION_FAILED_MSG, 
					new String[]{detail});
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
							ResourceLoader.CONNECTIVITY_CONNECTION_FAILED, errorMsg);
			// Without the properties dialog there is no way to change the profile, so stop here
			if (!action.isApplicableForSelection())
				return;
		}
    }
    
    /**
     * Gives the dialog action a one-element selection holding the profile. Listener and
     * setSelection calls are ignored, so the selection never changes.
     */
    private class SelectionProvider implements ISelectionProvider {

		private IStructuredSelection selection;
		
		public SelectionProvider(IConnectionProfile profile) {
			selection = new StructuredSelection(profile);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void addSelectionChangedListener(ISelectionChangedListener listener) {   
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#getSelection()
		 */
		public ISelection getSelection() {
			return selection;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void removeSelectionChangedListener(
				ISelectionChangedListener listener) {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#setSelection(org.eclipse.jface.viewers.ISelection)
		 */
		public void setSelection(ISelection selection) {
		}
    	
    }

    
    /**
     * Prompts only when properties are incomplete. With complete properties it does nothing, even
     * if the profile is disconnected.
     */
    public void reconnect(ConnectionInfo connInfo){
    	IConnectionProfile conProfile = connInfo.getConnectionProfile();
    	if(!conProfile.arePropertiesComplete()){
    		connectWithProperties(conProfile);
    	}
   	
    }
}
