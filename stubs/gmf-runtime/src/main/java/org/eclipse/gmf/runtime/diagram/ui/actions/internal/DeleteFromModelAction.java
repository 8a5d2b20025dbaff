// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.internal.DeleteFromModelAction of the graphical
// modelling runtime (not served): destroys the elements of the selected shapes and connections in the model
// (the destroy request of AbstractDeleteFromAction, answered by their semantic policies), their views with
// them; one undoable command on the diagram's command stack, runnable only where every selected element can be
// destroyed.
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.gmf.runtime.diagram.ui.actions.AbstractDeleteFromAction;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class DeleteFromModelAction extends AbstractDeleteFromAction {

	public DeleteFromModelAction(IWorkbenchPart part) {
		super(part);
	}

	public void init() {
		super.init();
		setId("deleteFromModelAction"); //$NON-NLS-1$
		setText(DiagramUIMessages.DiagramEditor_Delete_from_Model);
		setToolTipText(DiagramUIMessages.DiagramEditor_Delete_from_ModelToolTip);
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
	}
}
