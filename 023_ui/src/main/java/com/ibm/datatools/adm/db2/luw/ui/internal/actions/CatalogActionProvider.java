/*
 * Adds a single shared CatalogAction to the additions group of the navigator context menu. It does
 * so only when the first selected element resolves to a connection profile for which ModelHelper
 * reports isDB2UDB. init captures the view's selection provider and viewer once. Each time the
 * menu is built, fillContextMenu pushes that viewer and the current selection into the action
 * before appending it, so the action sees the selection the menu was opened on.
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
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class CatalogActionProvider extends CommonActionProvider {
    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
    }

    /**
     * Static, so every provider of this class shares one action instance; fillContextMenu
     * therefore refreshes the viewer and selection each time instead of relying on state left from
     * an earlier menu.
     */
    private final static CatalogAction action = new CatalogAction();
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
    public void fillContextMenu(IMenuManager menu) {
        // Only the first element of a multi-selection decides whether the item appears; the other
        // elements are ignored.
        Object o = ((IStructuredSelection) getContext().getSelection())
                .getFirstElement();
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
        if (cp == null)
            return;

        ModelHelper mh = new ModelHelper(cp);
        if (mh.isDB2UDB()) {
            action.setCommonViewer(viewer);
            // A fresh event built from the site's selection provider and the menu's current
            // selection lets the action record exactly what the menu is showing.
            action.selectionChanged((new SelectionChangedEvent(selectionProvider,
                    getContext().getSelection())));
            menu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS, action);
        }
    }

    protected void initActionContributionItem() {
        ITEM = new ActionContributionItem(action);
    }
}
