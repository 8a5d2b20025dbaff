// Stand-in for org.eclipse.gmf.runtime.common.ui.services.dnd.core.TransferAgent of the graphical modelling
// runtime (not served): a transfer type (SWT Transfer) under an ID, and whether it carries a selection.
package org.eclipse.gmf.runtime.common.ui.services.dnd.core;

import org.eclipse.swt.dnd.Transfer;

public class TransferAgent {

	private final String transferId;
	private final Transfer transfer;
	private final boolean selectionType;

	public TransferAgent(String transferId, Transfer transfer, boolean selectionType) {
		this.transferId = transferId;
		this.transfer = transfer;
		this.selectionType = selectionType;
	}

	public String getTransferId() {
		return transferId;
	}

	public Transfer getTransfer() {
		return transfer;
	}

	public boolean isSelectionType() {
		return selectionType;
	}
}
