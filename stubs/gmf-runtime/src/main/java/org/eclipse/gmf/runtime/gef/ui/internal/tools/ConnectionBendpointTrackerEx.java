// Stand-in for org.eclipse.gmf.runtime.gef.ui.internal.tools.ConnectionBendpointTrackerEx of the graphical
// modelling runtime (not served): the drag tracker of a connection's bendpoint or line segment (served GEF's).
package org.eclipse.gmf.runtime.gef.ui.internal.tools;

import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.tools.ConnectionBendpointTracker;

public class ConnectionBendpointTrackerEx extends ConnectionBendpointTracker {

	public ConnectionBendpointTrackerEx(ConnectionEditPart editPart, int index) {
		super(editPart, index);
	}
}
