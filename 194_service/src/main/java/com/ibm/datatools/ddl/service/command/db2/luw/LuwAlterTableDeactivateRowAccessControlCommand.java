/*
 * Builds the DDL that switches off row access control for one table. The table comes from the
 * change's before object, and accept lets the command-ordering visitor dispatch on this exact
 * class.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * ALTER TABLE ... DEACTIVATE ROW ACCESS CONTROL (on the table as it was).
 */
public class LuwAlterTableDeactivateRowAccessControlCommand extends LUWSQLAlterCommand {
	private final Table table;

	public LuwAlterTableDeactivateRowAccessControlCommand(Change tableChange) {
		super(tableChange);
		table = (Table) tableChange.getBeforeObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		// Double dispatch: the visitor's overload for this class is the one that runs.
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		append("ALTER TABLE"); //$NON-NLS-1$
		appendQualifiedName(table);
		appendWithSpace("DEACTIVATE ROW ACCESS CONTROL"); //$NON-NLS-1$
	}
}
