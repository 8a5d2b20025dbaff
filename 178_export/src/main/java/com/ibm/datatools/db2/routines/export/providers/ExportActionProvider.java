/*
 * Contributes an export action to the context menu of a common navigator view. init takes the
 * workbench window from the view site and creates the action once. fillContextMenu then places
 * that same action each time the menu is built and hands it the current selection.
 */
package com.ibm.datatools.db2.routines.export.providers;

import com.ibm.datatools.db2.routines.export.actions.ExportAction;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class ExportActionProvider extends CommonActionProvider 
{
	protected ExportAction exportAction;
	protected IWorkbenchWindow window;

	/**
	 * Constructor for ExportActionProvider
	 */
	public ExportActionProvider() 
	{
		super();
	}

	/**
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite aSite) 
	{
		super.init(aSite);
		// Get the workbench window from the view site
		window = ((ICommonViewerWorkbenchSite)aSite.getViewSite()).getWorkbenchWindow();
		// Create the export action
		exportAction = new ExportAction();
	}

	/**
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menuManager) 
	{
		if (exportAction != null)
		{
			// Export goes right before the deploy entry when that entry is already in the menu,
			// otherwise into the build group.
			IContributionItem deployItem = menuManager.find("com.ibm.datatools.db2.routines.deploy");
			if (deployItem != null)
				menuManager.insertBefore("com.ibm.datatools.db2.routines.deploy", exportAction);
			else
				menuManager.appendToGroup(ICommonMenuConstants.GROUP_BUILD, exportAction);
			
			menuManager.update();
			// Passes the navigator's current selection so the action can update itself for this
			// menu.
			exportAction.selectionChanged(exportAction, this.getContext().getSelection());
		}
	}
}
