/*
 * Writes one ALTER TABLE statement that adds a DROP PERIOD clause for each period the table change
 * reports as dropped. The clauses follow the order getOrderedPeriods returns.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWTableChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Period;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * ALTER TABLE ... DROP PERIOD for each period the table no longer has.
 */
public class LuwAlterTableDropPeriodsCommand extends LuwAlterTableCommand {

	public LuwAlterTableDropPeriodsCommand(Change tableChange) {
		super(tableChange);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendAlterStatementHeader();
		for (DB2Period period : getOrderedPeriods(((LUWTableChange) getChange()).getDroppedPeriods())) {
			// Each period is named by the name of its type, not by a name of its own.
			appendWithSpace("DROP PERIOD", period.getType().getName()); //$NON-NLS-1$
		}
	}

	@Override
	protected void appendAlterStatementHeader() {
		append(ALTER_TABLE);
		// Falls back to changeObject when no before table is known.
		appendQualifiedName((Table) (beforeTable != null ? beforeTable : changeObject));
	}
}
