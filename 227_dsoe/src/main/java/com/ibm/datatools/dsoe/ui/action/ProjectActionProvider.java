/*
 * Adds save and save-all actions to the edit group of the navigator's context menu. init creates
 * both actions once, and each menu fill reuses them, so init must run before fillContextMenu.
 */
package com.ibm.datatools.dsoe.ui.action;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class ProjectActionProvider extends CommonActionProvider {

	private SaveAction saveAction;

	private SaveAllAction saveAllAction;

	public ProjectActionProvider() {
		super();
	}

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		saveAction = new SaveAction();
		saveAllAction = new SaveAllAction();
	}

	public void fillContextMenu(IMenuManager menu) {
		menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, saveAction);
		menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, saveAllAction);
	}

}
