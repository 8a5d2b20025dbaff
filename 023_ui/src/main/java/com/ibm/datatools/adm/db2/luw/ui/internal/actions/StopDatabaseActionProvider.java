/*
 * Adds the shared StopDatabaseAction to the navigator's context menu, but only when the first
 * selected element resolves to a connection profile that passes ModelHelper's isDB2UDB() check.
 * init captures the view's selection provider and viewer. Each fillContextMenu call then gives
 * both, with the current selection, to the action before inserting it into the managemenu submenu
 * ahead of slot1. The action reads that stored selection later in run(), so a menu fill must come
 * before the action runs.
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
 * The popup menu action provider for the Stop Database Action on Databases.
 * 
 */
public class StopDatabaseActionProvider extends CommonActionProvider {

    /**
     * Being static, one action serves every provider instance, so each fillContextMenu call
     * overwrites the viewer and selection it holds; the most recent fill decides what run() acts
     * on.
     */
    private static final StopDatabaseAction action = new StopDatabaseAction();

    protected ISelectionProvider selectionProvider;

    protected CommonViewer viewer;

    protected ActionContributionItem ITEM;

    /**
     * Constructor
     * 
     */
    public StopDatabaseActionProvider() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator
     * .ICommonActionExtensionSite)
     */
    @Override
    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        // Throws ClassCastException if the site's structured viewer is not a CommonViewer.
        viewer = (CommonViewer) aSite.getStructuredViewer();
        initActionContributionItem();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse
     * .jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu) {

        // Only the first selected item is used
        Object o = ((IStructuredSelection) getContext().getSelection())
                .getFirstElement();

        // An empty selection gives a null first element; whatever this lookup returns, a null
        // profile ends the method with nothing added.
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);

        // Object is not a ConnnectionProfile
        if (cp == null)
            return;

        ModelHelper mh = new ModelHelper(cp);

        // Do not display add menu entry is this is not a DB2 UDB connection
        if (!mh.isDB2UDB())
            return;

        IMenuManager submenu = menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.managemenu");

        // If the submenu is absent, the item is left out instead of being added at the top level.
        if (submenu == null)
            return;

        action.setCommonViewer(viewer);
        // A fresh event wraps the selection as it is when the menu opens, and run() uses that
        // selection, not any later one.
        action.selectionChanged(new SelectionChangedEvent(selectionProvider,
                getContext().getSelection()));
        submenu.insertBefore("slot1", action); 
    }

    /**
     * Creates the contribution item for the action.
     */
    protected void initActionContributionItem() {
        // Wraps the same shared action; fillContextMenu inserts the action itself, not this item.
        ITEM = new ActionContributionItem(action);
    }

    /**
     * Returns a constant notice string and reads no state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 " + "\u00A9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$ 
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }

}
