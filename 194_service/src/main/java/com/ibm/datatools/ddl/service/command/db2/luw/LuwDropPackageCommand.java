/*
 * Builds DROP PACKAGE DDL that names the package by its qualified name and adds a quoted VERSION
 * clause when the package has a version.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

public class LuwDropPackageCommand extends LUWSQLDropCommand {

	private LUWDatabasePackage beforePackage;
	private static final String DROP_PACKAGE = "DROP PACKAGE";
	private static final String VERSION = "VERSION";

	public LuwDropPackageCommand(LUWDatabasePackage beforePackage) {
		super(beforePackage);
		// This form keeps the package argument as the object to drop.
		this.beforePackage = beforePackage;
	}
	
	public LuwDropPackageCommand(Change change) {
		super(change);
		// Takes the package from getOriginalObject rather than from changeObject, so the name and
		// version come from that object.
		this.beforePackage = (LUWDatabasePackage) getOriginalObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);		
	}	

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_PACKAGE, getQualifiedName(beforePackage));
		// Null and empty versions both leave the clause out, but a version of only spaces is still
		// written. For example, version 1.0 appends VERSION "1.0" after the name.
		if (beforePackage.getVersion() != null && !"".equals(beforePackage.getVersion())) {
			appendWithSpace(VERSION, "\"" + beforePackage.getVersion() + "\"");
		}
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
