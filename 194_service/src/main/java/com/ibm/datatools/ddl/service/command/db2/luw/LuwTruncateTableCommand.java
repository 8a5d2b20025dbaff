package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * TRUNCATE TABLE ... IMMEDIATE, when a table is altered after its data is given up.
 */
public class LuwTruncateTableCommand extends LUWSQLChangeCommand {
	private final Table table;

	public LuwTruncateTableCommand(Change tableChange) {
		super(tableChange);
		table = (Table) tableChange.getBeforeObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		append("TRUNCATE TABLE"); //$NON-NLS-1$
		appendQualifiedName(table);
		appendWithSpace("IMMEDIATE"); //$NON-NLS-1$
	}
}
