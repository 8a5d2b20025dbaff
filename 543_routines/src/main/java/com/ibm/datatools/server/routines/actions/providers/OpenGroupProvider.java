/*
 * Adds an empty Open submenu, labelled from ServerRoutinesMessages, to the "group.open" group.
 * Other providers in this package fill that submenu by returning DATA_MENU_ID.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class OpenGroupProvider extends CommonActionProvider
{
	/**
	 * The id that the Open*ActionProvider classes return from getSubMenuId to place their actions
	 * in this submenu.
	 */
	public static final String DATA_MENU_ID = "com.ibm.datatools.server.routines.open";

	private static final String DATA_MENU = ServerRoutinesMessages.OPEN_ROUTINE_WIZARD_TITLE;
	
	public void fillContextMenu( IMenuManager menu )
	{
		// Add the Open sub menu to the first level menu
		MenuManager subMenu = new MenuManager(DATA_MENU, DATA_MENU_ID);
	    menu.appendToGroup( "group.open", subMenu );
	}
}
