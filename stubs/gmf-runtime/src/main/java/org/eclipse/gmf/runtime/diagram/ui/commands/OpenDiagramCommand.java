// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.OpenDiagramCommand of the graphical modelling runtime
// (not served): the command that opens the diagram of an element. The runtime picks the editor through its editor
// providers, which this stand-in has not: its subclasses open their diagrams themselves; the base opens none and
// says so. Opening cannot be undone.
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class OpenDiagramCommand extends AbstractCommand {

	private final EObject element;

	public OpenDiagramCommand(EObject element) {
		super("Open Diagram"); //$NON-NLS-1$
		this.element = element;
	}

	protected EObject getElement() {
		return element;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newErrorCommandResult("No diagram editor for " + element); //$NON-NLS-1$
	}

	public boolean canUndo() {
		return false;
	}

	public boolean canRedo() {
		return false;
	}

	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}
}
