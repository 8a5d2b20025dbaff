// Stand-in for org.eclipse.gmf.runtime.common.ui.services.dnd.drop.ITransferDropTargetListener of the
// graphical modelling runtime (not served): an SWT drop target listener for one transfer type.
package org.eclipse.gmf.runtime.common.ui.services.dnd.drop;

import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.Transfer;

public interface ITransferDropTargetListener extends DropTargetListener {

	Transfer getTransfer();
}
