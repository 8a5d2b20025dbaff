// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.internal.DeleteFromDiagramAction of the graphical
// modelling runtime (not served): removes the views of the selected shapes and connections from the diagram
// (GEF's delete request, answered by their component policies), their elements staying in the model; one
// undoable command on the diagram's command stack, runnable only where every selected part can be removed.
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.ui.actions.AbstractDeleteFromAction;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class DeleteFromDiagramAction extends AbstractDeleteFromAction {

	public DeleteFromDiagramAction(IWorkbenchPart part) {
		super(part);
	}

	public void init() {
		super.init();
		setId("deleteFromDiagramAction"); //$NON-NLS-1$
		setText("Delete from Diagram"); //$NON-NLS-1$
		setToolTipText("Delete the selected elements from the diagram"); //$NON-NLS-1$
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
	}

	protected Request createTargetRequest() {
		return new GroupRequest(RequestConstants.REQ_DELETE);
	}
}
