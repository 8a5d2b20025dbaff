package com.ibm.datatools.diagram.internal.er.providers;

import org.eclipse.gmf.runtime.common.ui.services.dnd.core.AbstractDragDropListenerProvider;
import org.eclipse.gmf.runtime.common.ui.services.dnd.core.IDropListenerContext;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.IDropTargetListener;

/**
 * Provides the drop target listener for physical ER diagrams: one for each viewer it is asked for, as each
 * drops in the context of its own viewer.
 */
public class ERDnDTargetListener extends AbstractDragDropListenerProvider {

	public IDropTargetListener[] getDropTargetListeners(IDropListenerContext context) {
		return new IDropTargetListener[] {
				new ERDropListener(new String[] { "local-selection-transfer-format", "selectionTransfer" }) }; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
