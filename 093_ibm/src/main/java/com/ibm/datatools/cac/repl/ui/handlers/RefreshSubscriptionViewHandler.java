/*
 * Asks the subscription view to refresh itself from the servers whenever the command runs. The
 * view is looked up by id on each run, no state is kept between runs, and execute always returns
 * null.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.repl.ui.views.SubscriptionView;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class RefreshSubscriptionViewHandler extends AbstractHandler {

	public RefreshSubscriptionViewHandler() {	
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {

		SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
		view.refreshViewFromServers();
		
		return null;
	}
}
