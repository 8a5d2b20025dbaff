/*
 * Contributes the recover-tablespace action to the navigator's context menu. init records the
 * selection provider and the viewer cast to CommonViewer. Each fillContextMenu call gives the
 * single class-wide action that viewer and the current selection, then appends it to the additions
 * group. No enablement or version check is made.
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

public class RecoverTablespaceActionProvider extends CommonActionProvider
{
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }

    /**
     * Shared by every instance of this provider, so its event always reflects the most recent menu
     * fill.
     */
    private final static RecoverTablespaceAction action = new RecoverTablespaceAction();
    protected ISelectionProvider selectionProvider;
    protected CommonViewer viewer;
    protected ActionContributionItem ITEM;

    @Override
    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        // Throws ClassCastException if the site's viewer is not a CommonViewer.
        this.viewer = (CommonViewer) aSite.getStructuredViewer();
        this.initActionContributionItem();
    }

    @Override
    public void fillContextMenu(IMenuManager menu)
    {
        RecoverTablespaceActionProvider.action
                .setCommonViewer(this.viewer);
        RecoverTablespaceActionProvider.action
                .selectionChanged(new SelectionChangedEvent(this.selectionProvider, this.getContext().getSelection()));
        // Unlike the database provider, this goes straight into the top-level additions group,
        // with no connection check and no backup/restore submenu lookup.
        menu.appendToGroup(
                ICommonMenuConstants.GROUP_ADDITIONS,
                RecoverTablespaceActionProvider.action);
                
    }

    protected void initActionContributionItem()
    {
        ITEM = new ActionContributionItem(RecoverTablespaceActionProvider.action);
    }
}
