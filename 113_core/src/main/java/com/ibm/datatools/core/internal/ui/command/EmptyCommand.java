/*
 * Provides one shared command that changes nothing, reports an OK result for execute, undo and
 * redo, and always allows all three; DeletionServiceImpl composes it when a provider yields no
 * usable command.
 */
package com.ibm.datatools.core.internal.ui.command;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Empty command which has no work to do.
 */
public class EmptyCommand extends AbstractCommand {
	
	/**
	 * One OK result is created per instance and returned by every operation.
	 */
	private final CommandResult result = CommandResult.newOKCommandResult(); 

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		return result;
	}

	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		return result;
	}

	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		return result;
	}
	
	public static final EmptyCommand INSTANCE = new EmptyCommand();
	
	/**
	 * The private constructor keeps INSTANCE the only instance.
	 */
	private EmptyCommand() {
		super("No Code Operation Required"); //$NON-NLS-1$
	}
	
	public boolean canExecute() {
		return true;
	}
	
	public boolean canRedo() {
		return true;
	}
	
	public boolean canUndo() {
		return true;
	}

}
