/*
 * Builds the delete command for a unique constraint. It first refreshes decoration on the member
 * columns. It then composes delete commands for each foreign key that refers to the constraint,
 * obtained from DeletionService, followed by the constraint's own DeleteCommand. Foreign keys are
 * therefore removed before the key they point to.
 */
package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.ui.command.DeletionService;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * UniqueConstraintDeletionProvider
 */
public class UniqueConstraintDeletionProvider extends AbstractConstraintDeletionProvider {

	
	public ICommand createDeleteCommand(String description,
			EObject origEObject) {
			initializeDecoration();
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(description);
			// The cast requires the provider to be used only for UniqueConstraint objects.
			UniqueConstraint uk = (UniqueConstraint)origEObject;
			refreshColumnDecoration(uk.getMembers());
			//add any commands to operate on FKs
			Iterator it = uk.getForeignKey().iterator();
			while(it.hasNext()){
				cmd.compose(DeletionService.INSTANCE.createDeleteCommand(description, (ForeignKey)it.next()));
			}
			//add the command to delete this UK
			cmd.compose(new DeleteCommand(description, origEObject));
			return cmd;
	}

}
