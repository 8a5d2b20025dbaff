package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * This action provider is a contribution on tables in the Navigator view.  It's purpose
 * is to provide the load table action to the users.
 *  
 * 
 */
public class TableLoadActionProvider extends CommonActionProvider {
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$
	}
	
	// Use one action
	private final static TableLoadAction ACTION = new TableLoadAction();
	
	// Instance variables
	protected ISelectionProvider selectionProvider;
	protected Viewer viewer;
	protected ActionContributionItem ITEM;

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		// The selection provider is kept so each context menu opening can wrap the current
		// selection in a new event.
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = aSite.getStructuredViewer();
		initActionContributionItem();
	}

	/**
	 * Method where contributions can be placed on to a menu  
	 *   
	 * @param menu The context menu to append to
	 */
	public void fillContextMenu(IMenuManager menu) {
		// ACTION is static, so every provider instance shares it; the viewer and selection are
		// pushed in again on every menu opening so a run acts on the menu that was last filled.
		ACTION.setViewer(viewer);
		ACTION.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext()
				.getSelection()));
		// The action is always added, whatever is selected; run assumes a table.
		menu.appendToGroup("additions", ACTION);
	}
	
	
	/**
	 * Initializes the action contribution items that contribute to hooking up the action when
	 * run.
	 *
	 */
	protected void initActionContributionItem() {
		// ITEM wraps the shared action but is not added to the menu here; the menu gets the action
		// itself.
		ITEM = new ActionContributionItem(ACTION);
	}
}
