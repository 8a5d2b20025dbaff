/*
 * Supplies the drop-target side of drag and drop, backed by the JFace local-selection transfer so
 * that dragged items travel as an in-process selection.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd;

import org.eclipse.gmf.runtime.common.ui.services.dnd.core.AbstractTransferAdapterProvider;
import org.eclipse.gmf.runtime.common.ui.services.dnd.core.TransferAgent;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.ITransferDropTargetListener;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.TransferDropTargetAdapter;
import org.eclipse.jface.util.LocalSelectionTransfer;

public class TransferAdapterProvider extends AbstractTransferAdapterProvider {
	
    public ITransferDropTargetListener getTransferDropTargetAdapter(String transferTypeID) {
        // Whatever transferTypeID is passed, each call returns a new adapter wrapped around the
        // same transfer.
        return new TransferDropTargetAdapter(
        		new TransferAgent("local-selection-transfer-format", LocalSelectionTransfer.getTransfer(), false)); //$NON-NLS-1$
    }
}
