/*
 * Contributes the LOW statistics action to the shared run-statistics submenu. Its structure
 * matches the other level providers: init stores the viewer and selection provider. Each menu fill
 * passes the current selection to the action and appends the item.
 */
package com.ibm.datatools.database.statistics.informix.ui.actions;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class InformixRunStatisticsLowActionProvider extends
		AbstractSubMenuActionProvider {
	/**
	 * One static action is shared by all instances of this provider; its catalog object is
	 * overwritten on each menu fill.
	 */
	private static final InformixRunStatisticsAction action = new InformixRunStatisticsAction(
			InformixStatisticsActionType.LOW);

	protected AbstractAction getAction() {
		return action;
	}

	public void fillContextMenu(IMenuManager menu) {
		if (getContext() != null) {
			// Finds the submenu added under RUN_STATISTICS_MENU_ID; it must already exist in this
			// menu.
			IMenuManager subMenu = (IMenuManager) menu.find(getSubMenuId());
			action.setCommonViewer(viewer);
			// Feeds the current context selection to the action before its item is added.
			action.selectionChanged(new SelectionChangedEvent(
					this.selectionProvider, getContext().getSelection()));

			subMenu.add(getActionContributionItem());
		}

	}

	protected String getSubMenuId() {
		return InformixRunStatisticsActionGroupProvider.RUN_STATISTICS_MENU_ID;
	}

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		// Stored for fillContextMenu, which builds the selection event from this provider.
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer) aSite.getStructuredViewer();
		initActionContributionItem();

	}
}
