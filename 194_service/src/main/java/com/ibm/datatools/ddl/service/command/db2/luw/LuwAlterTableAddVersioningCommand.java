/*
 * Builds the ALTER TABLE statement that adds versioning to a table, taking the change's after
 * object as that table. After the header it writes ADD VERSIONING USE HISTORY TABLE, followed by
 * the qualified name of the table's history table.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWTable;

public class LuwAlterTableAddVersioningCommand extends LuwAlterTableCommand {
	LUWTable table;
	
	public LuwAlterTableAddVersioningCommand(Change tableChange) {
		super(tableChange);
		table = (LUWTable) tableChange.getAfterObject();
	}
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	@Override
    protected void getDDL_internal() {
		appendAlterStatementHeader();
		
		appendWithSpace(ADD_VERSIONING_USE_HISTORY_TABLE);
		DB2Table historyTable = ((LUWTable)table).getHistoryTable();
		// With no history table set, the clause ends after the keywords and no table name follows.
		if (historyTable != null) {
			appendQualifiedName(historyTable);
		}
	}
	
	private static String ADD_VERSIONING_USE_HISTORY_TABLE = "ADD VERSIONING USE HISTORY TABLE";
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved."
		  + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$
	}
}
