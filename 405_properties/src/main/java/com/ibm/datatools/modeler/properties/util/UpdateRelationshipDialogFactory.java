/*
 * Gives the relationship dialog framework an UpdateRelationshipDialog whose parent is the active
 * workbench window's shell; the relationship argument is not used, and the key is set separately
 * through setFKRelationship.
 */
package com.ibm.datatools.modeler.properties.util;

import com.ibm.datatools.core.ui.dialogs.IRelationshipDialogFactory;
import com.ibm.datatools.core.ui.dialogs.RelationshipDialog;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.emf.ecore.EObject;

public class UpdateRelationshipDialogFactory implements IRelationshipDialogFactory{

	public UpdateRelationshipDialogFactory() {
		super();
	}

	public RelationshipDialog createRelationshipDialog(EObject relationship){
		return new UpdateRelationshipDialog(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
	}		

}
