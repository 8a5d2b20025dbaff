/*
 * Adds a revoke privileges entry to the reorganize group of the explorer context menu. The UOM
 * variant is chosen when the first selected element belongs to a supported database type, and the
 * generic action otherwise. A new action is created each time the menu is filled, and flush clears
 * the context and hands the last action an empty selection.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractDBExplorerDropAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.RevokePrivilegesAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractConnectionAwareActionProvider;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.actions.UOMRevokePrivilegesAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.StructuredSelection;

public class OverridedRevokePrivilegesActionProvider extends AbstractConnectionAwareActionProvider {

	private static final String DROP_GROUP = "group.reorganize";
	
	private AbstractDBExplorerDropAction dropDBAction = null;
	
    public OverridedRevokePrivilegesActionProvider()
    {
        super();
    }

    
	public void fillContextMenu(IMenuManager aMenu) {
		if (getContext() == null)
			return;

		if (getContext().getSelection() == null
				|| getContext().getSelection().isEmpty())
			return;

		// The cast relies on the navigator supplying a StructuredSelection; only the first element
		// decides which action is used.
		StructuredSelection ss = (StructuredSelection) getContext()
				.getSelection();

		if (ObjectListUtility.isSupportedDBType(ss.getFirstElement())) {
			dropDBAction = new UOMRevokePrivilegesAction();
		} else {
			dropDBAction = new RevokePrivilegesAction();
		}
		aMenu.appendToGroup(DROP_GROUP, dropDBAction);		
	}
    /**
     * Disposes of the actions in this group
     */
    public void flush()
    {
        setContext(null);
        // Remains null until fillContextMenu has run once with a non-empty selection.
        if (dropDBAction != null) {
        	dropDBAction.selectionChanged(null, EMPTY_SELECTION);        	
        }
    }
}
