// Stand-in for org.eclipse.gmf.runtime.common.ui.services.dnd.core.AbstractTransferAdapterProvider of the
// graphical modelling runtime (not served): a provider of the drop target adapter of a transfer type.
package org.eclipse.gmf.runtime.common.ui.services.dnd.core;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.ITransferDropTargetListener;

public abstract class AbstractTransferAdapterProvider extends AbstractProvider {

	/** The drop target adapter of the transfer type with that ID. */
	public abstract ITransferDropTargetListener getTransferDropTargetAdapter(String transferTypeID);

	/** A transfer adapter provider answers every request of the service that registered it. */
	public boolean provides(IOperation operation) {
		return operation != null;
	}
}
