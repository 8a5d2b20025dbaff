/*
 * Checks the group selection dialog's current choice: an empty selection or one whose first
 * element is an AttributeGroup gives an OK status, and anything else, such as a package, gives a
 * WARNING carrying the invalid-selection message.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AttributeGroup;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

public class AttributeGroupSelectionValidator implements ISelectionStatusValidator {

	public IStatus validate(Object[] selection) {

		// Only the first element is inspected; the dialog opened by the table allows a single
		// selection.
		if(selection.length == 0)
			return new Status(IStatus.OK, LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
		
		else if(selection[0] instanceof AttributeGroup)		
			return new Status(IStatus.OK, LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
		else 
			return new Status(IStatus.WARNING,  LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, ResourceLoader.INVALID_SELECTION, null);
	}

}
