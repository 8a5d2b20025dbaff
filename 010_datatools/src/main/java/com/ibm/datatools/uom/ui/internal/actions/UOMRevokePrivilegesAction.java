package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.ui.internal.dialogs.UOMDBDropConfirmation;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This action pops up the dialog to confirm possible obejcts to drop.
 * 
 * @see com.ibm.datatools.uom.ui.internal.actions.UOMRevokePrivilegesActionProvider
 * @see com.ibm.datatools.uom.ui.internal.dialogs.UOMDBDropConfirmation
 * 
 */
public class UOMRevokePrivilegesAction extends DropDBObjectAction {
	/**
	 * Initializes this action.
	 */
	protected void initialize() {
		super.initialize();
		ImageDescriptor descriptor = ImageDescription.getDeleteDescriptor();
		initializeAction(descriptor, descriptor, IAManager.OLERevokePrivileges_Action, IAManager.OLERevokePrivileges_Action);
	}

	
	/**
	 * Asks to select zero/one or more than one child objects which are to be dropped in cascade
	 * for given SQLObject objects.
	 * This pops up a dialog to confirm it.
	 * 
	 * @param selectedObject a set of SQLObject
	 * @return possible objects to drop in confirmation dialog, empty if its return code is not 0 (ok) 
	 */
	protected List<SQLObject> openConfirmDropDialog(SQLObject[] selectedObject){
		UOMDBDropConfirmation dialog = new UOMDBDropConfirmation(selectedObject);
		// The shell exists only after create(), so the title and message must be set between
		// create() and open().
		dialog.create();
		dialog.getShell().setText(IAManager.OLERevokePrivileges_Dialog_Title);
		dialog.setMessage(IAManager.OLERevokePrivileges_Dialog_Heading);
		dialog.open();
		List<SQLObject> rtn = new ArrayList<SQLObject>();
		if (dialog.getReturnCode() == 0) {
			rtn.addAll(Arrays.asList(selectedObject));
			List<SQLObject> tmp = dialog.getCheckedElements();
			Set<SQLObject> wanted = new HashSet<SQLObject>();
			if(tmp != null && !tmp.isEmpty()) {
				wanted.addAll(tmp);
				// A checked element that is also in selectedObject appears twice, because only the
				// checked elements are deduplicated.
				rtn.addAll(wanted);
			}
		}
		
		return rtn;
	}

	
}
