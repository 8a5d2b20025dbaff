/*
 * Handles the closing of a compare-APG result menu item by dropping its entry from the menu map
 * kept in the session under COMPARE_APG_MENU_MAP, so a later compare of the same version pair
 * builds a fresh menu item.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;

import java.util.Iterator;
import java.util.Map;

public class CloseCompareAPGResultEventHanlder implements IEventHandler {

	public void handleEvent(IContextExt contextext, Event event) {
		
		ISession session = contextext.getSession();
		
		String menuItemID = (String)event.getData().get("MENU_ITEM_ID");
		
		Object obj = session.getAttribute("COMPARE_APG_MENU_MAP");
		
		if(obj == null)
			return;
		
		Map<String, MenuItem> itemMap = ((CompareAPGMenuMap)obj).menuMap;
		
		if(menuItemID == null || itemMap == null)
			return;
		
		// Removal goes through the iterator, which allows deleting from the key set while looping
		// without a ConcurrentModificationException.
		Iterator<String> verItr = itemMap.keySet().iterator();
		while (verItr.hasNext()) {
			String version = verItr.next();
			MenuItem item = itemMap.get(version);
			
			if(item.getId().equals(menuItemID) )
				verItr.remove();
		}
		
		return;
	}

}
