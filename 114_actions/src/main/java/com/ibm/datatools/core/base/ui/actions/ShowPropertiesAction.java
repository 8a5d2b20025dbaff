/*
 * Brings up the Properties view in the active page of the active workbench window, opening it if
 * needed; initialize passes the same message as both texts to initializeAction.
 */
package com.ibm.datatools.core.base.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Shows the Properties view for the explorer's selection, opening it when it is not open.
 */
public class ShowPropertiesAction extends AbstractAction {

	private static final String PROPERTY_SHEET_ID = "org.eclipse.ui.views.PropertySheet"; //$NON-NLS-1$

	protected void initialize() {
		initializeAction(null, null, Messages.ShowPropertiesAction_PROPERTIES, Messages.ShowPropertiesAction_PROPERTIES);
	}

	public void run() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Without an active window or page there is nowhere to show the view, so nothing happens.
		if (window == null || window.getActivePage() == null) {
			return;
		}
		try {
			window.getActivePage().showView(PROPERTY_SHEET_ID, null, IWorkbenchPage.VIEW_ACTIVATE);
		} catch (PartInitException e) {
			// A view that fails to open is only logged, as an error under this plug-in's id.
			ILog.of(getClass()).log(new Status(IStatus.ERROR, "com.ibm.datatools.core.base.ui", //$NON-NLS-1$
					Messages.ShowPropertiesAction_ACTIVATE_PROPERTIES_ERROR, e));
		}
	}
}
