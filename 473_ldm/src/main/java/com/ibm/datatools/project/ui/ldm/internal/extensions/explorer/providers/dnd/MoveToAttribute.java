/*
 * Moves the given model objects relative to a target, using an EMF drag-and-drop command in the
 * shared editing domain. The command always uses DROP_MOVE, whatever operation is requested, and
 * is run through the command manager so it can be undone. A command that cannot execute is
 * disposed. No new objects are reported back, and reset and post-processing do nothing.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd;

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
import org.eclipse.swt.dnd.DND;

public class MoveToAttribute implements ITransfer {

	private SQLObject[] sources;
	private SQLObject target;

	public MoveToAttribute(final SQLObject[] sources, final SQLObject target) {
		this.sources = sources;
		this.target = target;
	}

	
	public EObject[] execute(final int operation, final IProgressMonitor monitor, final boolean copyReferences) {
		// The cast requires the plugin's editing domain to be an
		// InternalTransactionalEditingDomain.
		InternalTransactionalEditingDomain dm = (InternalTransactionalEditingDomain) DataToolsPlugin.getDefault()
				.getEditingDomain();
		Collection source = Arrays.asList(sources);
		// The location value and DROP_MOVE for both operation arguments are fixed, so the
		// operation and copyReferences parameters have no effect.
		Command command = DragAndDropCommand.create(dm, target, 0.9F,
				DND.DROP_MOVE, DND.DROP_MOVE, source);
		if (command.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		} else {
			command.dispose();
		}
		command =null;
		// Always returns null, so callers receive no new objects from this transfer.
		return null;
	
	}

	public void resetTarget(final IProgressMonitor monitor) {
		// nothing to reset

	}

	public void postExecute(final EObject[] newSources) {
		// no post execution needed

	}

}
