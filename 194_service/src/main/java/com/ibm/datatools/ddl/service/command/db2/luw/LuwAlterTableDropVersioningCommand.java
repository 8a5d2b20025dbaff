/*
 * Builds the DB2 LUW statement that removes versioning from a table. A visitor dispatches to it
 * through accept. getDDL_internal writes the ALTER TABLE header with the qualified table name,
 * then the DROP VERSIONING keyword.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTable;

public class LuwAlterTableDropVersioningCommand extends LuwAlterTableCommand {
	LUWTable table;

	public LuwAlterTableDropVersioningCommand(Change tableChange) {
		super(tableChange);
		// The before object is used, so the statement names the table as it was before the change.
		// A before object that is not an LUWTable fails here with a ClassCastException.
		table = (LUWTable)tableChange.getBeforeObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendAlterStatementHeader();
		appendWithSpace(DROP_VERSIONING);
	}
	
	@Override
	protected void appendAlterStatementHeader() {
		append("ALTER TABLE"); //$NON-NLS-1$
		appendQualifiedName(table);
	}

	private static String DROP_VERSIONING = "DROP VERSIONING"; //$NON-NLS-1$
	
	/**
	 * Returns the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
