/*
 * Turns an explorer drag of diagram nodes onto a package or package diagram folder into one
 * undoable diagram copy or move. validateDrop checks only the first element of the local selection
 * and always checks it as a move. handleDrop passes each dragged element to
 * DiagramTransferFactory, which returns null for unsupported pairs. Each supported transfer adds
 * its command to one shared composite, which runs once after the loop, so the whole drop is undone
 * as a single step.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.diagram.dnd;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit.ValidateConsistency;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;
import org.eclipse.jface.util.LocalSelectionTransfer;

public class DnDDiagramHandler extends CommonDropAdapterAssistant {

	/**
	 * Returns CANCEL_STATUS rather than an error when the consistency check fails, so the
	 * navigator simply refuses the drop.
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		boolean isValid;
		ISelection underlyingSelection = LocalSelectionTransfer.getTransfer()
				.getSelection();
		Object source = ((IStructuredSelection) underlyingSelection)
				.getFirstElement();
		/*
		 * Validate the first selected element as a move (cut) operation.
		 */
		isValid = validateConsistency(source, target, true);
		return isValid ? Status.OK_STATUS: Status.CANCEL_STATUS;
	}

	/**
	 * The drop's detail value picks the command: DROP_MOVE builds a move command and any other
	 * value builds a copy. A null progress monitor is passed to every transfer.
	 */
	public IStatus handleDrop(CommonDropAdapter dropAdapter, DropTargetEvent dropTargetEvent, Object target) {
		Object source = dropTargetEvent.data;
		Iterator iter;
		CompositeCommand cmds = new CompositeCommand(
				ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_CUT);
		if (source instanceof IStructuredSelection) {
			iter = ((IStructuredSelection) source).iterator();
			while (iter.hasNext()) {
				IDiagramTransfer transfer = DiagramTransferFactory
				.getDiagramTransfer(iter.next(), target, dropTargetEvent.detail, null, cmds);
				if (transfer != null)
					transfer.execute();
			}
		}
		// Runs the composite only when it reports that it can execute. The command manager then
		// records the whole drop as one operation.
		if (cmds.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmds);
		}
		return Status.OK_STATUS;
	}

	protected boolean validateConsistency(Object source, Object target, boolean isCut) {
		return ValidateConsistency.INSTANCE.validateConsistency(source, target, isCut);
	}

}
