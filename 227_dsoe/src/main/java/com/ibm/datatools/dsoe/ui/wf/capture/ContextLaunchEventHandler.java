/*
 * Workflow event handler that answers a CONTEXT_LAUNCH event, matched case-insensitively, by
 * selecting one fixed menu item through the context's service; null arguments and other event
 * types are ignored.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;

public class ContextLaunchEventHandler implements IEventHandler
{
	public void handleEvent(IContextExt context, com.ibm.datatools.dsoe.workflow.ui.api.Event event)
	{
		
		if (event == null || context == null)
			return;
		
		
		// On a context launch, switch to the corresponding menu item
		if("CONTEXT_LAUNCH".equalsIgnoreCase(event.getType())){
			context.getService().selectMenuItem("TAB02.CATEGORY01.MENUITEM05");
		}else 
			return;

	}
	
	/**
	 * Builds a TUNE_SELECTED_QUERY event carrying the statement under the SQL_TO_TUNE key and
	 * sends it through the context's service.
	 */
	private void tuneSingleQuery(IContextExt context, SQL sql){

        Event newEvent = new Event("TUNE_SELECTED_QUERY");
		newEvent.getData().put("SQL_TO_TUNE",sql);
		context.getService().sendEvent(newEvent);
	}
}
