/*
 * Produces DROP TABLESPACE followed by the tablespace name as one delimited identifier, with no
 * schema qualification. The tablespace is set either from the argument or from the Change's
 * changeObject, and accept routes the command to the visitor's overload for this type.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTableSpace;

public class LuwDropTablespaceCommand extends LUWSQLDropCommand {
	private final LUWTableSpace tablespace;
	private final static String DROP_TABLESPACE = "DROP TABLESPACE"; //$NON-NLS-1$

	public LuwDropTablespaceCommand(LUWTableSpace tablespace) {
		super(tablespace);
		this.tablespace = tablespace;
	}

	public LuwDropTablespaceCommand(Change tablespaceChange) {
		super(tablespaceChange);
		// The cast throws ClassCastException during construction when the change does not hold an
		// LUWTableSpace.
		tablespace = (LUWTableSpace) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_TABLESPACE, makeDelimitedID(tablespace.getName()));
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
