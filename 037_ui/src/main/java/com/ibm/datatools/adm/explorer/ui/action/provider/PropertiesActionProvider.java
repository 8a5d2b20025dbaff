package com.ibm.datatools.adm.explorer.ui.action.provider;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * A navigator action provider whose context-menu fill adds no items, so registering it leaves the
 * menu unchanged.
 */
public class PropertiesActionProvider extends CommonActionProvider {

	public PropertiesActionProvider() {

	}

	public void fillContextMenu(IMenuManager theMenu) {
		
	}
}
