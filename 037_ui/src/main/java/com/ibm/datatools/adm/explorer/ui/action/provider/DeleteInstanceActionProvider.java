/*
 * Shows the instance delete action in the navigator context menu only when that action reports
 * itself enabled. init creates the action from the workbench site's selection provider. If the
 * viewer is not hosted in a workbench part, no action is created and the menu stays untouched.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.action.DeleteInstanceAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class DeleteInstanceActionProvider extends CommonActionProvider
{
    private DeleteInstanceAction deleteInstanceAction;
    public DeleteInstanceActionProvider()
    {
        super();
    }

    @Override
    public void init(ICommonActionExtensionSite site)
    {
        ICommonViewerSite viewSite = site.getViewSite();
        // Only a workbench-hosted viewer site exposes a selection provider here; other sites leave
        // the field null, and fillContextMenu checks for that.
        if(viewSite instanceof ICommonViewerWorkbenchSite)
        {
            ICommonViewerWorkbenchSite workbenchSite = (ICommonViewerWorkbenchSite)viewSite;
            deleteInstanceAction = new DeleteInstanceAction(workbenchSite.getSelectionProvider());
        }
    }

    @Override
    public void fillContextMenu(IMenuManager menu)
    {
        // DeleteInstanceAction decides its own enablement; this provider makes no selection checks
        // and leaves a disabled item out of the menu.
        if(deleteInstanceAction != null && deleteInstanceAction.isEnabled())
        {
            menu.insertAfter("slot1", deleteInstanceAction); //$NON-NLS-1$
        }
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

}
