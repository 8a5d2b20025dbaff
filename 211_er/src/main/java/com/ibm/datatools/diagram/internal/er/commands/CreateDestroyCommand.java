/*
 * Deletes its context object by composing the deletion service's delete command into
 * commandExecuted and running it at once. The outcome of that run becomes an OK or a cancelled
 * CommandResult.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class CreateDestroyCommand extends AbstractSQLObjectCreationCommand {
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_DELETE;

	public CreateDestroyCommand(EObject context) {
		// Null element type because this command deletes and creates nothing.
		super(LABEL, null, context);
	}

	@Override
	protected CommandResult execute() throws ExecutionException {
		IStatus status = null;
		commandExecuted.compose(DeletionService.INSTANCE.createDeleteCommand(getLabel(), context));
		try {
			if (commandExecuted.canExecute()) {
				status = commandExecuted.execute(new NullProgressMonitor(), null);
				// Only a CANCEL severity gives a cancelled result; any other status, ERROR
				// included, is reported as OK.
				if (status.getSeverity() == IStatus.CANCEL) {
					return CommandResult.newCancelledCommandResult();
				} else {
					return CommandResult.newOKCommandResult();
				}
			}
		}
		catch (ExecutionException e) {
			e.printStackTrace();
		}
		// Reached when the delete command cannot execute or throws.
		return CommandResult.newCancelledCommandResult();
	}

}
