/*
 * Builds a DROP PACKAGE statement for a PL/SQL package taken from a Change, named by its qualified
 * name.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.PLSQLPackage;

public class LuwDropPLSQLPackageCommand extends LUWSQLDropCommand {

	/**
	 * Initialized after super(change) returns, so changeObject is already set. The cast requires a
	 * PLSQLPackage.
	 */
	private PLSQLPackage pkg = (PLSQLPackage)changeObject;
	
	private static final String DROP_PACKAGE = "DROP PACKAGE";

	public LuwDropPLSQLPackageCommand(Change change) {
		super(change);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);		
	}
	
	@Override
	protected void getDDL_internal() {
		// The package is cast to LUWModule before being qualified, so at run time it must also be
		// an LUWModule.
		appendWithSpace(DROP_PACKAGE, getQualifiedName((LUWModule) pkg));
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
