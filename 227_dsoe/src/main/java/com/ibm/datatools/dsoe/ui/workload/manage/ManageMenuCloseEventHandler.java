package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Clears a closed menu item from every open workload menu model in the session.
 */
public class ManageMenuCloseEventHandler implements IEventHandler {

	public void handleEvent(IContextExt context, Event event) {
		if (event == null || context == null) {
			return;
		}
		String type = event.getType();

		if ("CLOSE_MENUITEM".equalsIgnoreCase(type)) {
			// get the workload Menu model
			@SuppressWarnings("unchecked")
			Map<String, ManageMenuModel> workloadMenuModelMap = (Map<String, ManageMenuModel>) context
					.getSession().getAttribute("WORKLOAD_OPENING_MENU_MAP");
			if (workloadMenuModelMap == null) {
				return;
			}
			// get the closed Menu id from the event data
			String closingMenuID = (String) event.getData().get("MENU_ITEM_ID");
			if (closingMenuID == null) {
				return;
			}
			// update the model that contains this menu id. If after removing
			// the menu id it has not associated menu item, remove this model
			// from map.
			List<ManageMenuModel> modelNeedToRemoved = new ArrayList<ManageMenuModel>();
			// One menu id may belong to several models, so each one is updated.
			for (ManageMenuModel menuModel : workloadMenuModelMap.values()) {
				menuModel.removeMenuID(closingMenuID);
				if (!menuModel.hasPageOpening())
					modelNeedToRemoved.add(menuModel);
			}
			// Removed after the loop because removing from the map while iterating its values
			// would fail.
			workloadMenuModelMap.values().removeAll(modelNeedToRemoved);
		}

	}

}
