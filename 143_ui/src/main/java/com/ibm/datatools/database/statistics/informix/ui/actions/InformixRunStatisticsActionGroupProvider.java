/*
 * Adds an empty run-statistics submenu to the "additions" group of the explorer context menu. The
 * high, medium and low providers later find it by RUN_STATISTICS_MENU_ID and add their actions to
 * it.
 */
package com.ibm.datatools.database.statistics.informix.ui.actions;

import com.ibm.datatools.database.statistics.informix.ui.util.resources.ResourceLoader;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class InformixRunStatisticsActionGroupProvider extends
		CommonActionProvider {
	public static final String RUN_STATISTICS_MENU_ID = "com.ibm.datatools.database.statistics.informix.ui.actions.RunIDSStatsActionGroupProvider";

	public void fillContextMenu(IMenuManager menu) {
			menu.appendToGroup("additions", new MenuManager(ResourceLoader.DATATOOLS_IDS_ACTION_RUN_STATISTICS, RUN_STATISTICS_MENU_ID));
	}
}
