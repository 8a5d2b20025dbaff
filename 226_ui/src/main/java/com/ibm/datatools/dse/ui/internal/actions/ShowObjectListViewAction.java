/*
 * Shows the Object List view in the active workbench page and then gives activation back to the
 * part that was active before.
 */
package com.ibm.datatools.dse.ui.internal.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

class ShowObjectListViewAction extends Action
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	public ShowObjectListViewAction() {
		super.setText("Show Object List");
	}

	public void run() {
		IWorkbenchWindow ww = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// The active part is captured before showView, because showing a view makes it the active
		// part.
		IWorkbenchPart wp = ww.getPartService().getActivePart();
		IWorkbenchPage page = ww.getActivePage();
		try {
			page.showView("com.ibm.datatools.dse.ui.views.ObjectList");
			page.activate(wp);
		} catch (PartInitException e) {
			// A view that fails to open is only printed to standard error; the action reports
			// nothing further.
			e.printStackTrace();
		}
	}
	
	public boolean isEnabled() {
		return true;
	}
}
