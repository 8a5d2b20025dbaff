// Stand-in for org.eclipse.gmf.runtime.gef.ui.internal.tools.DelegatingDragEditPartsTracker of the
// graphical modelling runtime (not served): dragging a part of a shape (its name) drags the shape it
// delegates to.
package org.eclipse.gmf.runtime.gef.ui.internal.tools;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.tools.DragEditPartsTrackerEx;

public class DelegatingDragEditPartsTracker extends DragEditPartsTrackerEx {

	public DelegatingDragEditPartsTracker(EditPart sourceEditPart, EditPart delegateEditPart) {
		super(delegateEditPart == null ? sourceEditPart : delegateEditPart);
	}
}
