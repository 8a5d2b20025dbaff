/*
 * An Eclipse command handler that takes the active workbench page's selection and, when its first
 * element is a Subscription, opens a dialog for it, then updates its RMROs and refreshes the
 * subscription view only if the dialog ends with OK.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.repl.ui.dialogs.GeneratePSBDialog;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.SubscriptionView;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Opens the PSB generation dialog for the first selected subscription. On OK it calls
 * updateRMROs for that subscription and refreshes the subscription view.
 */
public class GeneratePSBHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		GeneratePSBDialog dialog = null;
		ISelection selection = ReplUtilities.getActiveWorkbenchWindow().getActivePage().getSelection();
		// A null selection already fails the instanceof test, and any selection that is not
		// structured leaves the handler doing nothing.
		if(selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection strucSelection = (IStructuredSelection)selection;
			// Only the first selected element is used, so any further selected subscriptions are
			// ignored.
			Object obj = strucSelection.getFirstElement();
			if(obj instanceof Subscription) {
				dialog = new GeneratePSBDialog(Display.getCurrent().getActiveShell(),(Subscription)obj);
				dialog.create();
				dialog.open();
			}
			// The return code is read once open returns, and the dialog is non-null only when a
			// Subscription was selected.
			if(obj instanceof Subscription && dialog != null && dialog.getReturnCode() == GeneratePSBDialog.OK){
				ProjectRoot.INSTANCE.updateRMROs((Subscription)obj);
				SubscriptionView view = (SubscriptionView)ReplUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
				view.refreshView();
			}
		}
		
		// The command framework receives no result value from this handler.
		return null;
	}

}
