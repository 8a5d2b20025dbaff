// Stand-in for org.eclipse.gmf.runtime.common.ui.services.dnd.drop.IDropTargetListener of the graphical
// modelling runtime (not served): a drop target listener of a drag and drop listener provider, and the transfer
// types it takes.
package org.eclipse.gmf.runtime.common.ui.services.dnd.drop;

import org.eclipse.swt.dnd.DropTargetListener;

public interface IDropTargetListener extends DropTargetListener {

	/** The IDs of the transfer types it takes (local selection transfers: "local-selection-transfer-format", "selectionTransfer"). */
	String[] getSupportingTransferIds();
}
