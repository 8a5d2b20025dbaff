package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.core.ui.dialogs.IRelationshipDialogFactory;
import com.ibm.datatools.core.ui.dialogs.RelationshipDialog;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.emf.ecore.EObject;

/**
 * The UpdateLogicalRelationshipDialogFactory creates a <code>Relationship</code> or 
 * <code>Generalization</code> details dialog to display the details of the 
 * <code>Relationship</code> or <code>Generalization</code>. 
 */
public class UpdateLogicalRelationshipDialogFactory implements
		IRelationshipDialogFactory {

	/**
	 * The only instance, since the constructor is private.
	 */
	public static final UpdateLogicalRelationshipDialogFactory INSTANCE = new UpdateLogicalRelationshipDialogFactory();
	
	private UpdateLogicalRelationshipDialogFactory() {
	}
	
	/**
	 * Creates the <code>Relationship</code> or <code>Generalization</code> details dialog based on the 
	 * parameter <code>EObject</code> by using the active workbench window of the 
	 * default <code>DMPlugin</code> instance.
	 * 
	 * @param relationship the <code>Relationship</code> or <code>Generalization</code>
	 * @see com.ibm.datatools.core.ui.dialogs.IRelationshipDialogFactory#createRelationshipDialog(org.eclipse.emf.ecore.EObject)
	 */
	public RelationshipDialog createRelationshipDialog(EObject relationship) {
		// Any object that is not a Relationship, including null, gets the generalization dialog.
		// Both dialogs need an active workbench window for their parent shell. The relationship is
		// not stored here; setFKRelationship must be called on the result.
		if (relationship instanceof Relationship)
		return new UpdateLogicalRelationshipDialog(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
		else
			return new UpdateLogicalGeneralizationDialog(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
	}

}
