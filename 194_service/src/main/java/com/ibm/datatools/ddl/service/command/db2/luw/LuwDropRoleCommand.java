/*
 * Generates DROP ROLE followed by the role's name as one delimited identifier. A role is named by
 * its own name alone, with no schema qualifier, unlike the table or view commands.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;

public class LuwDropRoleCommand extends LUWSQLDropCommand {
	/**
	 * Initialized after the superclass constructor runs, so it reads changeObject as set there.
	 * Anything other than a Role fails the cast when the command is created.
	 */
	private final Role 	role 		= (Role) changeObject;
	private final static String DROP_ROLE   = "DROP ROLE"; 				 //$NON-NLS-1$

	public LuwDropRoleCommand(Change roleChange) {
		super(roleChange);
	}

	@Override
	public void getDDL_internal() {
		appendWithSpace(DROP_ROLE, makeDelimitedID(role.getName()));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
