/*
 * Handles drops on ER diagrams by choosing which dragged objects count: columns, indexes and
 * triggers from the local selection. It also names base and view table edit parts as supported
 * targets. The inherited DiagramDropTargetListener does the drop handling itself, and these
 * overrides narrow what it sees.
 */
package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERViewTableEditPart;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramDropTargetListener;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;

/*******************************************************************************
 * Provides drag and drop support for all table editparts.
 ******************************************************************************/
public class ERTableDragDropTargetListener 
	extends DiagramDropTargetListener {

	
	/**
	 * Default Constructor.
	 * 
	 * @param viewer
	 *            current (and target) EditPartViewer
	 * @param xfer
	 *            Transfer type
	 */
	public ERTableDragDropTargetListener(EditPartViewer viewer,
			Transfer xfer) {
		super(viewer, xfer);
	}
    
    /**
     * Only columns, indexes and triggers qualify. Any other selected object is left out of the
     * dropped list without notice.
     */
    protected boolean isSupported( Object current ) {
        return (current instanceof Column || 
        		current instanceof Index || 
        		current instanceof Trigger);
    }
    
    /**
     * Base and view table edit parts qualify, and derived table edit parts do not.
     */
    protected boolean isSupported( EditPart editPart ) {
        return (editPart instanceof ERBaseTableEditPart || editPart instanceof ERViewTableEditPart);
    }
    
    /**
     * Reads the selection held by LocalSelectionTransfer. It returns null when that selection is
     * not structured or is empty, and an empty list when nothing in it is supported. For example,
     * a selection holding a column and a table yields a list with just the column.
     */
    protected List getObjectsBeingDropped() {
        ISelection selection = LocalSelectionTransfer.getTransfer()
            .getSelection();
        if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
        	Object[] array = ((IStructuredSelection) selection).toArray();
        	List elements = new ArrayList();
        	for (int i = 0 ; i < array.length ; i++){
        		if (isSupported(array[i])){
        			elements.add(array[i]);
        		}
        	}
        	return elements;
        }
        return null;
    }
    
    public boolean isEnabled( DropTargetEvent event ) {
    	return super.isEnabled(event);
    }
    

}
