/*
 * Builds a delete command for a foreign key, after refreshing column decorations from the key's
 * members. The command copies the key's members before the inherited delete runs. After a
 * successful undo, it puts them back if the key's member list is empty. Execute must run before
 * undo, because undo reads the copy made there.
 */
package com.ibm.datatools.core.internal.ui.command;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * The deletion provider for foreign key
 * 
 * 
 */
public class FKConstraintDeletionProvider extends
		AbstractConstraintDeletionProvider {

	//create the delete command
	public ICommand createDeleteCommand(String label, EObject object) {
		initializeDecoration();
		// The cast throws ClassCastException when the object is not a ForeignKey.
		ForeignKey key = (ForeignKey) object;
		refreshColumnDecoration(key.getMembers());
		return new ForeignKeyDeletionCommand(label, key);
	}

	private static class ForeignKeyDeletionCommand extends DeleteCommand {
		private ForeignKey foreignKey;
		//this list saves the members before deletion so that undo can restore them
		private LinkedList oldMembers;

		protected ForeignKeyDeletionCommand(String label, ForeignKey fk) {
			super(label, fk);
			foreignKey = fk;
		}

		//save the old member information to list
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			// Members are copied one by one rather than keeping the live EList, because undo
			// checks whether that live list is empty.
			oldMembers = new LinkedList();
			EList members = foreignKey.getMembers();
			Iterator it = members.iterator();
			while (it.hasNext()) {
				oldMembers.add(it.next());
			}
			return super.doExecuteWithResult(monitor, info);
		}

		protected CommandResult doRedoWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			return super.doRedoWithResult(monitor, info);
		}

		//restore the old members to the foreign key if it has none
		protected CommandResult doUndoWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			CommandResult result = super.doUndoWithResult(monitor, info);
			// A failed or cancelled inherited undo is returned unchanged, without restoring any
			// members.
			if (result.getStatus().isOK()) {
				EList members = foreignKey.getMembers();
				if (members != null) {
					// Restoring only into an empty list avoids duplicates: if undo left columns A
					// and B in place, nothing is added; if it left none, A and B are appended in
					// their saved order.
					if (members.isEmpty()) {
						Iterator it = oldMembers.iterator();
						while (it.hasNext()) {
							members.add(it.next());
						}
					}
				}
			}
			return result;
		}

	}
}
