/*
 * Supplies the navigator's global Open action for the Data Source Explorer, which brings up the
 * Object List view.
 */
package com.ibm.datatools.dse.ui.internal.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Processes open folder events from the Data Source Explorer. This will show the contents
 * of the folder in the Object List view.
 */
public class OpenFolderHandler extends CommonActionProvider
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	

	Action openaction;
	
	public OpenFolderHandler() {
	}

	@Override
	public void init(ICommonActionExtensionSite site) {
		// The open action is created only when the viewer sits in a workbench site; any other site
		// gets only the superclass initialization.
		ICommonViewerSite viewsite = site.getViewSite();
		if (viewsite instanceof ICommonViewerWorkbenchSite) 
			openaction = new ShowObjectListViewAction();
		else
			super.init(site);
	}

	@Override
	public void fillActionBars(IActionBars actionBars)
	{
		// ShowObjectListViewAction always reports enabled, so the handler is registered whenever
		// the action exists.
		if (openaction.isEnabled())
			actionBars.setGlobalActionHandler("org.eclipse.ui.navigator.Open", openaction);

	}
	
}
