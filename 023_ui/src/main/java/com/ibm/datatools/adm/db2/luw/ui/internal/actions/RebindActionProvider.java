/*
 * Contributes the rebind action to the navigator's context menu and sets whether it is enabled.
 * init captures the selection provider and the CommonViewer. Each fillContextMenu call updates the
 * single class-wide action with that viewer and the current selection, then appends it to the
 * additions group. Finally it sets enablement from ModelHelper.shouldEnable on the navigator
 * context.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class RebindActionProvider extends CommonActionProvider
{
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }

    /**
     * All instances of this provider share this one action, so each fill overwrites its viewer,
     * event and enabled state.
     */
    private final static RebindAction action = new RebindAction();
    protected ISelectionProvider selectionProvider;
    protected CommonViewer viewer;
    protected ActionContributionItem ITEM;

    @Override
    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        this.viewer = (CommonViewer) aSite.getStructuredViewer();
        this.initActionContributionItem();
    }

    @Override
    public void fillContextMenu(IMenuManager menu)
    {
        RebindActionProvider.action
                .setCommonViewer(this.viewer);
        RebindActionProvider.action
                .selectionChanged(new SelectionChangedEvent(this.selectionProvider, this.getContext().getSelection()));
        menu.appendToGroup(
                ICommonMenuConstants.GROUP_ADDITIONS,
                RebindActionProvider.action);
        // Enablement is worked out again on every fill, after the action is added. The menu holds
        // this same action object, so the item shows the state set here. A disabled action still
        // stays in the menu.
        RebindActionProvider.action.setEnabled(ModelHelper.shouldEnable(getContext()));
    }

    protected void initActionContributionItem()
    {
        ITEM = new ActionContributionItem(RebindActionProvider.action);
    }
}
