/*
 * Turns a comparison result into a selected navigation item. handleEvent takes the source workload
 * from the session and the result from the event, or from the session when the event has none. It
 * derives a label, then finds or creates a label submenu under the workload's package submenu and
 * the item inside it. Finally it binds the result to the item and selects the item and its
 * function view. Subclasses supply every ID, the item name, the description and the view, and may
 * override the protected steps.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.event;

import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IEventAdapter;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.IMenuLabel;
import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.text.MessageFormat;

/**
 * Base adapter that shows a comparison result as a menu item under a
 * labelled submenu of the source workload.
 */
public abstract class EventHandlerAdapter implements IEventAdapter {
	/**
	 * Stores the event's result in the session (or reuses the stored one) and
	 * selects the matching menu item, creating the menu entries when needed.
	 */
	public void handleEvent(IContextExt context, Event event) {
		IWorklfowEditorService service = context.getService();

		// The workload has to be in the session already, as the history handler stores it; if it
		// is missing, the call to getName fails.
		Workload workload = (Workload) context.getSession().getAttribute(
				"SOURCE_WORKLOAD_FOR_SHOW_COMPARISON");
		String workloadName = workload.getName();
		String parentSubmenuId = getParentSubMenuID(workloadName);

		Object result = event.getData().get("DATA_FOR_SHOW_COMPARISON_RESULT");
		if (result != null) {
			context.getSession().setAttribute("RESULT_FOR_SHOW_COMPARISON",
					result);

			MenuItem menuItem = (MenuItem) context.getSession().getAttribute(
					"WORKFLOW_MENUITEM_SELECTED");

			// With no item selected, the result is still stored and shown; only this extra binding
			// is skipped.
			if (menuItem != null)
				menuItem.setSessionData(result);
		} else {
			// Without event data, the last stored result is shown again, so a bare event re-opens
			// it.
			result = context.getSession().getAttribute(
					"RESULT_FOR_SHOW_COMPARISON");
		}

		if (result != null) {
			String label = result.toString();

			// Results that implement IMenuLabel choose their own label; all others fall back to
			// toString.
			if ((result instanceof IMenuLabel)) {
				label = ((IMenuLabel) result).getMenuLabel();
			}

			MenuItem tokenMenuItem = findMenuItem(context,
					getTokenMenuItemId(workloadName, label));
			Submenu timeNodeSubMenu = null;
			// Reuses the submenu that holds the token item; if that item is missing or has no
			// Submenu parent, a new label submenu is created.
			if ((tokenMenuItem == null)
					|| (!(tokenMenuItem.getParent() instanceof Submenu))) {
				timeNodeSubMenu = createLabelNodeSubMenu(service,
						parentSubmenuId, workloadName, label);
			} else
				timeNodeSubMenu = (Submenu) tokenMenuItem.getParent();

			MenuItem menuItem = getMenuItem(timeNodeSubMenu, workloadName,
					label);

			// Bound before selection, so the item already carries the result by the time it is
			// selected.
			registerMenuItemSessionData(context, event, menuItem, result);

			expandSubmenu(timeNodeSubMenu);

			showFunctionView(service, menuItem);
		}
	}

	protected void registerMenuItemSessionData(IContextExt context,
			Event event, MenuItem menuItem, Object result) {
		menuItem.setSessionData(result);
	}

	protected MenuItem findMenuItem(IContextExt context, String id) {
		MenuItem menuItem = context.getNavigationModel().getMenuItemById(id);
		return menuItem;
	}

	protected Submenu createLabelNodeSubMenu(IWorklfowEditorService service,
			String parentMenuItemId, String workloadName, String time,
			String... desc) {
		Submenu submenu = null;
		String timeNodeSubMenuId = getTimeNodeSubMenuId(workloadName, time);
		String parentMenuName = time;
		String parentMenuDescription = MessageFormat.format(
				Messages.VIEW_MENU_RESULT_AT, new Object[] { time });
		// Only exactly one extra string switches to the _DESC message. The callers here pass none,
		// so desc is an empty array; for example, label "T1" gives VIEW_MENU_RESULT_AT formatted
		// with {0} = T1.
		if ((desc != null) && (desc.length == 1)) {
			parentMenuDescription = MessageFormat.format(
					Messages.VIEW_MENU_RESULT_AT_DESC, new Object[] { time,
							desc[0] });
		}

		submenu = new Submenu(timeNodeSubMenuId, parentMenuName,
				parentMenuDescription, null);
		submenu.setClosable(true);
		submenu.setExpanded(true);

		service.addNewSubmenu(submenu, parentMenuItemId);

		return submenu;
	}

	/**
	 * Does nothing here; label submenus from createLabelNodeSubMenu are already created expanded.
	 */
	protected void expandSubmenu(Submenu parentMenu) {
	}

	protected void showFunctionView(IWorklfowEditorService service,
			MenuItem menuItem) {
		// Selects the item first, then shows the view that the subclass supplies.
		service.selectMenuItem(menuItem.getId());
		service.showTuningFunctionView(getFunctionViewId());
	}

	protected MenuItem getMenuItem(Submenu parentMenu, String workloadName,
			String time) {
		String menuItemId = getMenuItemId(workloadName, time);
		// Looking up the ID inside the submenu keeps repeated events from adding duplicate items.
		MenuItem menuItem = parentMenu.getMenuItemByID(menuItemId);
		if (menuItem == null) {
			String menuItemName = getMenuItemName();
			String menuItemDescription = getMenuItemDescription(new Object[] { time });
			menuItem = new MenuItem(menuItemId, menuItemName,
					menuItemDescription, null);
			menuItem.setClosable(true);
			menuItem.setViewId(getFunctionViewId());
			parentMenu.add(menuItem);
		}
		return menuItem;
	}

	public String getParentSubMenuID(String workloadName) {
		String parentSubmenuId = EventHandlerConstant
				.getPackageSubMenuId(workloadName);
		return parentSubmenuId;
	}

	protected abstract String getFunctionViewId();

	protected abstract String getMenuItemId(String workloadName, String time);

	protected abstract String getTokenMenuItemId(String workloadName,
			String time);

	protected abstract String getTimeNodeSubMenuId(String workloadName,
			String time);

	protected abstract String getMenuItemName();

	protected abstract String getMenuItemDescription(Object[] objects);
}
