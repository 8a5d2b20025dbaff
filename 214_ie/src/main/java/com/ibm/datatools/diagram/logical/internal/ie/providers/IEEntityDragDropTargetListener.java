/*
 * Lets logical attributes be dropped onto IE entity shapes by narrowing the two isSupported checks
 * of the base table listener. The dragged object must be an Attribute, and the target edit part
 * must be an IEEntityEditPart.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers;

import com.ibm.datatools.diagram.internal.er.providers.ERTableDragDropTargetListener;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.swt.dnd.Transfer;

/**
 * Extension of the ERTableDragDropTargetListener for dropping attributes to 
 * IE entities.
 * 
 *
 */
public class IEEntityDragDropTargetListener extends ERTableDragDropTargetListener {
	/**
	 * Construct a listener 
	 * @param viewer
	 * @param xfer
	 */
	public IEEntityDragDropTargetListener(EditPartViewer viewer,
			Transfer xfer) {
		super(viewer, xfer);
	}
	
	protected boolean isSupported(Object current) {
		return current instanceof Attribute;
	}
	
	/**
	 * Other edit parts on the same diagram, such as relationships or notes, are not accepted as
	 * targets.
	 */
	protected boolean isSupported(EditPart ep) {
		return ep instanceof IEEntityEditPart;
	}	
	
}
