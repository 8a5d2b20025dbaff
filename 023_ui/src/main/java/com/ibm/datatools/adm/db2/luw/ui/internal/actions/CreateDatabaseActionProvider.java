/*
 * Adds the shared CreateDatabaseAction to navigator context menus, but only when shouldBeEnabled
 * accepts the first selected element. init stores the view's selection provider and viewer.
 * fillContextMenu checks the selection, then gives the shared action the viewer and an event
 * wrapping that same selection. It places the action after slot1 for a connection profile and
 * before slot1 for anything else.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class CreateDatabaseActionProvider extends CommonActionProvider
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * One static action is shared by all provider instances, and each menu fill rewires its viewer
	 * and event.
	 */
	private final static CreateDatabaseAction action = new CreateDatabaseAction();

	protected ISelectionProvider selectionProvider;

	protected CommonViewer viewer;

	/** Actions added to the navigator when it opens the context menu */
	protected ActionContributionItem ITEM;

	public CreateDatabaseActionProvider()
	{
		super();
	}

	public void init(ICommonActionExtensionSite aSite)
	{
		super.init(aSite);
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		this.viewer = (CommonViewer) aSite.getStructuredViewer();
		initActionContributionItem();
	}

	public void fillContextMenu(IMenuManager menu)
	{
		// The context selection is cast to a structured selection. An empty selection yields a
		// null first element, which shouldBeEnabled treats as enabled.
		IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
		Object selectedObject = selection.getFirstElement();

		// Only show menu item if the action should be enabled for the selected object
		if (!action.shouldBeEnabled(selectedObject)){
			return;
		}

		// For a connection profile the action goes after slot1, otherwise before it.
		action.setCommonViewer(viewer);
		// The event wraps the selection that was just checked, so run acts on the object that
		// passed shouldBeEnabled.
		action.selectionChanged(new SelectionChangedEvent(selectionProvider, selection));
		if (selectedObject instanceof IConnectionProfile)
		{
			menu.insertAfter("slot1", action);
		}
		else
		{
			menu.insertBefore("slot1", action);
		}
	}

	/** Create the ActionContributionItems */
	protected void initActionContributionItem()
	{
		// Wraps the shared action in a contribution item when init runs.
		ITEM = new ActionContributionItem(action);
	}
}
