// Stand-in for org.eclipse.emf.workspace.IWorkspaceCommandStack of the EMF workspace framework: a
// transactional command stack kept in the platform's operation history under an undo context.
package org.eclipse.emf.workspace;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.emf.transaction.TransactionalCommandStack;

public interface IWorkspaceCommandStack extends TransactionalCommandStack {

	IOperationHistory getOperationHistory();

	IUndoContext getDefaultUndoContext();
}
