/*
 * Contributes the quiesce-instance action to the navigator's context menu. init records the view
 * site's selection provider and the viewer cast to CommonViewer. On each fillContextMenu call, the
 * provider gives the single class-wide action that viewer and a new event holding the current
 * selection. It then appends the action to the additions group, and the action reads that event
 * when it runs.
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

public class QuiesceInstanceActionProvider extends CommonActionProvider
{
    /**
     * Shared by all instances of this provider, so the last fillContextMenu call decides which
     * viewer and event the action holds.
     */
    private final static QuiesceInstanceAction action = new QuiesceInstanceAction();
    protected ISelectionProvider selectionProvider;
    protected CommonViewer viewer;
    protected ActionContributionItem ITEM;

    @Override
    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        // The cast throws ClassCastException if the site's viewer is not a CommonViewer.
        this.viewer = (CommonViewer) aSite.getStructuredViewer();
        this.initActionContributionItem();
    }

    @Override
    public void fillContextMenu(IMenuManager menu)
    {
        QuiesceInstanceActionProvider.action
                .setCommonViewer(this.viewer);
        QuiesceInstanceActionProvider.action
                .selectionChanged(new SelectionChangedEvent(this.selectionProvider, this.getContext().getSelection()));
        // No enablement check is made here, so the item is always enabled when this provider adds
        // it.
        menu.appendToGroup(
                ICommonMenuConstants.GROUP_ADDITIONS,
                QuiesceInstanceActionProvider.action);
    }

    protected void initActionContributionItem()
    {
        ITEM = new ActionContributionItem(QuiesceInstanceActionProvider.action);
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }
}
