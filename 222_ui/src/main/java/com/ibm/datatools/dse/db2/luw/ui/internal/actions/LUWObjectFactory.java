/*
 * Checks, before a new object is created under the selected flat folder, that the parent table or
 * schema the folder needs is set, and fills it in from the inherited chooser methods if it is not.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions;

import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.actions.DBObjectFactory;

public class LUWObjectFactory extends DBObjectFactory {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.uom.ui.actions.DBObjectFactory#preValidation()
	 */
	public boolean preValidation() {
		FlatFolder ffolder = (FlatFolder)selectedObj;
		// The table check comes first, so a folder needing a table never reaches the schema check.
		// selectedObj must be a FlatFolder or the cast throws. A null result from chooseTable or
		// chooseSchema makes this return false.
		if(((FlatFolder)selectedObj).newChildNeedsTable() && table == null){
			setParentTable(chooseTable());
			if(table!=null)
				return true;
			return false;
		}
		else if (ffolder.newChildNeedsSchema() && schema == null) {
			setParentSchema(chooseSchema());
			if(schema!=null)
				return true;
			return false;
		}
		return true;
	}
	
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
