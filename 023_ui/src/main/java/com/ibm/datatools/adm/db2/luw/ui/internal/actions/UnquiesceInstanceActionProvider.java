package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * This action provider is a contribution on instances in the Navigator view.  It's purpose
 * is to provide the unquiesce instance action to the users.
 *  
 * 
 */
public class UnquiesceInstanceActionProvider extends CommonActionProvider {
	
	// Use one action
	private final static UnquiesceInstanceAction action = new UnquiesceInstanceAction();
	
	// Instance variables
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		// A non-CommonViewer viewer makes this cast throw during init.
		viewer = (CommonViewer)aSite.getStructuredViewer();
		initActionContributionItem();
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		// The shared static action is refreshed every time the menu opens, so it reflects this
		// provider's viewer.
		action.setCommonViewer(viewer);
		action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext()
				.getSelection()));
		
		// The action is appended to the "additions" group for every selection.
		menu.appendToGroup("additions", action); //$NON-NLS-1$	
	}
	
	/**
	 * Initializes the action contribution items that contribute to hooking up the action when
	 * run.
	 *
	 */
	protected void initActionContributionItem() {
		// ITEM wraps the shared action and is not added to any menu in this class.
		ITEM = new ActionContributionItem(action);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$
	}
}
