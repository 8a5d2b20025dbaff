// Stand-in for org.eclipse.gmf.runtime.common.ui.action.actions.IPrintActionHelper of the graphical modelling
// runtime (not served): prints what a workbench part shows.
package org.eclipse.gmf.runtime.common.ui.action.actions;

import org.eclipse.ui.IWorkbenchPart;

public interface IPrintActionHelper {

	void doPrint(IWorkbenchPart workbenchPart);
}
