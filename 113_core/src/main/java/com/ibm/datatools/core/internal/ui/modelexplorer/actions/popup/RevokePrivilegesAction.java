/*
 * Revokes privileges on catalog objects by reusing the drop action's flow, with its own label and
 * icon and with the confirmation dialog retitled and reworded for revoking. The dialog's result
 * decides whether the action goes ahead.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.dialogs.DBDropConfirmationDialog;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;

/**
 * Action for revoking privileges of a catalog object.  It displays a 
 * confirmation dialog on which the user can remove objects as needed.
 */
public class RevokePrivilegesAction extends DropDBAction {
	
	static final String REVOKE_PRIVILEGES_TEXT = 
		ResourceLoader.DATATOOLS_CORE_UI_REVOKE_PRIVILEGES_ACTION;

	/**
	 * 
	 * Constructor for RevokePrivilegesAction.
	 */
	public RevokePrivilegesAction() {
		super();
	}
	
	/**
	 * Initialize the action.
	 */
	protected void initialize() {
		ImageDescriptor descriptor = ImageDescription.getDeleteDescriptor();
		initializeAction(descriptor, descriptor, REVOKE_PRIVILEGES_TEXT, REVOKE_PRIVILEGES_TEXT);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DropDBAction#openConfirmDialog(org.eclipse.datatools.modelbase.sql.schema.SQLObject[])
	 */
	protected boolean openConfirmDialog(SQLObject[] selectedObject) {
		DBDropConfirmationDialog dialog = new DBDropConfirmationDialog(selectedObject);
		// create must come before getShell, because the dialog's shell exists only once the window
		// has been created.
		dialog.create();

		dialog.getShell().setText(
			ResourceLoader.DATATOOLS_CORE_UI_REVOKE_PRIVILEGES_DIALOG_TITLE);
		dialog.setTitle(
			ResourceLoader.DATATOOLS_CORE_UI_REVOKE_PRIVILEGES_DIALOG_HEADING);
		dialog.setMessage(
			ResourceLoader.DATATOOLS_CORE_UI_REVOKE_PRIVILEGES_DIALOG_TEXT);
		
		dialog.open();
		
		// Only OK confirms; cancelling or closing the dialog gives false.
		if (dialog.getReturnCode() == Window.OK){
			return true;
		}
		return false;	
	}
}
