/*
 * Reloads the replication mappings of the one subscription selected in the subscription view, and
 * refreshes the mappings view once that load is announced. execute registers this handler as a
 * subscription change listener and then starts the reload. modelChanged waits for the
 * "replication_mappings_loaded" notification, refreshes the view and unregisters, so each run
 * listens for a single load.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.repl.ui.views.ReplMappingsView;
import com.ibm.datatools.cac.repl.ui.views.SubscriptionView;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class RefreshReplMappingsViewHandler extends AbstractHandler implements IChangeListener {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Subscription sub = null;
		
		SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
		ISelection selection = view.getSelection();

		if (selection != null && selection instanceof IStructuredSelection) {

			IStructuredSelection strucSelection = (IStructuredSelection)selection;
			// A selection of any size other than one, or a single element that is not a
			// Subscription, does nothing and leaves the handler unregistered.
			int size = strucSelection.size();
				
			//handle the refresh for a single selected subscription 
			if(size == 1)  { //only single selected subscription is supported
				Object obj = strucSelection.getFirstElement();
				if(obj instanceof Subscription) {
					sub = (Subscription) obj;
					if (sub != null) {
						// Registering before updateRMROs means a load notification raised during
						// that call still reaches modelChanged.
						ModelRoot.INSTANCE.addSubChangeListener(this);
						ProjectRoot.INSTANCE.updateRMROs(sub);
					}
				}
			}
		}

		return null;
	}

	public void statusChanged(ModelChangeEvent event) {	
		//do nothing
	}
	
	public void modelChanged(ModelChangeEvent event) {
		// Other notification types leave the listener registered.
		if (event.getNotificationType().equals("replication_mappings_loaded")) {
			ReplMappingsView view = (ReplMappingsView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
			view.refreshView();
			ModelRoot.INSTANCE.removeSubChangeListener(this);
		}
	}

}
