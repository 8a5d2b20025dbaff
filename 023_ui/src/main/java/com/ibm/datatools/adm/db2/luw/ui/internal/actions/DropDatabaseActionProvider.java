/*
 * Inserts the shared DropDatabaseAction into every navigator context menu it fills, directly after
 * the additions entry, without testing the selection. The action's run filters out selections it
 * cannot handle. init records the view's selection provider and viewer, and each fillContextMenu
 * call hands them and the current selection to the shared action.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class DropDatabaseActionProvider extends CommonActionProvider {
	// NLS_ENCODE_OFF

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	/**
	 * Static, so one action instance is shared and rewired by every provider instance.
	 */
	private final static DropDatabaseAction action = new DropDatabaseAction();

	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	/** Actions added to the navigator when it opens the context menu */
	protected ActionContributionItem ITEM;

	public DropDatabaseActionProvider() {
		super();
	}

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		this.viewer = (CommonViewer) aSite.getStructuredViewer();
		initActionContributionItem();
	}

	public void fillContextMenu(IMenuManager menu) {
		action.setCommonViewer(viewer);
		action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		// JFace insertAfter throws IllegalArgumentException when the menu has no entry with the id
		// additions.
		menu.insertAfter("additions", action);
	}

	/**
	 * Create the ActionContributionItems
	 */
	protected void initActionContributionItem() {
		// Wraps the shared action in a contribution item when init runs.
		ITEM = new ActionContributionItem(action);
	}
	// NLS_ENCODE_ON
}
