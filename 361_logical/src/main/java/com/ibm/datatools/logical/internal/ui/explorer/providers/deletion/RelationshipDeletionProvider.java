package com.ibm.datatools.logical.internal.ui.explorer.providers.deletion;

import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.logical.internal.ui.command.RemoveRelationshipCommand;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Deletes a relationship from the model.
 * 
 */
public class RelationshipDeletionProvider implements DeletionProvider
{
	/**
	 * Creates the delete command.
	 *
	 * @param label the label
	 * @param obj the obj
	 * 
	 * @return the delete command
	 */
	public ICommand createDeleteCommand(String label, EObject obj)
	{
		// The cast requires a Relationship. The third argument is true here, while
		// EntityDeletionProvider passes false when it removes relationships.
		ICommand cmd = new RemoveRelationshipCommand(label,(Relationship)obj,true);
		return cmd;
	}
}
