/*
 * Walks the table change's ordered column changes and gathers every dropped column into a single
 * ALTER TABLE statement. The header is written lazily, so a change with no dropped column produces
 * no DDL at all.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * ALTER TABLE ... DROP COLUMN for each dropped column, in one statement.
 */
public class LuwAlterTableDropColumnsCommand extends LuwAlterTableCommand {

	public LuwAlterTableDropColumnsCommand(Change tableChange) {
		super(tableChange);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		boolean ddlStarted = false;
		for (LUWColumnChange childChange : getOrderedColumnChanges()) {
			// Changes in any state other than DROP are skipped.
			if (childChange.getState() != Change.State.DROP) {
				continue;
			}
			// The header goes in only before the first drop, so two drops give one header followed
			// by two DROP COLUMN clauses.
			if (!ddlStarted) {
				appendAlterStatementHeader();
				ddlStarted = true;
			}
			// A dropped column exists only in the before model, hence the before object.
			appendWithSpace("DROP COLUMN", makeDelimitedID(((Column) childChange.getBeforeObject()).getName())); //$NON-NLS-1$
		}
	}

	@Override
	protected void appendAlterStatementHeader() {
		append(ALTER_TABLE);
		// Falls back to changeObject when no before table is known.
		appendQualifiedName((Table) (beforeTable != null ? beforeTable : changeObject));
	}
}
