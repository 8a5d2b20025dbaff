package com.ibm.datatools.dimensional.diagram.physical.ui.editors;

import com.ibm.datatools.diagram.internal.er.providers.ERTableDragDropTargetListener;
import com.ibm.db.models.dimensional.Hierarchy;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.swt.dnd.Transfer;

/**
 * Drag and drop on the tables of physical dimensional diagrams: besides columns, indexes and triggers, the
 * dimensional hierarchies (shown in the tables' hierarchy compartments) may be dropped on a table.
 */
public class DimensionalERTableDragDropTargetListener extends ERTableDragDropTargetListener {

	public DimensionalERTableDragDropTargetListener(EditPartViewer viewer, Transfer xfer) {
		super(viewer, xfer);
	}

	protected boolean isSupported(Object current) {
		return super.isSupported(current) || current instanceof Hierarchy;
	}
}
