/*
 * The logical IE diagram editor adds three things to the shared data diagram editor. It adds a
 * drop listener on the graphical viewer for local selection transfers, so items dragged within the
 * workbench can land on the diagram. It limits bookmarks to entity shapes and name labels. It
 * allows delete only when every selected part is of an allowed kind.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.parts.editors;

import com.ibm.datatools.diagram.er.ui.parts.IDataEditor;
import com.ibm.datatools.diagram.internal.core.parts.ERDiagramEditor;
import com.ibm.datatools.diagram.internal.er.editparts.ERNameEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IELabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERelationshipEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IEKeyListItemEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IENonKeyListItemEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.providers.IEEntityDragDropTargetListener;

import java.util.Iterator;

import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The logical data diagram editor (ERLogicalDiagramEditor): diagrams of logical models in the IE notation, entity
 * shapes taking the attributes dropped on them from the explorers; entities and their names can be bookmarked;
 * shapes, relationships, generalizations, attribute rows and relationship labels can be deleted.
 */
public class ERDiagramLogicalEditor extends ERDiagramEditor implements IDataEditor {

	protected void initializeGraphicalViewer() {
		// The base viewer set-up runs first, so the viewer this listener is added to already
		// exists.
		super.initializeGraphicalViewer();
		// The listener handles LocalSelectionTransfer, which carries selections dragged within the
		// same workbench.
		getDiagramGraphicalViewer().addDropTargetListener(
				new IEEntityDragDropTargetListener(getDiagramGraphicalViewer(), LocalSelectionTransfer.getTransfer()));
	}

	protected boolean isSupportedForBookmark(Object current) {
		return current instanceof IEEntityEditPart || current instanceof ERNameEditPart;
	}

	protected boolean isSupportedForDelete(IStructuredSelection selection) {
		// Any one part outside the allowed kinds blocks the whole delete. An empty selection never
		// enters the loop and so passes.
		for (Iterator it = selection.iterator(); it.hasNext();) {
			Object current = it.next();
			if (!(current instanceof ShapeNodeEditPart || current instanceof IERelationshipEditPart
					|| current instanceof IEGeneralizationEditPart || current instanceof IEKeyListItemEditPart
					|| current instanceof IENonKeyListItemEditPart || current instanceof IELabelEditPart)) {
				// Example: an entity shape selected along with the diagram canvas part returns
				// false here, unless the canvas is one of the allowed kinds.
				return false;
			}
		}
		return true;
	}
}
