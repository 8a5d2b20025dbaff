package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractDBExplorerDropAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DropDBAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractConnectionAwareActionProvider;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.util.UOMUtility;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Drop provider for DB2: iSeries objects always get the change-plan drop, while zOS and LUW
 * objects get it only when the type is supported.
 */
public class OverridedDropActionProviderForDB2 extends AbstractConnectionAwareActionProvider {

	private static final String DROP_GROUP = "group.reorganize";

	private AbstractDBExplorerDropAction dropDBAction = null;
	
	/*
     * (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager aMenu) {
    	if (getContext() == null || getContext().getSelection() == null
				|| getContext().getSelection().isEmpty()) {
            return;
        }
    	StructuredSelection ss = (StructuredSelection) getContext()
				.getSelection();
		/**
		 * For IBMiSeries Db
		 */
		if (ObjectListUtility.isISeriesObj(ss.getFirstElement())) {
			dropDBAction = new OverridedDropAction(getActionSite());
			aMenu.appendToGroup(DROP_GROUP, dropDBAction);
			return;
    }    	
		/**
		 * For other DB2 Dbs zOS, LUW
		 */
		 
		if (ObjectListUtility.isDB2Type(ss.getFirstElement()) && canEnableDrop(ss.getFirstElement())) {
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

    /**
     * Archive tables on zOS cannot be dropped; fillContextMenu calls this method for zOS and LUW objects.
     */
    private boolean canEnableDrop(Object selObj){
		if (UOMUtility.isZOSArchiveTable(selObj))
			   return false;	     
        return true;		
    }

	/* (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#flush()
     */
    public void flush() {
        // Clears the context and the last action's selection so no stale objects stay referenced.
        setContext(null);
        if (dropDBAction != null) {
        	dropDBAction.selectionChanged(null, EMPTY_SELECTION); // flush selection
        }
    }

	
}
