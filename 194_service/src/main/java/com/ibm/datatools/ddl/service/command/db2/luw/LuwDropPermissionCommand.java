/*
 * Builds the DROP PERMISSION statement for a permission carried by a Change, writing the keyword
 * followed by the permission's qualified name. The accept hook hands the command to the visitor's
 * overload for this exact type.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Permission;

public class LuwDropPermissionCommand extends LUWSQLDropCommand {
	/**
	 * Field initializers run after the superclass constructor returns, so this cast sees
	 * changeObject as that constructor left it. A change holding anything other than a
	 * DB2Permission fails here with ClassCastException when the command is built.
	 */
	private DB2Permission permission = (DB2Permission) changeObject;
	private final static String DROP_PERMISSION = "DROP PERMISSION"; //$NON-NLS-1$

	public LuwDropPermissionCommand(Change permissionChange) {
		super(permissionChange);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_PERMISSION, getQualifiedName(permission));
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
