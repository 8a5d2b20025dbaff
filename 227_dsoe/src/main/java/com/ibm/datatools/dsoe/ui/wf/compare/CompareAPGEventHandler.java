/*
 * Opens, or re-selects, a result page comparing two versions when a COMPAIR_APG event arrives. The
 * pair is stored in the session, and a key built from both versions' full paths looks up an
 * existing menu item in the session's COMPARE_APG_MENU_MAP, which must already be set. On a miss
 * it creates the root submenu once, registers a new CompareAPGResultView under a fresh id, adds a
 * numbered menu item and records it in the map. In either case the item is then selected.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;
import com.ibm.datatools.dsoe.workflow.ui.model.TuningFunctionViewRegisterInfo;

import java.util.Map;

public class CompareAPGEventHandler implements IEventHandler {

	/**
	 * Shared by all instances, so every registered view gets a distinct id such as
	 * CompareAPGResultView0, then CompareAPGResultView1, for the life of the class.
	 */
	private static int viewIndex = 0;
	
	public void handleEvent(IContextExt contextext, Event event) {
		  
		if(event==null || contextext == null)
			return;
		
		String type = event.getType();		
		
		if("COMPAIR_APG".equalsIgnoreCase(type))
		{
			IVersion left = (IVersion)event.getData().get("COMPARE_APG_LEFT_VERSION");
			IVersion right = (IVersion)event.getData().get("COMPARE_APG_RIGHT_VERSION");
			Object obj = contextext.getSession().getAttribute("COMPARE_APG_RESULT_MENU_COUNT");
			int count = 0;
			if(obj == null)
				count = 0;
			else
				count = (Integer)obj;
			
			if(left == null || right == null)
				return;
			
			contextext.getSession().setAttribute("COMPARE_APG_LEFT_VERSION", left);
			contextext.getSession().setAttribute("COMPARE_APG_RIGHT_VERSION", right);
			 
			
			String key = getFullName(left) + getFullName(right);
			Map<String, MenuItem> itemMap = ((CompareAPGMenuMap)contextext.getSession().getAttribute("COMPARE_APG_MENU_MAP")).menuMap;
			
			IWorklfowEditorService wfes = contextext.getService();
			MenuItem item = itemMap.get(key);
			
			Submenu root = (Submenu)(Object)contextext.getNavigationModel().findItemById("CompareAPGResultRootMenu");
			// The menu item id is the lookup key itself, which is what lets the close handler
			// match map entries by item id.
			String id = key;
			if(item == null)
			{
				// The counter grows only when a new menu item is made. The label uses the value
				// from before the increment, so the first result gets the suffix _0.
				contextext.getSession().setAttribute("COMPARE_APG_RESULT_MENU_COUNT", count + 1);
				if(root==null)
				{
					root = new Submenu("CompareAPGResultRootMenu",OSCUIMessages.COMPARE_APG_RESULT_SUBMENU ,
							OSCUIMessages.COMPARE_APG_RESULT_SUBMENU, null);
					root.setClosable(true);
					wfes.addNewSubmenu(root, "TAB06.compareCategory");
				}
				
				String post = "_" + count;
				TuningFunctionViewRegisterInfo info = new TuningFunctionViewRegisterInfo();
				info.setId(CompareAPGResultView.ID+(viewIndex++));
				info.setName(OSCUIMessages.COMPARE_APG_RESULT_TITLE);
				info.setDescription(OSCUIMessages.COMPARE_APG_RESULT_TITLE);
				info.setClassName(CompareAPGResultView.class.getName());
				info.setContextHelpId("com.ibm.datatools.dsoe.ui.cmp_compare_n");
				
				item = new MenuItem(id, OSCUIMessages.COMPARE_APG_RESULT_MENU+post,null,null, info);
				item.setClosable(true);
				wfes.addNewMenuItem(item, "CompareAPGResultRootMenu");
				itemMap.put(key, item);
			}
			root.setExpanded(true);
			wfes.selectMenuItem(id);
		}
	}
	
	/**
	 * Builds a slash-separated path from the version's three ancestors down to the version; names
	 * A, B, C and version V give A/B/C/V.
	 */
	public static String getFullName(IVersion version)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(version.getParent().getParent().getParent().getName());
		sb.append("/");
		sb.append(version.getParent().getParent().getName());
		sb.append("/");
		sb.append(version.getParent().getName());
		sb.append("/");
		sb.append(version.getName());
		return sb.toString();
	}

}
