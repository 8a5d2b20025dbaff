/*
 * Navigator drop assistant for ER diagram nodes. validateDrop checks the dragged selection against
 * the target through the shared ValidateConsistency. handleDrop builds one transfer per selected
 * element through ERDiagramTransferFactory, lets each compose its commands into a single
 * CompositeCommand, and has the command manager run that composite.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit.ValidateConsistency;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;
import org.eclipse.jface.util.LocalSelectionTransfer;

public class DnDERDiagramHandler extends CommonDropAdapterAssistant {
	
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		
		/* Get the selected nodes; only the first one is validated */
		IStructuredSelection selection = 
			(IStructuredSelection)LocalSelectionTransfer.getTransfer().getSelection();
		
		
		boolean valid = validateConsistency(selection.getFirstElement(), target, true);
		return valid? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	public IStatus handleDrop(CommonDropAdapter dropAdapter, DropTargetEvent dropTargetEvent, Object target) {

		// The drop data is expected to be a structured selection; any other data composes nothing,
		// and the drop still returns OK.
		Object source = dropTargetEvent.data;

		CompositeCommand cmds = new CompositeCommand(ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_CUT);
		//dnd of diagrams onto a schema or database
		if (source instanceof IStructuredSelection) {
			Iterator iter = ((IStructuredSelection) source).iterator();
			while (iter.hasNext()) {
				// dropTargetEvent.detail supplies the move or copy operation, and no progress
				// monitor is passed; source and target pairs the factory does not support give
				// null and are skipped.
				IERDiagramTransfer transfer = ERDiagramTransferFactory.getDiagramTransfer(iter.next(), target, dropTargetEvent.detail, null, cmds);
				if (transfer != null)
					transfer.execute();
			}
		}
		if(cmds.canExecute())
			DataToolsPlugin.getDefault().getCommandManager().execute(cmds);
		
		return Status.OK_STATUS;
	}
	
	protected boolean validateConsistency(Object source, Object target, boolean isCut) {
		return ValidateConsistency.INSTANCE.validateConsistency(source, target, isCut);
	}
}
