// Stand-in for org.eclipse.gmf.runtime.common.ui.services.dnd.core.TransferAgent of the graphical modelling
// runtime (not served): a transfer type (SWT Transfer) under an ID, and whether it carries a selection.
package org.eclipse.gmf.runtime.common.ui.services.dnd.core;

import org.eclipse.swt.dnd.Transfer;

public class TransferAgent {

	private final String transferId;
	private final Transfer transfer;
	public TransferAgent(String transferId, Transfer transfer, boolean selectionType) {
		this.transferId = transferId;
		this.transfer = transfer;
	}

	public String getTransferId() {
		return transferId;
	}

	public Transfer getTransfer() {
		return transfer;
	}

	/** The selection dragged in this transfer (a local selection transfer's); null for other data. */
	public org.eclipse.jface.viewers.ISelection getSelection(org.eclipse.swt.dnd.TransferData data) {
		return transfer instanceof org.eclipse.jface.util.LocalSelectionTransfer
				? ((org.eclipse.jface.util.LocalSelectionTransfer) transfer).getSelection() : null;
	}
}
