package com.ibm.datatools.adm.explorer.ui.action.provider;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * A navigator action provider whose context-menu fill adds no items, so the menu stays as the
 * other providers built it.
 */
public class CreateConnectionActionProvider extends CommonActionProvider {

	public CreateConnectionActionProvider() {

	}

	public void fillContextMenu(IMenuManager theMenu) {
	}
}
