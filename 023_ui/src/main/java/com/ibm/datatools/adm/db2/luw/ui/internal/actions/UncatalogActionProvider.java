package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * This action provider is a contribution on database definition in the Navigator view.  It's purpose
 * is to provide the Uncatalog Database action to the users.
 *  
 * 
 */
public class UncatalogActionProvider extends CommonActionProvider {
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$
	}
	
	// Use one action
	private final static UncatalogAction action = new UncatalogAction();
	
	// Instance variables
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		// The cast assumes the site's structured viewer is a CommonViewer, otherwise init throws.
		viewer = (CommonViewer)aSite.getStructuredViewer();
		initActionContributionItem();
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		// check if is LUW
		Object o = ((IStructuredSelection) getContext().getSelection()).getFirstElement();
		
		IConnectionProfile cp = ModelHelper.getConnectionProfile(o);

		// With no connection profile the menu gets no entry at all.
		if (cp == null)
			return;

		ModelHelper mh = new ModelHelper(cp);
		
		// This applies the same test as shouldBeEnabled, so the entry shows only for DB2 UDB
		// connections.
		if (mh.isDB2UDB()){
			// The action is static and shared, so its viewer and selection are only refreshed when
			// the entry is shown.
			action.setCommonViewer(viewer);
			action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext()
					.getSelection()));
			
			menu.appendToGroup("additions", action); //$NON-NLS-1$
		}		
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
