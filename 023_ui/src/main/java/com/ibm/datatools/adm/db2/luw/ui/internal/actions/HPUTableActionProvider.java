package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

/**
 * This class implements the HPU table Action Provider. It handles the
 * context menu event and passes the current selection to the action class
 * HPUTableAction.
 * 
 */
public class HPUTableActionProvider extends CommonActionProvider {

	protected ISelectionProvider selectionProvider;

	protected CommonViewer viewer;

	/**
	 * Shared by every provider instance, because it is static.
	 */
	private static final HPUTableAction action = new HPUTableAction();

	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	}

	/**
	 * init
	 * 
	 * @param aSite
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		this.viewer = (CommonViewer) aSite.getStructuredViewer();

		this.initActionContributionItem();
	}

	/**
	 * fillContextMenu
	 * 
	 * @param menu
	 */
	public void fillContextMenu(IMenuManager menu) {
		// The action is a single shared static instance, so the viewer and selection are reset on
		// every menu fill. A run always uses the selection from the most recent fill.
		action.setCommonViewer(viewer);
		action.selectionChanged(new SelectionChangedEvent(selectionProvider,
				getContext().getSelection()));
		// The action is appended to the additions group without any check on the selected object's
		// type.
		menu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS, action);
	}

	// Contribution item for the action
	protected ActionContributionItem ITEM;

	/**
	 * initialize Contribution Item
	 * 
	 */
	protected void initActionContributionItem() {
		// ITEM only wraps the shared action. The menu itself receives the action directly in
		// fillContextMenu.
		ITEM = new ActionContributionItem(action);
	}
}
