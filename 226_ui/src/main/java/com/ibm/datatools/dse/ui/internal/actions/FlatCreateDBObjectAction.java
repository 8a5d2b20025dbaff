/*
 * Create-object action for flat folders. Before handing off to the inherited create run, it makes
 * sure the folder's new child has the parent it needs. When none is set, it prompts for a table or
 * a schema in the current database through overridable hooks.
 */
package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.actions.CreateDBObjectAction;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.CreateUtilities;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredSelection;

public class FlatCreateDBObjectAction extends CreateDBObjectAction {

	@Override
	public void run() {
		// Validation uses the current workbench selection; if no required table or schema is
		// chosen, nothing is created.
		if (validateSelection(ObjectListUtility.getWorkbenchSelection())) {
			super.run();
		}
	}

	public boolean validateSelection(IStructuredSelection selection) {
		// A selection of other objects (the object list's rows, under its "+") keeps the folder given to the action.
		if (selection != null && selection.getFirstElement() instanceof FlatFolder)
			selectionChanged(this, selection);
		// selectedObj must already hold a FlatFolder, set either by the provider's setContext or
		// by the refresh above.
		FlatFolder ffolder = (FlatFolder)selectedObj;
		// The table requirement is checked before the schema one. For example, a folder needing a
		// table, with none set, prompts for a table, and setParentTable then also takes that
		// table's schema.
		if(ffolder.newChildNeedsTable() && table == null) {
			setParentTable(chooseTable());
			if(table != null) {				
				return true;
			}
		}else if(ffolder.newChildNeedsSchema() && schema == null) {
			setParentSchema(chooseSchema());
			if(schema != null) {				
				return true;
			}
		}else {
			return true;
		}

		// Reached only when the prompt returned null.
		return false;
	}
	
	protected Schema chooseSchema() {
		return CreateUtilities.promptSchema(database);
	}
	
	protected Table chooseTable() {
		return CreateUtilities.promptTable(database);
	}
	
	/**
	 * Returns the Copyright.
	 * 
	 * @return String the <code>Copyright</code>
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
