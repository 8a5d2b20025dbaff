/*
 * Adds the recover-database action to an existing backup/restore submenu, only for selections
 * whose connection passes a profile and version test. fillContextMenu gets the connection profile
 * of the first selected element and builds a ModelHelper from it. It then looks up the submenu by
 * path, and any step that fails returns without adding anything. When all steps pass, the shared
 * action gets the viewer and current selection and is inserted before the "slot2" item.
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

public class RecoverDatabaseActionProvider extends CommonActionProvider
{
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }

    private final static RecoverDatabaseAction action = new RecoverDatabaseAction();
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
        // This cast assumes a structured selection. For an empty selection, getFirstElement
        // returns null, which is then passed to getConnectionProfile.
        Object o = ((IStructuredSelection) this.getContext().getSelection()).getFirstElement();
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
        if (cp == null)
        {
            return;
        }
        else
        {
            ModelHelper mh = new ModelHelper(cp);
            // The item is added only when isDB2UDB holds and versionGreaterThan("V8.2") is true. A
            // failing check returns before the viewer and event are set, so the shared action
            // keeps whatever it was last given.
            if ( !(mh.isDB2UDB() && mh.versionGreaterThan("V8.2")))
                return;
        }        
        // The submenu is not created here. If findMenuUsingPath cannot find it in this menu, the
        // action is not added at all.
        IMenuManager submenu = menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu"); //$NON-NLS-1$
        if ( submenu == null )
            return;

        RecoverDatabaseActionProvider.action
                .setCommonViewer(this.viewer);
        RecoverDatabaseActionProvider.action
                .selectionChanged(new SelectionChangedEvent(this.selectionProvider, this.getContext().getSelection()));
        // Placed before the "slot2" item inside the submenu, not in the top-level additions group.
        submenu.insertBefore("slot2", RecoverDatabaseActionProvider.action);
                
    }

    protected void initActionContributionItem()
    {
        ITEM = new ActionContributionItem(RecoverDatabaseActionProvider.action);
    }
}
