/*
 * Emits the single clause that removes a table's distribution key. The table is taken from the
 * change's before object, so the statement names the table as it exists before the change is
 * applied.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * ALTER TABLE ... DROP DISTRIBUTION, before a new distribution key is added.
 */
public class LuwAlterTableDropDistributionCommand extends LuwAlterTableCommand {
	private final Table table;

	public LuwAlterTableDropDistributionCommand(Change tableChange) {
		super(tableChange);
		// The before object is needed because the distribution being dropped belongs to the old
		// table definition.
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
		appendWithSpace("DROP DISTRIBUTION"); //$NON-NLS-1$
	}
}
