/*
 * Context-menu provider that adds one create action per creatable type after the menu's "slot1".
 * This happens only for a selected folder that supports creation and belongs to a database of one
 * vendor. Actions are cached by index and reused each time the menu opens. On every fill, each
 * action gets the folder's label, icon, type, position and context again.
 */
package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.actions.CreateDBObjectAction;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.schema.manager.server.extensions.actions.NewDbObjectActionProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Adds the {@link FlatCreateDBObjectAction} to the context menu.
 */
public class FlatCreateDBObjectActionProvider extends NewDbObjectActionProvider {
	/**
	 * Index i holds the action for the folder's i-th create type. The list only grows, so its size
	 * matches the largest number of types seen.
	 */
	private final List<FlatCreateDBObjectAction> actionList = new ArrayList<FlatCreateDBObjectAction>(); // List of create actions.

	/**
	 * Override method
	 * 
	 * @see com.ibm.datatools.schema.manager.server.extensions.actions.NewDbObjectActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
    public void fillContextMenu(IMenuManager menu) {
    	// Without an extension-site context there is no selection to build entries from.
    	if (getContext() == null)
    		return;
    	StructuredSelection sel = (StructuredSelection) getContext().getSelection();    	
		if (sel != null && !sel.isEmpty()) {
			Object selectedElement = ((IStructuredSelection) sel).getFirstElement();
			if (selectedElement instanceof CreateSupport ) {
				CreateSupport folder = (CreateSupport) sel.getFirstElement();
				Database database = ObjectListUtility.getAncestorByType(folder, Database.class);
				// The vendor comes from the folder's Database ancestor, and only one fixed vendor
				// string gets entries.
				if (!"DB2 UDB".equals(database.getVendor()))
					return;
				Schema schema = ObjectListUtility.getAncestorByType(folder, Schema.class);				
				// The nearest SQLObject ancestor becomes the parent object for setContext. The
				// table stays null here, so the action may prompt for one when run.
				SQLObject sqlparent = ObjectListUtility.getAncestorByType(folder, SQLObject.class);
				Table table = null;
		        String[] labels = folder.getCreateLabels();
		        ImageDescriptor[] images = folder.getCreateIcons();
		        EClass[] types = folder.getCreateTypes();
		        // The icon array sets the loop bound. Labels and types are indexed in parallel, so
		        // all three arrays must have the same length.
		        for (int count = 0; count < images.length; count++) {
		    		FlatCreateDBObjectAction action = (FlatCreateDBObjectAction) getActionAt(count);
		    		// The label is the localized "new" prefix, a space and the type label. count
		    		// becomes the position, so the third type gets position 2, which the create
		    		// parameters use for tablespaces.
		    		action.initializeMenu(images[count], new StringBuilder(String.valueOf(IAManager.FlatFolder_new)).append(" ").append(labels[count]).toString(), types[count], count);
		    		// Passing false means catalog objects are not loaded while the menu is being
		    		// filled.
		    		action.setContext(folder, sqlparent, database, schema, table, false);
		    		// Each action goes directly after "slot1", so later actions appear above
		    		// earlier ones.
		    		menu.insertAfter("slot1", action);
		        }
	    	}
		}    	
    }	
    
    
    
    /**
     * Gets the action specified by index.  Create the action if it doesn't already exist,
     * otherwise returned a cached value.
     * @param index the index into the workbench selection of the selected object that is being acted on
     * @return the Action object for that selection
     */
    protected CreateDBObjectAction getActionAt(int index) {
    	// An existing index returns the cached action. On a miss a new action is added at that
    	// index, which works because the caller asks for 0, 1, 2 in order, so index equals the
    	// list size.
    	if (index >= 0 && index  < actionList.size()) {
    		  /* Create action already exists. */
    		return (FlatCreateDBObjectAction) actionList.get(index);    		
    	}
		FlatCreateDBObjectAction action = new FlatCreateDBObjectAction();
		actionList.add(index, action);		
		return action;
    }

    /**
     * 
     * @return String
     */
    public static String copyright(){
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }


}
