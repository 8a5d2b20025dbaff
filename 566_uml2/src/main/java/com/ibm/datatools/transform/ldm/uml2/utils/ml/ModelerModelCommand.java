/*
 * Base for commands that change models in the MEditingDomain.INSTANCE editing domain and declare
 * the files they affect. Subclasses run nested commands through executeNestedCommand, which asks
 * FileModificationUtil to approve modifying the files before the nested command executes.
 */
package com.ibm.datatools.transform.ldm.uml2.utils.ml;

import com.ibm.xtools.uml.type.util.FileModificationUtil;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;

public abstract class ModelerModelCommand
	extends AbstractTransactionalCommand {

	/**
	 * Single-EObject constructor.
	 */
	protected ModelerModelCommand(String label, EObject element) {
		// The affected files are the workspace files that hold the element.
		this(label, getWorkspaceFiles(element));
	}

	/**
	 * Multi-Eobject constructor.
	 */
	protected ModelerModelCommand(String label, List affectedFiles) {
		super(MEditingDomain.INSTANCE, label, affectedFiles);
	}

	/**
	 * Checks whether the affected files may be modified before executing the nested command.
	 */
	protected CommandResult executeNestedCommand(ICommand command, IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		IStatus status = FileModificationUtil.approveFileModification(command);
		// Any non-OK status cancels: the nested command is not executed, and the caller gets a
		// cancelled result instead of an exception.
		if (!status.isOK()) {
			return CommandResult.newCancelledCommandResult();
		}
		command.execute(monitor, info);
		// The nested command's own result is passed back unchanged.
		return command.getCommandResult();
	}

} // end of ModelerModelCommand
