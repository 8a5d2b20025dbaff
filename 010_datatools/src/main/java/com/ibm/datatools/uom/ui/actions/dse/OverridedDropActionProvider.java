/*
 * Adds a drop entry to the explorer's context menu for a non-empty selection. It chooses the
 * change-plan drop action for supported database types and the stock drop action otherwise. A new
 * action is built on each menu fill and kept in a field so flush can clear its selection.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractDBExplorerDropAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DropDBAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractConnectionAwareActionProvider;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.StructuredSelection;

public class OverridedDropActionProvider extends AbstractConnectionAwareActionProvider {

	private static final String DROP_GROUP = "group.reorganize";

	private AbstractDBExplorerDropAction dropDBAction = null;
	
	/*
     * (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager aMenu) {
    	if (getContext() == null || getContext().getSelection() == null || getContext().getSelection().isEmpty()) {
            return;
        }

    	StructuredSelection ss = (StructuredSelection) getContext().getSelection();
        Object selectedElement = ObjectListUtility.getFirstSelectedObject(ss);
		// BigSQL objects that are not droppable get no entry. This check uses the object from
		// getFirstSelectedObject, while the type choice below uses the raw first element.
		if (canEnableDrop(selectedElement)) {
		    if (ObjectListUtility.isSupportedDBType(ss.getFirstElement())) {
		        dropDBAction = new OverridedDropAction(getActionSite());
		        
		    }
		    else {
		        dropDBAction = new DropDBAction();
		    }
		    aMenu.appendToGroup(DROP_GROUP, dropDBAction);
		}
	
    }

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#dispose()
	 */
	public void dispose() {		
	    dropDBAction = null;
	    super.dispose();
	}
	
	/* (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#flush()
     */
    public void flush() {
        setContext(null);
        if (dropDBAction != null) {
        	// The context is cleared first, and the last built action is then given the empty
        	// selection so it no longer holds the old one.
        	dropDBAction.selectionChanged(null, EMPTY_SELECTION); // flush selection
        }
    }
	
    private boolean canEnableDrop(Object selObj){
		if (selObj instanceof EObject && DB2UIUtility.isBigSQL((EObject) selObj)){
			if (!DB2UIUtility.isBigSQLDroppableObject((EObject) selObj))
			   return false;	
		}		
        return true;		
    }	
}
