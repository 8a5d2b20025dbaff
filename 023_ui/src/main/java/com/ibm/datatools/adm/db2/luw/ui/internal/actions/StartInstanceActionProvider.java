/*
 * Places the shared start-instance action before the slot2 entry of the navigator context menu
 * itself, not inside a submenu. init records the view's selection provider and CommonViewer for
 * later menu fills. In fillContextMenu, an Instance selection must match the exact vendor string
 * tested below and have a non-null set of databases. Any other kind of element passes through
 * unfiltered. The action then receives the viewer and that same selection.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.HashSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class StartInstanceActionProvider extends CommonActionProvider {

	/**
	 * Static, so all provider instances share it, and each fill overwrites its viewer and event.
	 */
	private static final StartInstanceAction action = new StartInstanceAction();
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);

		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		this.viewer = (CommonViewer) aSite.getStructuredViewer();

		this.initActionContributionItem();
	}

	public void fillContextMenu(IMenuManager menu) {

		IStructuredSelection sel = (IStructuredSelection) getContext().getSelection();
		if (sel.getFirstElement() instanceof Instance) {
			Instance instance = (Instance) sel.getFirstElement();
			// A null vendor also hides the action. equals is exact, so a vendor that differs only
			// in case or spacing fails the test.
			if (instance.getVendor() == null || !instance.getVendor().equals("DB2 UDB")) {
				return;
			}
			HashSet<IConnectionProfile> databases = instance.getDatabases();
			// An empty but non-null set still lets the action through; only null stops it.
			if (databases == null) {
				return;
			}
		}

		action.setCommonViewer(this.viewer);
		action.selectionChanged(new SelectionChangedEvent(selectionProvider, sel));

		menu.insertBefore("slot2", action);
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
