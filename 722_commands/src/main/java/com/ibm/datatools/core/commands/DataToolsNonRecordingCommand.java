package com.ibm.datatools.core.commands;

import java.util.Collections;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

import com.ibm.datatools.core.DataToolsPlugin;

/**
 * Runs model changes in a write transaction of the data tools' editing domain that leaves nothing
 * to undo: diagram upkeep (views brought up to date with the model) that the user did not ask for.
 * Its transaction records no undo (further options may be set before it runs).
 */
public class DataToolsNonRecordingCommand extends AbstractTransactionalCommand {

	private final Runnable runnable;

	public DataToolsNonRecordingCommand(Runnable runnable) {
		super(DataToolsPlugin.getDefault().getEditingDomain(), "", //$NON-NLS-1$
				Collections.singletonMap(Transaction.OPTION_NO_UNDO, Boolean.TRUE), null);
		this.runnable = runnable;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		runnable.run();
		return CommandResult.newOKCommandResult();
	}

	public boolean canUndo() {
		return false;
	}
}
