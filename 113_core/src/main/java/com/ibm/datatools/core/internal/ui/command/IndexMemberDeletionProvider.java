package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.ui.command.DeletionProvider;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.constraints.IndexExpression;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * The deletion provider of index member
 * 
 * 
 */
public class IndexMemberDeletionProvider implements DeletionProvider {

	//Create the delete command
	public ICommand createDeleteCommand(String label, EObject object) {
		IndexMember index = (IndexMember) object;
		return new IndexMemberDeletionCommand(label, index);
	}

	private static class IndexMemberDeletionCommand extends DeleteCommand {
		private IndexMember indexMember;
		//The column of the member before deletion
		private Column oldColumn;
		//The expression of the member before deletion
		private IndexExpression oldExpression;

		protected IndexMemberDeletionCommand(String label, IndexMember fk) {
			super(label, fk);
			indexMember = fk;
		}

		//Save the old column and expression
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			// Both references are captured before the base delete runs. Undo writes them back only
			// when the base undo reports an OK status.
			oldColumn = indexMember.getColumn();
			oldExpression = indexMember.getExpression();
			return super.doExecuteWithResult(monitor, info);
		}

		protected CommandResult doRedoWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			return super.doRedoWithResult(monitor, info);
		}

		//Reset the column and expression in member to the saved ones
		protected CommandResult doUndoWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			CommandResult result = super.doUndoWithResult(monitor, info);
			if (result.getStatus().isOK()) {
				// Column and expression are both written back as saved, so a member that had no
				// expression before the delete gets null again.
				indexMember.setColumn(oldColumn);
				indexMember.setExpression(oldExpression);
			}
			return result;
		}

	}

}
