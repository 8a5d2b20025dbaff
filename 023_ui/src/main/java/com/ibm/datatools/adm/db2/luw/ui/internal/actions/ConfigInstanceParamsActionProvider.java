/*
 * Adds the shared ConfigInstanceParamsAction to the additions group of the navigator context menu
 * for every selection. It checks neither the profile nor the type of the selected element. init
 * captures the view's selection provider and viewer. Each fillContextMenu call hands both, with
 * the current selection, to the action before appending it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class ConfigInstanceParamsActionProvider extends CommonActionProvider {

	public static String copyright() { return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; }  //$NON-NLS-1$

	/**
	 * Static, so one action is shared by every provider of this class and is re-primed on each
	 * menu fill.
	 */
	private final static ConfigInstanceParamsAction action = new ConfigInstanceParamsAction();
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;

    @Override
    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        viewer = (CommonViewer) aSite.getStructuredViewer();
        initActionContributionItem();
    }
    
    @Override
    public void fillContextMenu (IMenuManager menu) {
    	action.setCommonViewer(viewer);
    	// The action keeps a Database only when the first selected element is one, but it is
    	// appended to the menu for any selection.
    	action.selectionChanged((new SelectionChangedEvent(selectionProvider, getContext().getSelection())));
    	menu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS, action);
    }
    
    protected void initActionContributionItem() {
        ITEM = new ActionContributionItem(action);
    }
}
