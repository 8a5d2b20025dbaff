/*
 * Opens the result view for a source workload chosen from the comparison history. handleEvent
 * stores the event's workload under "SOURCE_WORKLOAD_FOR_SHOW_COMPARISON", which is the key
 * EventHandlerAdapter reads to resolve its workload. It then finds or creates the workload's
 * result submenu and history item, binds the workload to the item, expands the submenu and selects
 * the item. Subclasses supply only the two menu IDs and the target view.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.event;

import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IEventAdapter;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.text.MessageFormat;

public abstract class AbstractHistoryEventHandlerAdapter implements IEventAdapter {

	/**
	 * Stores the event's workload in the session and selects its result
	 * menu item, creating the menu entries when needed.
	 */
	public void handleEvent(IContextExt context, Event event) {

		IWorklfowEditorService service = context.getService();

		// The event has to carry a Workload under this key, because its name is read below without
		// a null check.
		Workload workload = (Workload) event.getData().get(
				"WORKLOAD_FOR_SHOW_COMPARISON");
		context.getSession().setAttribute(
				"SOURCE_WORKLOAD_FOR_SHOW_COMPARISON", workload);
		// Stored as the string "true", not as a Boolean.
		context.getSession().setAttribute("REFRESH_LIST", "true");
		String workloadName = workload.getName();
		Submenu parentMenu = getSubMenu(context, workloadName);

		MenuItem menuItem = getMenuItem(parentMenu, workloadName);

		menuItem.setSessionData(workload);

		expandSubmenu(parentMenu);

		showFunctionView(service, menuItem);
	}

	/**
	 * The parent submenu is found through its history item, or by its own ID when that item is
	 * missing.
	 */
	private Submenu getSubMenu(IContextExt context, String workloadName) {
		String parentMenuId = getParentMenuItemId(workloadName);
		String historyMenuItemId = getHistoryMenuItemId(workloadName);

		MenuItem historyMenuItem = context.getNavigationModel().getMenuItemById(historyMenuItemId);

		Submenu parentMenu = null;
		if (historyMenuItem != null) {
			parentMenu = (Submenu) historyMenuItem.getParent();
		}
		// Reached when no history item exists yet or when that item has no parent.
		if (parentMenu == null) {
			Object existingMenu = context.getNavigationModel().findItemById(parentMenuId);
			if (existingMenu instanceof Submenu) {
				parentMenu = (Submenu) existingMenu;
			}
		}

		if (parentMenu == null) {
			String parentMenuName = MessageFormat
					.format(Messages.VIEW_MENU_RESULT_OF,
							new Object[] { workloadName });
			String parentMenuDescription = MessageFormat.format(
					Messages.VIEW_MENU_RESULT_OF_TOOLTIP_XX,
					new Object[] { workloadName });

			parentMenu = new Submenu(parentMenuId, parentMenuName, parentMenuDescription, null);
			parentMenu.setClosable(true);

			// New submenus are always added under the fixed comparison category ID, so every
			// workload's results sit in that one category.
			context.getService().addNewSubmenu(parentMenu,
					"TAB06.compareWorkloadCategory");
		}
		return parentMenu;
	}

	/**
	 * Looks up the same history ID that getSubMenu uses, so repeated events reuse one item. A
	 * newly created item gets the target view, so selecting it opens that view.
	 */
	private MenuItem getMenuItem(Submenu parentMenu, String workloadName) {
		String menuItemId = getHistoryMenuItemId(workloadName);
		MenuItem menuItem = parentMenu.getMenuItemByID(menuItemId);
		if (menuItem == null) {
			String menuItemName = Messages.VIEW_MENU_RESULT;
			String menuItemDescription = MessageFormat.format(
					Messages.VIEW_MENU_RESULT_OF_TOOLTIP_XX,
					new Object[] { workloadName });
			menuItem = new MenuItem(menuItemId, menuItemName, menuItemDescription, null);
			menuItem.setClosable(true);
			menuItem.setViewId(getTargetViewID());
			parentMenu.add(menuItem);
		}
		return menuItem;
	}

	protected abstract String getHistoryMenuItemId(String workloadName);

	protected abstract String getParentMenuItemId(String workloadName);

	protected abstract String getTargetViewID();

	/**
	 * Unlike the empty hook in EventHandlerAdapter, this method really expands the submenu.
	 */
	private void expandSubmenu(Submenu parentMenu) {
		parentMenu.setExpanded(true);
	}

	/**
	 * Only selects the item; unlike EventHandlerAdapter, it does not also show a tuning function
	 * view.
	 */
	private void showFunctionView(IWorklfowEditorService service,
			MenuItem menuItem) {
		service.selectMenuItem(menuItem.getId());
	}
}
