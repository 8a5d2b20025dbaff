package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * ActionProvider provides a new common menu group
 */
public class CreateGroupProvider extends CommonActionProvider {

	/**
	 * Define ID for the Data menu
	 */
	public static final String DATA_MENU_ID = "com.ibm.datatools.core.ui.new"; //$NON-NLS-1$
	
	private static final String DATA_MENU = ResourceLoader.DATATOOLS_CORE_UI_NEW_GROUP_MENU;

	/**
	 * Append a new menu item into "group.open" group
	 */
  	public void fillContextMenu(IMenuManager menu) {
  		// The new submenu is placed in the "group.open" group, and that group must exist in the
  		// menu. DATA_MENU_ID lets other providers find this submenu.
  		menu.appendToGroup("group.open",  //$NON-NLS-1$
  				new MenuManager(DATA_MENU,DATA_MENU_ID));
  	}
 }
