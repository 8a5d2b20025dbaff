/*
 * Contributes a refresh entry to the navigator's context menu, built on the connectivity refresh
 * action bound to this viewer. init must run first, because it creates the action that
 * fillContextMenu updates with the current selection and inserts after the slot4 group.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.datatools.connectivity.ui.actions.RefreshViewAction;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class RefreshActionProvider extends CommonActionProvider {
	
	private RefreshViewAction action;
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;
	
	public RefreshActionProvider()
	{
		super();
	}
	
	
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);

		
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer)aSite.getStructuredViewer();
		action = new RefreshViewAction(viewer);
		// Binding the action to the workbench refresh command lets the standard refresh key
		// binding reach it.
		action.setActionDefinitionId("org.eclipse.ui.file.refresh");
		initActionContributionItem();
		 	
	}
	
	/*
	 * When the popup menu appears, add the refresh action after "slot4".
	 * 
	 * (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */	
	public void fillContextMenu(IMenuManager menu) {
		//set the selection of my action to be THE selection of the menu.
		action.selectionChanged(action, this.getContext().getSelection());
		menu.insertAfter("slot4", action); //$NON-NLS-1$
	}
	
	protected void initActionContributionItem()
	{
		// Wraps the same action as a contribution item; being protected, subclasses can change how
		// it is made.
		ITEM = new ActionContributionItem(action);
	}
	
}
