/*
 * Contributes the quiesce-database action to the navigator's context menu. init takes the view
 * site's selection provider and the structured viewer, cast to CommonViewer, and wraps the action
 * in a contribution item. Each fillContextMenu call passes the viewer and the current context
 * selection to the single action shared by all instances of this provider. It then appends that
 * action to the additions group, where the action can use them when it runs.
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

public class QuiesceDatabaseActionProvider extends CommonActionProvider
{

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";
    }

    /**
     * One action object serves the whole class, so every provider instance and every menu fill
     * reuses it. Its stored viewer and event are whatever the latest fillContextMenu call set.
     */
    private final static QuiesceDatabaseAction action = new QuiesceDatabaseAction();
    protected ISelectionProvider selectionProvider;
    protected CommonViewer viewer;
    protected ActionContributionItem ITEM;

    @Override
    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        // The cast throws ClassCastException if the site's structured viewer is not a
        // CommonViewer.
        this.viewer = (CommonViewer) aSite.getStructuredViewer();
        this.initActionContributionItem();
    }

    @Override
    public void fillContextMenu(IMenuManager menu)
    {
        QuiesceDatabaseActionProvider.action
                .setCommonViewer(this.viewer);
        // Wraps the context selection in a new event sourced from the view's selection provider.
        // This has to happen before the item can be chosen, so the action sees the selection the
        // menu was built for.
        QuiesceDatabaseActionProvider.action
                .selectionChanged(new SelectionChangedEvent(
                        this.selectionProvider, getContext().getSelection()));
        menu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS,
                QuiesceDatabaseActionProvider.action);
    }

    protected void initActionContributionItem()
    {
        ITEM = new ActionContributionItem(QuiesceDatabaseActionProvider.action);
    }
}
