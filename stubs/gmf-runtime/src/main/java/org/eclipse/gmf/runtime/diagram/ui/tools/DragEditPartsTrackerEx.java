// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.DragEditPartsTrackerEx of the graphical modelling
// runtime (not served): GEF's drag tracker (served 3.2) of diagram edit parts.
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.tools.DragEditPartsTracker;

public class DragEditPartsTrackerEx extends DragEditPartsTracker {

	public DragEditPartsTrackerEx(EditPart sourceEditPart) {
		super(sourceEditPart);
	}
}
