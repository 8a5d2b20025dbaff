// Stands in for the requirements UI's BusyAction (com.ibm.xtools.reqpro.ui.internal.actions): an action whose work
// (doRun) runs with the busy cursor shown.
package com.ibm.xtools.reqpro.ui.internal.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;

public abstract class BusyAction extends Action {

	public abstract void doRun();

	public void run() {
		Display display = Display.getCurrent();
		if (display != null) {
			BusyIndicator.showWhile(display, this::doRun);
		} else {
			doRun();
		}
	}
}
