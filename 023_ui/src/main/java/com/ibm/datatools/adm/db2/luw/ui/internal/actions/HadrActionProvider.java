/*
 * Contributes the HADR setup action to the navigator context menu. init captures the view's
 * selection provider and viewer. Each fillContextMenu call then tests the first selected element;
 * when it qualifies, the call hands the viewer and a fresh selection event to the action and
 * places it in the setup/configure submenu. The action is one static instance shared by every
 * provider, so each call overwrites its viewer and stored event.
 */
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
 * @see CommonActionProvider
 */
public class HadrActionProvider extends CommonActionProvider  {

	protected ISelectionProvider selectionProvider;

	protected CommonViewer viewer;

	private static final HadrAction action = new HadrAction();

	/**
	 * init
	 * 
	 * @param aSite
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer) aSite.getStructuredViewer();

		initActionContributionItem();
	}

	/**
	 * fillContextMenu - Only added for a single-partition DB2 database newer than V8.2
	 * 
	 * @param menupar
	 */
	public void fillContextMenu(IMenuManager menupar) {
		// Only the first element of a possibly multiple selection decides whether the action
		// appears.
		Object o = ((IStructuredSelection) getContext().getSelection())
				.getFirstElement();
		
		IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
		
		if (cp == null)
			return;

	      ModelHelper mh = new ModelHelper(cp);
	      
	      if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2") && !mh.hasMultiplePartitions()){
	        
			IMenuManager menu = menupar.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.setupconfiguremenu");

			// If the setup/configure submenu is not in this menu, nothing is added.
			if (menu == null) return;
			
			action.setCommonViewer(viewer);
			action.setEnabled(true);
			action.selectionChanged(new SelectionChangedEvent(selectionProvider,
					getContext().getSelection()));
			// Inserting ahead of the slot2 marker fixes the action's position among the other
			// entries of that submenu.
			menu.insertBefore("slot2", action);

		}
	}

	// Contribution item for the action
	protected ActionContributionItem ITEM;

	/**
	 * initialize Contribution Item
	 * 
	 */
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}

	/**
	 * @return copyright
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	}

}
