/*
 * Paste action for logical data models. updateSelection enables Paste only when the clipboard
 * holds a structured selection made up of SQL objects or diagrams. run then sends diagram
 * selections through diagram transfers gathered into one composite command, and everything else to
 * the logical model handler together with the paste target and the recorded copy or cut operation.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.diagram.dnd.DiagramTransferFactory;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.diagram.dnd.IDiagramTransfer;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd.LogicalSQLModelHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Display;
import org.eclipse.jface.util.LocalSelectionTransfer;

class SQLObjectPasteAction extends AbstractSQLObjectPasteAction {

    public SQLObjectPasteAction() {
        super();
    }

    protected boolean updateSelection(IStructuredSelection selection) {
    	// a paste option is always allowed if an appropriate selection
    	// is provided
    	if (selection == null)
    		return false;
    	
    	// The list is a holder so that the Runnable can hand the clipboard content back to this
    	// method.
    	List data = new ArrayList(1);
    	// The clipboard is read through syncExec so that the access happens on the display thread
    	// even when this method is called from another thread.
    	Display.getDefault().syncExec(new Runnable() {

    		public void run() {
    			data.add(EditActionsUtil.getClipboard().getContents(LocalSelectionTransfer
    			.getTransfer()));
    		}
    	});
    	if (data.isEmpty())
    		// no data in the clipboard
    		return false;
    	Object rawClipboard = data.get(0);
    	// Stays true for an empty selection, since the loop below never runs.
    	boolean enableClipboard = true;
    	// the clipboard contains nothing
    	if (rawClipboard == null)
    		return false;
    	
    	if (!(rawClipboard instanceof IStructuredSelection))
    		// rawClipboard will be a IStructuredSelection if Copy or Cut are used
    		return false;
    	Iterator iter = ((IStructuredSelection) rawClipboard).iterator();
		// Every element must be an SQL object or a diagram, and the loop stops at the first that
		// is not: a selection of an Entity and a diagram enables Paste, while an Entity followed
		// by a String does not.
		while (iter.hasNext()) {
			Object element = iter.next();
			enableClipboard = element instanceof SQLObject || element instanceof IDiagram;
			if (!enableClipboard) {
				break;
			}
		}
    
    	return enableClipboard;
    }

    public void run() {
    	IStructuredSelection selection = getClipboard();
    	if (!selection.isEmpty()) {
    		// Only the first element is checked, so a selection that begins with a diagram is
    		// handled entirely as diagrams.
    		if(selection.getFirstElement() instanceof IDiagram){    			
    			transferDiagram(selection);    			
    		} else {
    			// Non-diagram selections are handed to the logical model handler with the paste
    			// target and the current operation.
    			new LogicalSQLModelHandler().run(selection, getTarget(), operation, null, false);
    		}
  		}
    }
    
    private void transferDiagram(IStructuredSelection selection) {
    	// Any operation other than DROP_COPY gets the cut label.
    	String label = operation == DND.DROP_COPY
		? ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_COPY
		: ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_CUT;
		
		CompositeCommand cmds = new CompositeCommand(label);
		Iterator iter = selection.iterator();
		
		while (iter.hasNext()) {
    		// The factory receives the shared composite command, and it may return null for an
    		// element it cannot handle; such elements are skipped.
    		IDiagramTransfer transfer = DiagramTransferFactory.getDiagramTransfer(iter.next(), getTarget(), operation,null, cmds);
    		if (transfer != null)
    			transfer.execute();
    	}
		// The composite command goes through the plugin's command manager only when it can
		// execute; otherwise nothing is run.
		if (cmds.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmds);
		}
    }
}
