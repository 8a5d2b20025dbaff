// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramDropTargetListener of the graphical
// modelling runtime (not served): a GEF drop target listener (served 3.2) of a diagram viewer: the objects
// being dropped (getObjectsBeingDropped) go to the edit part under the pointer in a DropObjectsRequest.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import java.util.List;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.dnd.AbstractTransferDropTargetListener;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;

public abstract class DiagramDropTargetListener extends AbstractTransferDropTargetListener {

	public DiagramDropTargetListener(EditPartViewer viewer, Transfer xfer) {
		super(viewer, xfer);
	}

	/** The objects the drop carries; null or empty when none of them can be dropped here. */
	protected abstract List getObjectsBeingDropped();

	protected Request createTargetRequest() {
		return new DropObjectsRequest();
	}

	protected void updateTargetRequest() {
		DropObjectsRequest request = (DropObjectsRequest) getTargetRequest();
		request.setObjects(getObjectsBeingDropped());
		request.setAllowedDetail(getCurrentEvent().operations);
		request.setLocation(getDropLocation());
	}

	protected void handleDragOver() {
		super.handleDragOver();
		getCurrentEvent().detail = getCommand() != null && getCommand().canExecute()
				? ((DropObjectsRequest) getTargetRequest()).getRequiredDetail() : DND.DROP_NONE;
	}

	public boolean isEnabled(DropTargetEvent event) {
		if (!super.isEnabled(event)) {
			return false;
		}
		List objects = getObjectsBeingDropped();
		return objects != null && !objects.isEmpty();
	}
}
