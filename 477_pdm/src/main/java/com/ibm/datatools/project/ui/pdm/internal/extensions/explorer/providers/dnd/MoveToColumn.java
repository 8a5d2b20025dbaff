/*
 * Moves dragged model elements next to a target element with a single EMF drag-and-drop command
 * run through the data tools command manager. It is built with the sources and the target. Only
 * execute does any work; resetTarget and postExecute are empty.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;

public class MoveToColumn implements ITransfer {
	private SQLObject[] sources;
	private SQLObject target;

	public MoveToColumn(SQLObject[] sources, SQLObject target) {
		this.sources = sources;
		this.target = target;
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer#execute(int,
	 *      org.eclipse.core.runtime.IProgressMonitor, boolean)
	 */
	public EObject[] execute(int operation, IProgressMonitor monitor, boolean copyReferences) {
		// The operation, monitor and copyReferences arguments are ignored, and the move always
		// runs in the plug-in's shared editing domain.
		InternalTransactionalEditingDomain editingDomain = (InternalTransactionalEditingDomain) DataToolsPlugin
				.getDefault().getEditingDomain();
		Collection source = Arrays.asList(sources);
		// drop near the end of the target, moving the sources
		float location = 0.9F;
		// Both operation arguments are 2, EMF's move operation, so the sources are moved rather
		// than copied or linked.
		Command command = DragAndDropCommand.create(editingDomain, target, location, 2, 2, source);
		// A command that cannot run is disposed without being executed. Either way null is
		// returned, so no new sources are reported to the caller.
		if (command.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		} else {
			command.dispose();
		}
		command = null;
		return null;
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer#resetTarget(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void resetTarget(IProgressMonitor monitor) {
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer#postExecute(org.eclipse.emf.ecore.EObject[])
	 */
	public void postExecute(EObject[] newSources) {
	}

}
