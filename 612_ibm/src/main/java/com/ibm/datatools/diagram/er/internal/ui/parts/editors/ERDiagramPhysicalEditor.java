/*
 * Extends the ER diagram editor with three adjustments. After the viewer is set up, it adds a drop
 * listener that uses LocalSelectionTransfer. Only table and name edit parts can be bookmarked.
 * Delete is allowed only when every selected edit part is a shape node, a relationship, a column
 * list item or one of the relationship label parts.
 */
package com.ibm.datatools.diagram.er.internal.ui.parts.editors;

import com.ibm.datatools.diagram.er.ui.parts.IDataEditor;
import com.ibm.datatools.diagram.internal.core.parts.ERDiagramEditor;
import com.ibm.datatools.diagram.internal.er.editparts.ERNameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERChildRoleLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERForeignKeyLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERParentRoleLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERRILabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERColumnListItemEditPart;
import com.ibm.datatools.diagram.internal.er.providers.ERTableDragDropTargetListener;

import java.util.Iterator;

import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.util.LocalSelectionTransfer;

public class ERDiagramPhysicalEditor extends ERDiagramEditor implements IDataEditor {
	
	protected void initializeGraphicalViewer() {
		super.initializeGraphicalViewer();
		// This runs after the superclass has set up the viewer, so getDiagramGraphicalViewer can
		// return the viewer the listener is added to.
		getDiagramGraphicalViewer().addDropTargetListener(new ERTableDragDropTargetListener(getDiagramGraphicalViewer(), LocalSelectionTransfer.getTransfer()));
	}
	
	protected boolean isSupportedForBookmark(Object current) {
		if (current instanceof ERTableEditPart || current instanceof ERNameEditPart){
			return true;
		}
		return false;		
	}
	
	protected boolean isSupportedForDelete(IStructuredSelection selection) {
		// Because this starts as true, an empty selection counts as deletable.
		boolean isSupported = true;
		Iterator it = selection.iterator();
		while(it.hasNext()) {
			Object current = it.next();
			// The loop stops at the first unsupported element, so a table shape followed by any
			// other part type gives false.
			isSupported = current instanceof ShapeNodeEditPart || current instanceof AbstractRelationshipEditPart || current instanceof ERColumnListItemEditPart || current instanceof ERChildRoleLabelEditPart || current instanceof ERParentRoleLabelEditPart || current instanceof ERForeignKeyLabelEditPart || current instanceof ERRILabelEditPart;
			if(!isSupported){
				break;
			}
		}
		return isSupported;
	}
}
