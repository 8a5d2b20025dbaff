// Stand-in for org.eclipse.gmf.runtime.common.ui.services.dnd.core.AbstractDragDropListenerProvider of the
// graphical modelling runtime (not served): a provider of the drop target listeners of a viewer (declared at
// org.eclipse.gmf.runtime.dragDropListenerProviders for the ID of the part the viewer is in).
package org.eclipse.gmf.runtime.common.ui.services.dnd.core;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.IDropTargetListener;

public abstract class AbstractDragDropListenerProvider extends AbstractProvider {

	/** The drop target listeners for the context. */
	public abstract IDropTargetListener[] getDropTargetListeners(IDropListenerContext context);

	/** A drag and drop listener provider answers every request of the service that registered it. */
	public boolean provides(IOperation operation) {
		return operation != null;
	}
}
