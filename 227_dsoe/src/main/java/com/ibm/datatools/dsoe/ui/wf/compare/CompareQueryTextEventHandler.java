/*
 * Opens, or re-selects, a query-text comparison page when a COMPARE_QUERY_TEXT event arrives. The
 * two sides come as Properties, and their FULL_PATH_NAME values, joined, form both the map key and
 * the menu item id. The session's COMPARE_QUERY_TEXT_MENU_MAP must already hold a
 * CompareAPGMenuMap. A new key creates the root submenu if needed, registers a
 * CompareQueryTextResultView with a fresh id and adds a numbered menu item. An existing key only
 * expands the root and selects its item.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;
import com.ibm.datatools.dsoe.workflow.ui.model.TuningFunctionViewRegisterInfo;

import java.util.Map;
import java.util.Properties;

public class CompareQueryTextEventHandler implements IEventHandler {

	/**
	 * Kept apart from the APG handler's counter, so the ids CompareQueryTextResultView0, 1 and so
	 * on are distinct across all instances of this class.
	 */
	private static int viewIndex = 0;
	
	public void handleEvent(IContextExt contextext, Event event) {
		  
		if(event==null || contextext == null)
			return;
		
		String type = event.getType();		
		
		if("COMPARE_QUERY_TEXT".equalsIgnoreCase(type))
		{
			Properties left = (Properties)event.getData().get("COMPARE_QUERY_TEXT_LEFT_VERSION");
			Properties right = (Properties)event.getData().get("COMPARE_QUERY_TEXT_RIGHT_VERSION");
			Object obj = contextext.getSession().getAttribute("COMPARE_QUERY_TEXT_RESULT_MENU_COUNT");
			int count = 0;
			if(obj == null)
				count = 0;
			else
				count = (Integer)obj;
			// Unlike the APG handler, this counter rises on every matching event, before the
			// versions are checked and whether or not a new item is made. The label uses the value
			// from before this event.
			contextext.getSession().setAttribute("COMPARE_QUERY_TEXT_RESULT_MENU_COUNT", count+1);
				
			if(left == null || right == null)
				return;
			
			contextext.getSession().setAttribute("COMPARE_QUERY_TEXT_LEFT_VERSION", left);
			contextext.getSession().setAttribute("COMPARE_QUERY_TEXT_RIGHT_VERSION", right);
			 
			
			// The two paths are joined with no separator; a/b plus c/d gives a/bc/d.
			String key = left.getProperty("FULL_PATH_NAME") + right.getProperty("FULL_PATH_NAME");
			Map<String, MenuItem> itemMap = ((CompareAPGMenuMap)contextext.getSession().getAttribute("COMPARE_QUERY_TEXT_MENU_MAP")).menuMap;
			
			IWorklfowEditorService wfes = contextext.getService();
			MenuItem item = itemMap.get(key);
			
			Submenu root = (Submenu)(Object)contextext.getNavigationModel().findItemById("CompareQueryTextResultRootMenu");
			String id = key;
			if(item == null)
			{
				if(root==null)
				{
					root = new Submenu("CompareQueryTextResultRootMenu",OSCUIMessages.COMPARE_QUERY_TEXT_RESULT_SUBMENU ,
							OSCUIMessages.COMPARE_QUERY_TEXT_RESULT_SUBMENU, null);
					root.setClosable(true);
					wfes.addNewSubmenu(root, "TAB06.compareCategory");
				}
				
				String post = "_" + count;
				TuningFunctionViewRegisterInfo info = new TuningFunctionViewRegisterInfo();
				info.setId("CompareQueryTextResultView"+(viewIndex++));
				info.setName(OSCUIMessages.COMPARE_APG_RESULT_MENU+post);
				info.setDescription(OSCUIMessages.COMPARE_APG_RESULT_MENU+post);
				info.setClassName(CompareQueryTextResultView.class.getName());
				
				item = new MenuItem(id, OSCUIMessages.COMPARE_APG_RESULT_MENU+post,null,null,  info);
				item.setClosable(true);
				wfes.addNewMenuItem(item, "CompareQueryTextResultRootMenu");
				itemMap.put(key, item);
			}
			root.setExpanded(true);
			wfes.selectMenuItem(id);
		}
	}
	
	/**
	 * Builds a path from the statement's two ancestors and its own name; W, Q and S1 give W/Q/S1.
	 */
	public static String getFullName(IStatement version)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(version.getParent().getParent().getName());
		sb.append("/");
		sb.append(version.getParent().getName());
		sb.append("/");
		sb.append(version.getName());
		return sb.toString();
	}

}
