/*
 * Drag-and-drop listener provider for IE diagrams that answers every request with the one shared
 * IEDropListener, so all drops handled through this provider go to that single instance.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers;

import org.eclipse.gmf.runtime.common.ui.services.dnd.core.AbstractDragDropListenerProvider;
import org.eclipse.gmf.runtime.common.ui.services.dnd.core.IDropListenerContext;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.IDropTargetListener;

/**
 * Provides the drop target listener for IE diagrams.
 * 
 *
 */
public class IEDnDTargetListener extends AbstractDragDropListenerProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.ui.services.dnd.core.AbstractDragDropListenerProvider#getDropTargetListeners(org.eclipse.gmf.runtime.common.ui.services.dnd.core.IDropListenerContext)
	 */
	public IDropTargetListener[] getDropTargetListeners(
			IDropListenerContext context) {
		// The context is not consulted; a new array is built on each call, but it always wraps the
		// same singleton.
		return new IDropTargetListener[] { IEDropListener.getInstance() };
	}

}
