package com.ibm.datatools.cac.repl.ui.views;

import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;

import com.ibm.datatools.cac.common.IPartAutoLayout;

/**
 * Lays a replication view out again when it is shown or resized after its contents changed while
 * hidden (the view says whether it needs it).
 */
public class PartAutoLayoutListener implements IPartListener2 {

	private final IPartAutoLayout part;

	public PartAutoLayoutListener(IPartAutoLayout part) {
		this.part = part;
	}

	private void relayoutIfMine(IWorkbenchPartReference partRef) {
		if (partRef.getPart(false) == part && part.isLayoutRequired()) {
			part.relayout();
			part.setLayoutRequired(false);
		}
	}

	public void partVisible(IWorkbenchPartReference partRef) {
		relayoutIfMine(partRef);
	}

	public void partBroughtToTop(IWorkbenchPartReference partRef) {
		relayoutIfMine(partRef);
	}

	public void partActivated(IWorkbenchPartReference partRef) {
	}

	public void partClosed(IWorkbenchPartReference partRef) {
	}

	public void partDeactivated(IWorkbenchPartReference partRef) {
	}

	public void partHidden(IWorkbenchPartReference partRef) {
	}

	public void partInputChanged(IWorkbenchPartReference partRef) {
	}

	public void partOpened(IWorkbenchPartReference partRef) {
	}
}
