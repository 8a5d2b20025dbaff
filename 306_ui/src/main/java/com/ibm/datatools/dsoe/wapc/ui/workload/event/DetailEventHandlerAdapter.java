/*
 * Opens the workload detail view for a comparison result. handleEvent takes the Result stored in
 * the event under DATA_FOR_SHOW_COMPARISON_RESULT and saves it in the session. It reuses the
 * submenu of an existing token menu item for the result's label, or else creates a label-node
 * submenu under the workload's submenu. It then gets a menu item there, attaches the event data as
 * session data, expands the submenu and shows the view. The small overrides supply the view id,
 * menu text and menu ids that the inherited helpers use.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.event;

import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Result;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.text.MessageFormat;

public class DetailEventHandlerAdapter extends AbstractEventHandlerAdapter {

	protected String getFunctionViewId() {
		return "CompareWorkloadAccessPlanWorkloadDetail";
	}

	protected String getMenuItemName() {
		return Messages.VIEW_MENU_WL_SUMMARY;
	}

	protected String getMenuItemDescription(Object[] datas) {
		// The entries of datas fill the tooltip pattern's placeholders in order.
		return MessageFormat.format(Messages.VIEW_MENU_WL_SUMMARY_TOOLTIP_XX, datas);
	}

	protected String getMenuItemId(String workloadName, String time) {
		return EventHandlerConstant.getWorkloadDetailMenuItemId(workloadName, time);
	}

	/**
	 * The result argument is not used; the session data is read again from the event, so it is the
	 * same object that handleEvent received.
	 */
	protected void registerMenuItemSessionData(IContextExt context, Event event, MenuItem menuItem, Object result) {
		Object o = event.getData().get("DATA_FOR_SHOW_COMPARISON_RESULT");
		menuItem.setSessionData(o);
	}

	public String getParentSubMenuID(String workloadName) {
		return EventHandlerConstant.getWorkloadSubMenuId(workloadName);
	}

	@Override
	public void handleEvent(IContextExt context, Event event) {
		IWorklfowEditorService service = context.getService();
		Object data = event.getData().get("DATA_FOR_SHOW_COMPARISON_RESULT");
		// Data that is not a Result, including null, leaves the event unhandled.
		if (data instanceof Result) {
			Result result = (Result) data;
			context.getSession().setAttribute("RESULT_FOR_SHOW_COMPARISON", result);
			Object o = result.toString();
			// o ends up holding the menu label, which names the time node and forms part of the
			// token menu item id.
			o = result.getMenuLabel();
			String workloadName = result.getWorkloadName();

			String parentSubmenuId = getParentSubMenuID(workloadName);

			MenuItem tokenMenuItem = findMenuItem(context, getTokenMenuItemId(workloadName, (String) o));
			Submenu timeNodeSubMenu = null;
			// An existing node is reused only when its parent is a Submenu; otherwise a new label
			// node is created with the entry's description.
			if (tokenMenuItem != null && tokenMenuItem.getParent() instanceof Submenu) {
				timeNodeSubMenu = (Submenu) tokenMenuItem.getParent();
			} else {
				timeNodeSubMenu = createLabelNodeSubMenu(service, parentSubmenuId, workloadName, (String) o, result
						.getEntry().getDescription());
			}

			MenuItem menuItem = getMenuItem(timeNodeSubMenu, workloadName, (String) o);

			registerMenuItemSessionData(context, event, menuItem, data);

			expandSubmenu(timeNodeSubMenu);

			showFunctionView(service, menuItem);
		}
	}
}
