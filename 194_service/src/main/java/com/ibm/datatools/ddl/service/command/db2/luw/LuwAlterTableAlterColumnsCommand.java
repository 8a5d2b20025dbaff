package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.db.models.db2.luw.LUWColumn;

/**
 * The base of the ALTER TABLE ... ALTER COLUMN commands: one statement for the table with a
 * clause for each of its column changes the subclass takes.
 */
public abstract class LuwAlterTableAlterColumnsCommand extends LuwAlterTableCommand {

	public LuwAlterTableAlterColumnsCommand(Change tableChange) {
		super(tableChange);
	}

	@Override
	protected void getDDL_internal() {
		if (getChange() == null) {
			return;
		}
		createAlterStatement();
	}

	/**
	 * Writes the statement header before the first column to alter, then each column's clause.
	 */
	protected void createAlterStatement() {
		boolean ddlStarted = false;
		for (LUWColumnChange childChange : getOrderedColumnChanges()) {
			if (!shouldAlterColumn(childChange)) {
				continue;
			}
			if (!ddlStarted) {
				startNewCommand();
				appendAlterStatementHeader();
				ddlStarted = true;
			}
			appendColumnAlteration((LUWColumn) childChange.getBeforeObject(), (LUWColumn) childChange.getAfterObject());
		}
	}

	protected abstract boolean shouldAlterColumn(LUWColumnChange columnChange);

	protected abstract void appendColumnAlteration(LUWColumn beforeColumn, LUWColumn afterColumn);
}
