/*
 * Reacts to a SHOW_WAPC_ACCESSPATH_IN_VPH event, with the type matched ignoring case. It reads a
 * statement, a version and an SQL object from the event data and sets the version on the context.
 * It then creates a context statement that carries that SQL and the event statement's context
 * options, and stores the SQL on the context. Next it selects a fixed menu item through the
 * context service and sends a new REVIEW_VISUAL_PLAN_HINT event. Other event types are ignored,
 * and so is a null event or context.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.event;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;

public class ShowAccessPathInVPHHandler implements IEventHandler {
	private IVersion version;//the version passed with the event
	private IStatement statement ;//the statement passed with the event
	private SQL sqlObj;
	private IContextExt context;
	
	public static final String PROJECT_NAME="PROJECT_NAME";
	public static final String SOURCE_FILE = "SOURCE_FILE";
	public static final String LINE_NUMBER = "LINE_NUMBER";
	public static final String SQLID = "SQLID";
	public static final String QUERYNO = "QUERYNO";
	public static final String SCHEMA = "SCHEMA";
	public static final String PARTIAL = "partial";
	public static final String YES = "YES";
	public static final String TUTORIAL_ZOS = "TUTORIAL_ZOS";
	
	
	@Override
	public void handleEvent(IContextExt context, Event event) {
		// If the event or context is null, the handler returns without changing its fields.
		if(event!=null&&context!=null)
		{
			if ("SHOW_WAPC_ACCESSPATH_IN_VPH".equalsIgnoreCase(event.getType())) {
				statement = (IStatement)event.getData().get("WAPC_TO_VPH_STMT");
				version = (IVersion)event.getData().get("WAPC_TO_VPH_VERSION");
				// With no version in the event data the handler stops before touching the context,
				// although the statement field has already been overwritten.
				if(version==null){
					return;
				}
				context.setVersion(version);
				sqlObj = (SQL)event.getData().get("WAPC_TO_VPH_SQL");
				IStatement stmt = context.createStatement();
				stmt.setSQL(sqlObj);			
				stmt.setContextOptions(statement.getContextOptions());

				/**
				 * put SQL into context
				 * */
				context.setVSQL(sqlObj);
				
				/**
				 * switch to VPH tab
				 * */
				context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM10");	
				
				/**
				 * send refresh event to VPH to show access path
				 * */
				Event event2 =  new Event("REVIEW_VISUAL_PLAN_HINT");
				context.getService().sendEvent(event2);
			}
			
		}
		
	}
}
