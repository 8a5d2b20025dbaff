// Stand-in for org.eclipse.gmf.runtime.common.ui.util.PartListenerAdapter of the graphical modelling
// runtime (not served): a part listener that does nothing, for subclasses to override what they need.
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

public class PartListenerAdapter implements IPartListener {

	public void partActivated(IWorkbenchPart part) {
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	public void partOpened(IWorkbenchPart part) {
	}
}
