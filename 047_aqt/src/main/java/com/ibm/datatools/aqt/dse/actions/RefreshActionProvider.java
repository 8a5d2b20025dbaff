/*
 * Adds a cache-refresh action to a navigator view's context menu and global action handlers when
 * exactly one accelerator node or catalog database is selected. One RefreshDBCacheAction is
 * created in init and reused. Its selected object is kept current by viewer selection events and
 * by a direct selectionChanged call at the start of each fill method. For a catalog database, the
 * menu's existing profile or database refresh item is removed and handed to the cache action,
 * which takes its place in the menu.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.RefreshDBAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.RefreshProfileAction;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class RefreshActionProvider extends CommonActionProvider implements ISelectionChangedListener {
    /**
     * Created once in init and shared by both fill methods; each fill resets its selected object
     * and wrapped action, so whichever fill ran last decides their values.
     */
    private RefreshDBCacheAction mRefreshDBCache;

    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        mRefreshDBCache = new RefreshDBCacheAction();
        // This registration must be matched by the removal in dispose, or the viewer keeps calling
        // this provider after it is gone.
        aSite.getStructuredViewer().addSelectionChangedListener(this);
    }

    public void dispose() {
        getActionSite().getStructuredViewer().removeSelectionChangedListener(this);
        super.dispose();
    }

    public void fillContextMenu(IMenuManager menu) {
        ISelection selection = getContext().getSelection();
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            if (structuredSelection.size() == 1) {
                // Brings the action's selected object in line with the menu's own selection before
                // the type test, instead of relying on the last viewer event.
                this.selectionChanged(structuredSelection);
                Object object = this.mRefreshDBCache.getSelectedObject();
                if (object instanceof IAqtDseNode) {
                    // Accelerator nodes have no built-in refresh item to wrap, so any action left
                    // over from an earlier database menu is cleared.
                    this.mRefreshDBCache.setAction(null);
                    menu.insertAfter("slot3", this.mRefreshDBCache);
                } else if (object instanceof ZSeriesCatalogDatabase) {
                    IContributionItem[] items;
                    int nItems;
                    int i = 0;
                    // Walks the array fetched once before the loop, so removing items from the
                    // menu does not shift the entries still to visit.
                    for(nItems = (items = menu.getItems()).length; i < nItems; ++i) {
                        IContributionItem item = items[i];
                        if (item instanceof ActionContributionItem) {
                            IAction action = ((ActionContributionItem)item).getAction();
                            if (action instanceof RefreshProfileAction || action instanceof RefreshDBAction) {
                                // The found refresh action is handed to the cache action and its
                                // own item is removed, so the menu shows the cache action under
                                // "additions" in place of that item.
                                this.mRefreshDBCache.setAction(action);
                                menu.remove(item);
                                menu.insertAfter("additions", this.mRefreshDBCache);
                            }
                        }
                    }
                }
            }
        }
    }

    public void fillActionBars(IActionBars actionBars) {
        ISelection selection = getContext().getSelection();
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            if (structuredSelection.size() == 1) {
                this.selectionChanged(structuredSelection);
                Object object = this.mRefreshDBCache.getSelectedObject();
                // Unlike the menu, both node types only get a cleared wrapped action here, and the
                // handler is registered under the cache action's definition id.
                if (object instanceof IAqtDseNode || object instanceof ZSeriesCatalogDatabase) {
                    this.mRefreshDBCache.setAction(null);
                    actionBars.setGlobalActionHandler(this.mRefreshDBCache.getActionDefinitionId(), this.mRefreshDBCache);
                    actionBars.updateActionBars();
                }
            }
        }
    }

    public void selectionChanged(IStructuredSelection structuredSelection) {
        // An empty selection gives a null first element, which matches neither type test in the
        // fill methods. Example: a selected connection profile whose catalog database is found is
        // replaced by that database, so the menu takes the database branch; if none is found, the
        // profile stays and no action is added.
        Object object = structuredSelection.getFirstElement();
        this.mRefreshDBCache.setSelectedObject(object);
        if (object instanceof IConnectionProfile) {
            ZSeriesCatalogDatabase db = AcceleratorCategory.findDbFor((IConnectionProfile)object);
            if (db != null) {
                this.mRefreshDBCache.setSelectedObject(db);
            }
        }
    }

    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // Other selection kinds are ignored, which leaves the previously stored object in place.
        if(event.getSelection() instanceof IStructuredSelection) {
            selectionChanged((IStructuredSelection)event.getSelection());
        }
    }
}
