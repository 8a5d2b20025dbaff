/*
 * Handles the workflow event that launches capture from OMPE. When the session attribute
 * "SQL_LIST" holds exactly one SQL, it forwards that statement as a "TUNE_SELECTED_QUERY" event.
 * Otherwise it registers a new tuning view with a fresh menu item under the capture category and
 * selects it, so each launch adds another menu entry.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.TuningFunctionViewRegisterInfo;

import java.util.List;

public class ContextLaunchOMPEEventHandler implements IEventHandler
{

	/**
	 * Shared by every instance and incremented by both ID generators, so one launch uses two
	 * numbers. Starting from 0, the view gets "PE_VIEW_1" and the menu "PE_MENU_2", because
	 * handleEvent asks for the view ID first.
	 */
	private static int index = 0;

	private static String CAPTURE_CATEGORY_ID = "TAB02.CATEGORY03";

	@Override
	public void handleEvent(IContextExt context, Event event)
	{
		if (event == null || context == null)
			return;

		if (!"CONTEXT_LAUNCH_OMPE".equalsIgnoreCase(event.getType()))
			return;

		List<SQL> sqls = null;
		// Only a List is accepted; its elements are not checked here, and the single element is
		// cast to SQL below.
		if (context.getSession().getAttribute("SQL_LIST") instanceof List)
		{
			sqls = (List<SQL>) context.getSession().getAttribute("SQL_LIST");
		}

		if (sqls != null && sqls.size() == 1)
		{
			tuneSingleQuery(context, (SQL) sqls.get(0));
			return;
		}

		IWorklfowEditorService service = context.getService();
		TuningFunctionViewRegisterInfo viewRegisterInfo = new TuningFunctionViewRegisterInfo();
		viewRegisterInfo.setId(generateViewID());
		viewRegisterInfo.setName(OSCUIMessages.CAPTURE_SQL_OMPE_VIEW_TITLE);
		viewRegisterInfo.setDescription(OSCUIMessages.CAPTURE_SQL_OMPE_VIEW_DESC);
		viewRegisterInfo.setClassName("com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromOMPEView");

		String menuID = generateMenuID();

		MenuItem menuItem = new MenuItem(menuID, OSCUIMessages.CAPTURE_SQL_OMPE_MENU_LABEL, OSCUIMessages.CAPTURE_SQL_OMPE_MENU_TOOLTIP, null, viewRegisterInfo);

		service.addNewMenuItem(menuItem, CAPTURE_CATEGORY_ID);

		context.getService().selectMenuItem(menuID);
	}

	protected String generateMenuID()
	{
		index++;
		return new StringBuilder("PE_MENU_").append(index).toString();
	}

	protected String generateViewID()
	{
		index++;
		return new StringBuilder("PE_VIEW_").append(index).toString();
	}

	private void tuneSingleQuery(IContextExt context, SQL sql)
	{
		Event newEvent = new Event("TUNE_SELECTED_QUERY");
		newEvent.getData().put("SQL_TO_TUNE", sql);
		context.getService().sendEvent(newEvent);
	}

}
