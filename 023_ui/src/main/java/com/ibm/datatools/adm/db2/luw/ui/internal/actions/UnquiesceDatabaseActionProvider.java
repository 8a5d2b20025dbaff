package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * This action provider is a contribution on databases in the Navigator view.  It's purpose
 * is to provide the unquiesce database action to the users.
 *  
 * 
 */
public class UnquiesceDatabaseActionProvider extends CommonActionProvider {
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$
	}
	
	// Use one action
	private final static UnquiesceDatabaseAction action = new UnquiesceDatabaseAction();
	
	// Instance variables
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		// The selection provider is the source of every event built in fillContextMenu.
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		// This cast to CommonViewer throws if the site supplies another viewer type.
		viewer = (CommonViewer)aSite.getStructuredViewer();
		initActionContributionItem();
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		// The action is static and shared among providers, so the state must be reset on each menu
		// opening before it is appended.
		action.setCommonViewer(viewer);
		action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext()
				.getSelection()));
		
		// The action is added for every selection, with no type check.
		menu.appendToGroup("additions", action); //$NON-NLS-1$	
	}
	
	/**
	 * Initializes the action contribution items that contribute to hooking up the action when
	 * run.
	 *
	 */
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}
}
