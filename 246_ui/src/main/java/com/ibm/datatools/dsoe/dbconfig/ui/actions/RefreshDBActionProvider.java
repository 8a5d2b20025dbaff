/*
 * Contributes the single shared RefreshDBAction to navigator context menus. fillContextMenu first
 * gives the action the viewer and replays the current selection into it, so that its enabled state
 * and stored database details match the item that was right-clicked. It then adds the action to
 * the query tuner submenu if one exists, or to the QT_MENU_LABEL group if not.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dsoe.common.ui.DBConstants;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class RefreshDBActionProvider extends AbstractActionProvider
{

    /**
     * An instance of the RefreshDBAction
     */
    private final static RefreshDBAction action = new RefreshDBAction();

    /**
     * This method returns the refresh action object
     * @return The instance of the refresh action.
     */
    protected AbstractAction getAction()
    {
        return action;
    }

    protected ActionContributionItem getActionContributionItem()
    {
        return ITEM;
    }

    protected void initActionContributionItem()
    {
        // ITEM is inherited; it wraps the same static action.
        ITEM = new ActionContributionItem(action);
    }

    protected String getGroupID()
    {
        // Group id that this provider reports to its superclass.
        return "additions"; //$NON-NLS-1$
    }

    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);
    }

    public void fillContextMenu(IMenuManager menu)
    {
        // Nothing is added when there is no context or selection, or when the selection is empty.
        if ((getContext() != null) && (getContext().getSelection() != null))
        {
            ISelection selection = getContext().getSelection();
            if (!selection.isEmpty())
            {

                getAction().setCommonViewer(viewer);
                // This has to run before the action is added, so that the menu entry's enabled
                // state reflects this selection.
                getAction().selectionChanged(new SelectionChangedEvent(
                        selectionProvider, getContext().getSelection()));

                IMenuManager submenu = (IMenuManager) menu
                        .find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu"); //$NON-NLS-1$
                if (submenu != null)
                {
                    submenu.add(action);
                }
                else
                {
                    // Used when no submenu with that id exists in the menu.
                    menu.appendToGroup(DBConstants.QT_MENU_LABEL, action);
                }
            }
        }
    }
}
