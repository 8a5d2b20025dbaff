// Stand-in for org.eclipse.gmf.runtime.common.core.command.ICommand of the graphical modelling
// runtime (not served): an undoable operation of the platform that reports a CommandResult and
// composes with other operations.
package org.eclipse.gmf.runtime.common.core.command;

import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;

public interface ICommand extends IUndoableOperation {

	/** The result of the last execute, undo or redo; null before the first. */
	CommandResult getCommandResult();

	/** The workspace files (IFile) this command changes. */
	List getAffectedFiles();

	/** A command that runs this one, then the operation given. */
	ICommand compose(IUndoableOperation operation);

	/** The simplest command that does the same work. */
	ICommand reduce();

	void setLabel(String label);
}
