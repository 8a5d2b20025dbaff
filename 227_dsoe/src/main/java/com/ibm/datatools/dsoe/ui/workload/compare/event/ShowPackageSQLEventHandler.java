/*
 * Gives AbstractEventHandler the fixed adapter id returned by getAdapterId; event handling itself
 * is inherited from the superclass.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.event;

import com.ibm.datatools.dsoe.ui.workload.compare.AbstractEventHandler;

public class ShowPackageSQLEventHandler extends AbstractEventHandler{

	protected static final String ADAPTER_ID = "com.ibm.datatools.dsoe.wapc.ui.package0.event.SQLEventHandlerAdapter";
	
	@Override
	protected String getAdapterId() {
		return ADAPTER_ID;
	}

}
