package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Adds an index-reorganization action to the Manage submenu before "slot2". Its label switches
 * between singular and plural with the selection. isEnabled first requires the inherited check to
 * pass, then scans the selection. Tables and indexes may not be mixed, and an index on a nickname
 * disables the action. fillContextMenu caches the viewer selection, refreshes the existing
 * action's text and enabled state, then inserts it.
 */
public class LUWReorgIndexCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider
{

	/**
	 * Default constructor
	 */
	public LUWReorgIndexCommandActionProvider()
	{
		super();
	}
	
	public boolean isEnabled()
	{
		if (!super.isEnabled()) return false;
		IStructuredSelection sel;
		// Prefers the live context selection; the cached selection field is used only when there
		// is no context.
		if ( getContext() != null)
			sel = (IStructuredSelection)getContext().getSelection();
		else
			sel = selection;
		boolean tablesSelected = false;
		boolean indexesSelected = false;
		
        // Tables and indexes cannot be mixed, and indexes on nicknames are not supported
        Iterator<?> iterator = sel.iterator();
        boolean enabled = true;
        // The scan stops at the first conflict, because enabled becomes false and the loop
        // condition fails.
        while (iterator.hasNext() && enabled )
        {
            // Every element is cast to SQLObject, so a selection holding any other type throws
            // ClassCastException. SQL objects that are neither tables nor indexes are passed over.
            SQLObject sqlObject = (SQLObject)iterator.next();
            if (sqlObject instanceof LUWTable) 
            {
               {
                    // Example: for [index I1, table T1], I1 sets indexesSelected, then T1 finds it
                    // set and disables the action.
                    if (indexesSelected) enabled=false;
                    tablesSelected = true;
                }
            }
            else if (sqlObject instanceof LUWIndex) 
            {
                {
                	// Example: for [T1, I1], T1 sets tablesSelected, so I1 disables the action.
                	// Several indexes alone stay enabled.
                	if (tablesSelected) enabled=false;
                    else indexesSelected = true;
                    LUWIndex index = (LUWIndex)sqlObject;
                    LUWTable table = (LUWTable)index.getTable();
                    // Reorganizing an index whose owning table is a nickname is refused.
                    if (table instanceof LUWNickname) enabled=false;
                }
            }              
        }
        
        // An empty selection skips the loop and returns true, provided the inherited check passed.
        return enabled;
	}

    protected String getActionText()
    {
        // The inherited isMultiSelection chooses between the plural and singular labels.
        if (isMultiSelection())
        	return IAManager.REORGINDEXES_ACTION;
        else
        	return IAManager.REORGINDEX_ACTION;
    }

    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/reorg_index.gif");
    }

    protected String getCommandID()
    {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.ReorgIndex";
    }

    public void fillContextMenu(IMenuManager menuManager) {

		//Here we need to override the default fillContextMenu because we need
		//to modify the view's menuManager before adding actions
		selection = (IStructuredSelection)getContext().getSelection();
		action.selectionChanged(selection);        

		String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        
        // Runs after the selection field is set. isEnabled still prefers the context's selection
        // when a context exists.
        action.setEnabled(isEnabled());
		 
		IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWManageSubmenuActionProvider");        
        // Without the Manage submenu, the action is not added.
        if (submenu == null) return;
       
		// The Manage submenu must contain an item with id "slot2", or JFace throws
		// IllegalArgumentException.
		submenu.insertBefore("slot2", action);
    }
}
