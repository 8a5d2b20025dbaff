/*
 * Builds an ALTER TABLE ... ALTER COLUMN ... RESTART WITH statement that restarts a column's
 * identity values at a given number. The column is handed to the superclass as the change object
 * and read back through getChangeObject, and accept lets the visitor dispatch on this exact
 * command type.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.tables.Column;

public class LuwAlterColumnRestartIdentityCommand extends LUWSQLAlterCommand {

	/**
	 * Field initializers run after the superclass constructor returns, so this reads whatever that
	 * constructor stored as the change object, here the column passed as its second argument.
	 */
	private final Column column = (Column) getChangeObject();
	private final int resetValue;

	private static final String ALTER_TABLE = "ALTER TABLE";
	private static final String ALTER_COLUMN = "ALTER COLUMN";
	private static final String RESTART_WITH = "RESTART WITH";

	public LuwAlterColumnRestartIdentityCommand(Column column, int resetValue) {
		super(null, column, null);
		this.resetValue = resetValue;
	}

	@Override
	protected void getDDL_internal() {
		// For a reset value of 100 the statement ends with RESTART WITH 100; a negative value is
		// printed with its minus sign by Integer.toString.
		appendWithSpace(ALTER_TABLE, getQualifiedName(column.getTable()), ALTER_COLUMN, makeDelimitedID(column.getName()),
				RESTART_WITH, Integer.toString(resetValue));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
