/*
 * Gives AbstractEventHandler the fixed, private adapter id returned by getAdapterId; event
 * handling itself is inherited from the superclass.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.event;

import com.ibm.datatools.dsoe.ui.workload.compare.AbstractEventHandler;

public class ShowWorkloadHistoryEventHandler extends AbstractEventHandler {

	private static final String ADAPTER_ID = "com.ibm.datatools.dsoe.wapc.ui.workload.event.HistoryEventHandlerAdapter";
	
	@Override
	protected String getAdapterId() {
		return ADAPTER_ID;
	}

}
