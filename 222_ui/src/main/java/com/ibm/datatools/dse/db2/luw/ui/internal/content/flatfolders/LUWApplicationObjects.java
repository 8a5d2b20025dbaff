/*
 * LUW version of the application-objects group. It keeps the inherited behavior and, after the
 * base constructor finishes, sets five child folders. These are packages, PL/SQL packages, the
 * generic stored procedures, and LUW user-defined functions and types.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.ApplicationObjects;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.StoredProcedures;

public class LUWApplicationObjects extends ApplicationObjects {
	public LUWApplicationObjects(Object parent) {
		super(parent);
		
		// This runs after super(parent), so the children set here are the last ones assigned
		// during construction.
		initChildFolders();
	}
	
	private void initChildFolders() {
		// StoredProcedures is the generic folder, while the other four are LUW-specific.
		setChildren(new FlatFolder[] {
			new Packages(this),
			new LUWPLSQLPackages(this),
			new StoredProcedures(this),
			new LUWUserDefinedFunctions(this),
			new LUWUserDefinedTypes(this),
		});
	}
    
	public static String copyright() {   
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
