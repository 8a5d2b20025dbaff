/*
 * Produces ALTER PERMISSION with the qualified permission name and then ENABLE or DISABLE. The
 * permission is read from the change's after object, so the keyword reflects the requested state.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.db2.luw.LUWPermissionChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Permission;

public class LuwAlterPermissionCommand extends LUWSQLAlterCommand {
	private final DB2Permission permission;
	
	private static final String ALTER_PERMISSION = "ALTER PERMISSION";
	private static final String DISABLE = "DISABLE";
	private static final String ENABLE = "ENABLE";
	
	public LuwAlterPermissionCommand(LUWPermissionChange permissionChange) {
		super(permissionChange);
		permission = (DB2Permission) permissionChange.getAfterObject();
	}

	@Override
	protected void getDDL_internal() {
	    appendWithSpace(ALTER_PERMISSION, getQualifiedName(permission));
	    appendEnableOrDisable();
	}
	
	private void appendEnableOrDisable() {
		// The one-element array form appends one keyword: ENABLE when isEnable is true, DISABLE
		// otherwise.
		appendWithSpace(new String[] { permission.isEnable() ? ENABLE : DISABLE });
	}
	
    @Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
