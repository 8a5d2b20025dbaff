// Stand-in for org.eclipse.gmf.runtime.common.ui.services.dnd.core.IDropListenerContext of the graphical
// modelling runtime (not served): where a drop listener is asked to drop: the edit part under the cursor and
// the cursor's location in the viewer's control.
package org.eclipse.gmf.runtime.common.ui.services.dnd.core;

import org.eclipse.swt.graphics.Point;

public interface IDropListenerContext {

	/** The target under the cursor (an edit part of the viewer; its contents if none is under it). */
	Object getCurrentTarget();

	/** The cursor's location in the viewer's control. */
	Point getCurrentLocation();
}
