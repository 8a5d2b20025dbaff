/*
 * Handles events by forwarding them to an IEventAdapter that it obtains once, at construction,
 * from ExternalComponentManager using a fixed id. Unlike its sibling handlers, it implements
 * IEventHandler directly rather than extending AbstractEventHandler.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.event;

import com.ibm.datatools.dsoe.ui.workload.compare.ExternalComponentManager;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IEventAdapter;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;

public class ShowPackageHistoryEventHandler implements IEventHandler{

	private IEventAdapter eventAdapter;
	
	private static final String ADAPTER_ID = "com.ibm.datatools.dsoe.wapc.ui.package0.event.HistoryEventHandlerAdapter";
	
	public ShowPackageHistoryEventHandler(){
		ExternalComponentManager externalComponentManager = ExternalComponentManager.getInstance();
		// The created component is cast to IEventAdapter, so a component of any other type fails
		// here with a ClassCastException.
		Object o = externalComponentManager.createComponent(ADAPTER_ID);
		eventAdapter = (IEventAdapter)o;
	}
	
	@Override
	public void handleEvent(IContextExt context, Event event) {
		eventAdapter.handleEvent(context, event);
	}
	
}
