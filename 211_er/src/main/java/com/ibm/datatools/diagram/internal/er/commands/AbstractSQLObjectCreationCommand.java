package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.diagram.er.ERPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Provides a general abstract framework for creating an EObject
 * by executing a composite command on Data Model Diagram.
 */
public abstract class AbstractSQLObjectCreationCommand extends AbstractTransactionalCommand {
	
	/** The context package. */
	protected EObject context;
	/** The Data Tools composite command. */
	protected DataToolsCompositeCommand commandExecuted;
		
	/**
	 * Performs actions when execute the command.
	 * @return the result of executing the command
	 */
	protected abstract CommandResult execute() throws ExecutionException;
	
	/**
	 * Constructs an AbstractSQLObjectCreationCommand object.
	 * @param label the command label
	 * @param eClass the elementClass to be created
	 * @param context the context package where the new element to add
	 */
	protected AbstractSQLObjectCreationCommand(String label, Object eClass, EObject context) {
		
		// context decides the workspace files the command is registered against. It may be null,
		// as the foreign key subclass passes.
		super(DataToolsPlugin.getDefault().getEditingDomain(), label, AbstractSQLObjectCreationCommand.getWorkspaceFiles(context));
		this.context = context;
		// Subclasses compose each child command they run into this composite, and undo and redo
		// replay it.
		this.commandExecuted = new DataToolsCompositeCommand(getLabel());
	}
	
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		
		return execute();
	}

	/**
	 * Performs actions when redo the command.
	 */
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		// Redo replays the children recorded in commandExecuted instead of calling execute()
		// again. Exceptions from the children propagate; otherwise the status is OK.
		commandExecuted.redo(monitor, info);
		return new Status(IStatus.OK, ERPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
	}
	
	/**
	 * Performs actions when undo the command.
	 */
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		// Undo reverses the recorded children. Exceptions from the children propagate; otherwise
		// the status is OK.
		commandExecuted.undo(monitor, info);
		return new Status(IStatus.OK, ERPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
	}
	
	/**
	 * Determines if the content of program is such that the command can be executed.
	 * @return true if the command can be executed, otherwise false
	 */
	public boolean canExecute() {
		
		// An empty composite counts as executable, so this is always true before execute() has
		// composed anything.
		return commandExecuted.isEmpty() ? true : commandExecuted.canExecute();
	}
		
	/**
	 * Determines if the command can be executed again.
	 * @return true if the command can be redone, otherwise false
	 */
	public boolean canRedo() {
		
		return commandExecuted.isEmpty() ? true : commandExecuted.canRedo();
	}
	
	/**
	 * Determines if the command can be undone.
	 * @return true if the command can be undone, otherwise false
	 */
	public boolean canUndo() {
		
		return commandExecuted.isEmpty() ? true : commandExecuted.canUndo();
	}

}
