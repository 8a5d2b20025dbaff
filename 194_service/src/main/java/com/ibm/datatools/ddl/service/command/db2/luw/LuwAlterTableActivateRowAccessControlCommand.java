/*
 * Generates ALTER TABLE with the qualified table name and ACTIVATE ROW ACCESS CONTROL for the
 * table in the change's after state. getDDL_internal writes the header and then the clause; the
 * header step is protected so a subclass can reuse or replace it while keeping the clause.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterTableActivateRowAccessControlCommand extends LUWSQLAlterCommand {
	private Table table;

	private static final String ALTER_TABLE = "ALTER TABLE";
	private static final String ACTIVATE_ROW_ACCESS_CONTROL = "ACTIVATE ROW ACCESS CONTROL";


	public LuwAlterTableActivateRowAccessControlCommand(Change tableChange) {
		super(tableChange);
		table = (Table) tableChange.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
        appendAlterStatementHeader();
		appendRowAccessControlClause();
	}
	
	protected void appendAlterStatementHeader() {
        append(ALTER_TABLE);
        // The table name is appended through appendQualifiedName rather than getQualifiedName.
        appendQualifiedName(table);
	}

	private void appendRowAccessControlClause() {
        appendWithSpace(ACTIVATE_ROW_ACCESS_CONTROL);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
