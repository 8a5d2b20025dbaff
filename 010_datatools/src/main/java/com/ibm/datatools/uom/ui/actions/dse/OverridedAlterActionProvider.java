/*
 * Adds an alter entry to the explorer's pop-up menu, choosing between the change-plan alter action
 * for supported database types and the retarget double-click action for other types.
 * fillContextMenu shows the entry only when a non-empty selection yields an action, the database
 * is not Postgres, and a BigSQL object is alterable. It then primes the action with the current
 * selection before appending it. The action field is rebuilt on every getAction call, so the item
 * added to the menu is the one from the last call.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.schema.manager.server.extensions.actions.RetargetDoubleClickAction;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class OverridedAlterActionProvider extends AbstractActionProvider {

    private AbstractAction action = null;
    
    public static String POSTGRES = "Postgres"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.actions.ActionGroup#dispose()
     */
    public void dispose() {
        action = null;
        super.dispose();
    }
  
    protected AbstractAction getAction() {
    	action=null;
        if (action == null) {
            
            // The selection provider's selection is cast directly to StructuredSelection. A
            // virtual node as first element leaves the action null, which makes canFillAction
            // report false and keeps the entry out of the menu.
            StructuredSelection ss = (StructuredSelection) selectionProvider.getSelection();
            if (ss != null) {
                if (!(ss.getFirstElement() instanceof IVirtualNode)){
			    		if(ObjectListUtility.isSupportedDBType(ss.getFirstElement())){
                			action = new OverridedAlterAction();
                		}else{
			    		action = new RetargetDoubleClickAction();
                		}
			    		// Both branches need the common viewer, so it is set once after the choice
			    		// is made.
			    		action.setCommonViewer(viewer);
                    }
            }
        }
        return action;
    }

    public void fillContextMenu(IMenuManager aMenu) {
        if (getContext() == null) {
            return;
        }
        ISelection sel = getContext().getSelection();
        Object selectedElement = ObjectListUtility.getFirstSelectedObject(sel);
        if (canFillAction() && isDSSupported() && canEnableAlter(selectedElement)) {
            // This second getAction call replaces the action built during canFillAction. The
            // append below uses the field, which now holds this primed instance.
            getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
            aMenu.appendToGroup(getGroupID(), action);
        }
    }
    
	/**
	 * @return false if the selected catalog object belongs to a Postgres database, true otherwise.
	 */
	private boolean isDSSupported() {
		ISelection selection = getContext().getSelection();        
		 
		if( selection!= null && selection instanceof StructuredSelection ){			 
			Object selectedObject = ((StructuredSelection)selection).getFirstElement();
			if (selectedObject instanceof ICatalogObject){
				Database database = ((ICatalogObject)selectedObject).getCatalogDatabase();
				// The vendor match ignores case, so any spelling of Postgres hides the entry. A
				// selection that is not a catalog object always counts as supported.
				if (database != null && database.getVendor().equalsIgnoreCase(POSTGRES))
					return false;	
			}	
		}
        return true;		
	}
	   
    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getGroupID()
     */
    protected String getGroupID() {
        return "additions"; //$NON-NLS-1$
    }

    private boolean canFillAction() {
        if (getContext() == null || getContext().getSelection() == null || getContext().getSelection().isEmpty() 
                || getAction() == null) {
            return false;
        }
        return true;
    }
    
    protected ActionContributionItem getActionContributionItem() {
        return ITEM;
    }
    
    protected void initActionContributionItem() {
        // Wraps a freshly built action, which is null when the first selected element is a virtual
        // node.
        ITEM = new ActionContributionItem(getAction());
    }
    
    private boolean canEnableAlter(Object selObj){
		// Only BigSQL EObjects can be refused; any other object, including null, passes.
		if (selObj instanceof EObject && DB2UIUtility.isBigSQL((EObject) selObj)){
			if (!DB2UIUtility.isBigSQLAlterableObject((EObject) selObj))
			   return false;	
		}		
        return true;
    }
}
