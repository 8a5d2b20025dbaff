package com.ibm.datatools.core.ui.dialogs;

import org.eclipse.emf.ecore.EObject;

/**
 * Interface to mark pk/fk relationship dialog factories
 */
public interface IRelationshipDialogFactory {

	/**
	 * Returns the relationship dialog instance which this factory provides 
	 * @return RelationshipDialog
	 */
	public RelationshipDialog createRelationshipDialog(EObject eObject);		
	
}
