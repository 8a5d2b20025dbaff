/*
 * Appends the shared ExportTableAction to the additions group of every navigator context menu it
 * fills, without testing the selection. init records the view's selection provider and viewer.
 * Each fillContextMenu call gives the shared action that viewer and an event for the current
 * selection before adding it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ExportTableActionProvider extends CommonActionProvider {
	/**
	 * Static, so every provider instance adds and rewires this one action.
	 */
	private final static ExportTableAction action = new ExportTableAction();

	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	/** Actions added to the navigator when it opens the context menu */
	protected ActionContributionItem ITEM;

	public ExportTableActionProvider() {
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
		// JFace appendToGroup throws IllegalArgumentException when the menu has no group with the
		// id additions.
		menu.appendToGroup("additions", action);
	}

	/**
	 * Create the ActionContributionItems
	 */
	protected void initActionContributionItem() {
		// Wraps the shared action in a contribution item when init runs.
		ITEM = new ActionContributionItem(action);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
