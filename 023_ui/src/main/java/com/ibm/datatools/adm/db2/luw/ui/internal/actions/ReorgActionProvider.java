/*
 * Contributes the reorg action to the navigator's context menu, with a label that depends on how
 * many objects are selected. On each fillContextMenu call it picks the multi-table or single-table
 * text. It then gives the single class-wide action the viewer and current selection, appends it to
 * the additions group and sets enablement from ModelHelper.shouldEnable. init keeps the viewer as
 * a plain Viewer, so no CommonViewer cast is needed.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class ReorgActionProvider extends CommonActionProvider
{
    /**
     * One action object shared by all instances. Its text, tooltip, viewer, event and enabled
     * state are all overwritten on every fill.
     */
    private final static ReorgAction ACTION = new ReorgAction();
    protected ISelectionProvider selectionProvider;
    protected Viewer viewer;
    protected ActionContributionItem ITEM;

    @Override
    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        // No CommonViewer cast is made here, so any structured viewer the site supplies is
        // accepted and later passed to ReorgAction through setViewer.
        this.viewer = aSite.getStructuredViewer();
        this.initActionContributionItem();
    }

    @Override
    public void fillContextMenu(IMenuManager menu)
    {
        // The label is set on every fill because the action object is shared. Without the else
        // branch, a multi-table label from an earlier menu would remain on a later
        // single-selection menu.
        if (ModelHelper.isMultipleSelection(this.getContext()))
        {
            ACTION.setText(IAManager.ReorgActionProvider_MultiSelectTables);
            ACTION.setToolTipText(IAManager.ReorgActionProvider_MultiSelectTables);
        }
        else
        {
            ACTION.setText(IAManager.ReorgActionProvider_Table);
            ACTION.setToolTipText(IAManager.ReorgActionProvider_Table);
        }
        ReorgActionProvider.ACTION
                .setViewer(this.viewer);
        ReorgActionProvider.ACTION
                .selectionChanged(new SelectionChangedEvent(this.selectionProvider, this.getContext().getSelection()));
        menu.appendToGroup(
                ICommonMenuConstants.GROUP_ADDITIONS,
                ReorgActionProvider.ACTION);
        // Set after the action is added. The menu holds this same action object, so the item shows
        // the state computed here.
        ReorgActionProvider.ACTION.setEnabled(ModelHelper.shouldEnable(getContext()));
    }

    protected void initActionContributionItem()
    {
        ITEM = new ActionContributionItem(ReorgActionProvider.ACTION);
    }
    
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }
}
