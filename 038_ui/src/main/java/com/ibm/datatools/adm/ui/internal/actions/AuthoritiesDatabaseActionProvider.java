/*
 * Adds one shared database-authorities action to a navigator's context menu. init records the
 * view's selection provider and viewer, and each fillContextMenu call points the action at that
 * viewer and selection before appending it.
 */
package com.ibm.datatools.adm.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class AuthoritiesDatabaseActionProvider extends CommonActionProvider {
	
	public static String copyright(){
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	}

	/**
	 * Static, so one action is shared by every provider instance; fillContextMenu must reset its
	 * viewer and selection on each call.
	 */
	private static final AuthoritiesDatabaseAction action = new AuthoritiesDatabaseAction();

	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;

	protected ActionContributionItem ITEM;

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		// The cast assumes the navigator's structured viewer is a CommonViewer; any other viewer
		// type throws ClassCastException.
		viewer = (CommonViewer) aSite.getStructuredViewer();
		initActionContributionItem();
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {

		// Setting the viewer before the selection event means the action evaluates the selection
		// against this provider's viewer, not one left over from another instance.
		action.setCommonViewer(viewer);
		action.selectionChanged(new SelectionChangedEvent(selectionProvider,
				getContext().getSelection()));

		// JFace's appendToGroup throws IllegalArgumentException if the menu has no "additions"
		// group.
		menu.appendToGroup("additions", action); //$NON-NLS-1$
}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}

}
