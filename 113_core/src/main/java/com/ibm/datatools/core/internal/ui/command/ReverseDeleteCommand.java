package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.ui.command.CommandFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A command that reverses the delete, or add. The logic is as follow:
 * 1. During 'execute', do nothing
 * 2. First 'undo', delete the element.
 * 3. Subsequent 'undo', delete the element again by redoing the delete.
 * 4. Every 'redo', undo the delete, ie. add the element back
 * 
 * 
 */
public class ReverseDeleteCommand extends DataToolsCommand {

    /** The delete command for the object */
	private ICommand delete;
	
	/** If the delete command has been executed */
	private boolean executed = false;

	/**
	 * Constructor.
	 * @param label	the label of this command
	 * @param obj	the add/deleted objects
	 */
	public ReverseDeleteCommand(String label, EObject obj) {
	    super(label);
		// The delete command is built here but does not run until the first undo.
		delete = CommandFactory.INSTANCE.createDeleteCommand(label, obj);
	}

	protected CommandResult doExecuteWithResult (IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult (IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if( executed )
			delete.redo( monitor, info );
		else
		{
			// The first undo runs the delete with a NullProgressMonitor instead of the caller's
			// monitor. The flag makes every later undo use redo instead.
			delete.execute( new NullProgressMonitor(), info );
			executed = true;
		}
		return CommandResult.newOKCommandResult();
	}
	
	protected CommandResult doRedoWithResult (IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Redo brings the element back by undoing the delete. Redo only follows an undo, so the
		// delete has already run.
		delete.undo( monitor, info );
		return CommandResult.newOKCommandResult();
	}
}
