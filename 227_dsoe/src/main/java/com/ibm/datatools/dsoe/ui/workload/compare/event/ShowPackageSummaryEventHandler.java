/*
 * Gives AbstractEventHandler the fixed, private adapter id returned by getAdapterId; all event
 * handling is inherited from the superclass.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.event;

import com.ibm.datatools.dsoe.ui.workload.compare.AbstractEventHandler;

public class ShowPackageSummaryEventHandler extends AbstractEventHandler{

	private static final String ADAPTER_ID = "com.ibm.datatools.dsoe.wapc.ui.package0.event.SummaryEventHandlerAdapter";
	
	@Override
	protected String getAdapterId() {
		return ADAPTER_ID;
	}
}
