/*
 * Contributes an empty submenu, labelled with a localized string, to the context menu's
 * "group.new" group, so that other providers can find it by its fixed id and fill it.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;

/**
 * Adds the refactor submenu to the "new" group of the context menu.
 */

public class RefactorGroupProvider extends AbstractCommandAwareActionProvider {

	private static final String REFACTOR_MENU = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_REFACTOR;
	
	public void fillContextMenu(IMenuManager menu) {
		// This id must match the id that the schema and table refactor providers pass to
		// menu.find.
		menu.appendToGroup(
				"group.new", //$NON-NLS-1$
				new MenuManager(REFACTOR_MENU, "com.ibm.datatools.project.ui.commonexplorer.refactorMenu")); //$NON-NLS-1$
	}
}
