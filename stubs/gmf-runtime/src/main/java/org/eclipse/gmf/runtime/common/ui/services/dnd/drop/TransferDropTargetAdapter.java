// Stand-in for org.eclipse.gmf.runtime.common.ui.services.dnd.drop.TransferDropTargetAdapter of the
// graphical modelling runtime (not served): the drop target listener of a transfer agent's type; a drop
// is accepted only when its data is of that type.
package org.eclipse.gmf.runtime.common.ui.services.dnd.drop;

import org.eclipse.gmf.runtime.common.ui.services.dnd.core.TransferAgent;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;

public class TransferDropTargetAdapter extends DropTargetAdapter implements ITransferDropTargetListener {

	private final TransferAgent agent;

	public TransferDropTargetAdapter(TransferAgent agent) {
		this.agent = agent;
	}

	public Transfer getTransfer() {
		return agent.getTransfer();
	}

	public void dragEnter(DropTargetEvent event) {
		if (event.currentDataType == null || !getTransfer().isSupportedType(event.currentDataType)) {
			event.detail = DND.DROP_NONE;
		}
	}
}
