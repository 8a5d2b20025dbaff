package com.ibm.datatools.dimensional.diagram.logical.ui.editor;

import com.ibm.datatools.diagram.internal.er.providers.ERTableDragDropTargetListener;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.swt.dnd.Transfer;

/**
 * This class is used to handle Drag and Drop on Entity.
 *
 */
public class DimensionalIEEntityDragDropTargetListener extends ERTableDragDropTargetListener {

	/**
	 * Create a new instance
	 *
	 * @param viewer owner
	 * @param xfer the transfer object.
	 */
	public DimensionalIEEntityDragDropTargetListener(EditPartViewer viewer, Transfer xfer) {
		super(viewer, xfer);
	}

	/**
	 * Only logical attributes and dimensional hierarchies can be dropped. Every other dragged
	 * object is rejected.
	 */
	protected boolean isSupported(Object current) {
		// change this part to support dimensional drag drop.
		if (current instanceof Attribute || current instanceof Hierarchy) {
			return true;
		}
		return false;
	}

	/**
	 * A drop is accepted only on an IE entity, never on other edit parts.
	 */
	protected boolean isSupported(EditPart editPart) {
		if (!(editPart instanceof IEEntityEditPart)) {
			return false;
		}
		return true;
	}
}
