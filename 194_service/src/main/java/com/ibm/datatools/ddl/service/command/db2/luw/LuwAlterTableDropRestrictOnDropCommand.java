package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * ALTER TABLE ... DROP RESTRICT ON DROP, before the table is dropped or its restriction removed.
 */
public class LuwAlterTableDropRestrictOnDropCommand extends LUWSQLAlterCommand {
	private final Table table;

	public LuwAlterTableDropRestrictOnDropCommand(Change tableChange) {
		super(tableChange);
		table = (Table) tableChange.getBeforeObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		append("ALTER TABLE"); //$NON-NLS-1$
		appendQualifiedName(table);
		appendWithSpace("DROP RESTRICT ON DROP"); //$NON-NLS-1$
	}
}
