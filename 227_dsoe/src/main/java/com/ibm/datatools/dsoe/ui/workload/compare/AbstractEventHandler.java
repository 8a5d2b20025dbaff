/*
 * Forwards workflow events to an adapter created once, in the constructor, from the external
 * component registered under the id a subclass supplies.
 */
package com.ibm.datatools.dsoe.ui.workload.compare;

import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IEventAdapter;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;

public abstract class AbstractEventHandler implements IEventHandler {
	protected IEventAdapter eventAdapter;

	protected AbstractEventHandler() {
		super();

		ExternalComponentManager externalComponentManager = ExternalComponentManager
				.getInstance();

		// getAdapterId runs inside this constructor, before any subclass field initializers, so it
		// must return its id without relying on subclass instance state.
		@SuppressWarnings("restriction")
		Object component = externalComponentManager.createComponent(getAdapterId());
		eventAdapter = (IEventAdapter) component;
	}

	@SuppressWarnings("restriction")
	public void handleEvent(IContextExt context, Event event) {
		
		eventAdapter.handleEvent(context, event);
	}

	protected abstract String getAdapterId();

}
