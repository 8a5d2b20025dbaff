/*
 * Declares one callback that handles a workflow Event together with its external context;
 * ShowPackageHistoryEventHandler forwards its events to it.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

public interface IEventAdapter {
	
	public void handleEvent(IContextExt externalContext, Event event);

}
