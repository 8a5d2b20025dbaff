/*
 * Opens the package SQL view from an event whose data map carries a PackageSQLSessionData under a
 * fixed key. handleEvent stores that data's comparison result in the session, then reuses or
 * creates the submenu for the result's workload and menu label. It then gets the SQL menu item
 * there, attaches the session data, expands the submenu and shows the view. The other overrides
 * supply the view id, menu text, tooltip and item id that the shared adapter uses.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.event;

import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary;
import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.text.MessageFormat;
import java.util.List;

/**
 * The event handler for viewing the SQL of package comparison.
 */
public class SQLEventHandlerAdapter extends AbstractEventHandlerAdapter {

	@Override
	protected String getFunctionViewId() {
		return "CompareWorkloadAccessPlanPackageSQL";
	}

	@Override
	protected String getMenuItemName() {
		return Messages.VIEW_MENU_PKG_SQL;
	}

	@Override
	protected String getMenuItemDescription(Object[] args) {
		return MessageFormat.format(Messages.VIEW_MENU_PKG_SQL_TOOLTIP_XX, args);
	}

	@Override
	protected String getMenuItemId(String workloadName, String time) {
		return EventHandlerConstant.getPackageSQLMenuItemId(workloadName, time);
	}

	/**
	 * Ignores the result argument and attaches whatever the event holds under the SQL data key, so
	 * the menu item keeps the whole session data, including the list of shown summaries.
	 */
	@Override
	protected void registerMenuItemSessionData(IContextExt context, Event event, MenuItem menuItem,	Object result) {
		Object o = event.getData().get("DATA_FOR_SHOW_COMPARISON_PACKAGE_SQL");
		menuItem.setSessionData(o);
	}

	@Override
	public void handleEvent(IContextExt context, Event event) {
		IWorklfowEditorService service = context.getService();
		Object data = event.getData().get("DATA_FOR_SHOW_COMPARISON_PACKAGE_SQL");

		// Any other payload, including a missing one, leaves the event unhandled and the menus
		// unchanged.
		if (data instanceof PackageSQLSessionData) {
			Result result = ((PackageSQLSessionData) data).getResult();
			context.getSession().setAttribute("RESULT_FOR_SHOW_COMPARISON", result);

			String label = result.toString();
			label = result.getMenuLabel();
			String workloadName = result.getWorkloadName();

			String parentSubmenuId = getParentSubMenuID(workloadName);
			// The menu label is passed where the id helpers take a time. If a summary item already
			// exists for the same result, the SQL item joins its submenu instead of a second
			// submenu being created.
			MenuItem tokenMenuItem = findMenuItem(context, getTokenMenuItemId(workloadName, label));

			Submenu timeNodeSubMenu = null;

			if (tokenMenuItem != null && tokenMenuItem.getParent() instanceof Submenu) {
				timeNodeSubMenu = (Submenu) tokenMenuItem.getParent();
			} else {
				timeNodeSubMenu = createLabelNodeSubMenu(service, parentSubmenuId, workloadName,
						label);
			}

			MenuItem menuItem = getMenuItem(timeNodeSubMenu, workloadName, label);
			registerMenuItemSessionData(context, event, menuItem, data);

			expandSubmenu(timeNodeSubMenu);
			showFunctionView(service, menuItem);
		}
	}

	/**
	 * Session data for the package SQL view: the comparison result and the package summaries shown.
	 */
	public static class PackageSQLSessionData {
		private Result result;
		private List<Summary> shownPackageSummaryList;

		public Result getResult() {
			return result;
		}

		public List<Summary> getShownPackageSummaryList() {
			return shownPackageSummaryList;
		}

		public void setResult(Result result) {
			this.result = result;
		}

		public void setShownPackageSummaryList(List<Summary> shownPackageSummaryList) {
			this.shownPackageSummaryList = shownPackageSummaryList;
		}

	}
}
