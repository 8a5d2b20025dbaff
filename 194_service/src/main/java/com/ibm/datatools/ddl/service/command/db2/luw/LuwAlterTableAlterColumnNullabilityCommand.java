/*
 * Writes one ALTER COLUMN clause for each column whose change reports a nullability change, inside
 * the single statement of the column alter base. The clause is chosen from the after column alone.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWColumn;

/**
 * ALTER TABLE ... ALTER COLUMN ... SET NOT NULL / DROP NOT NULL for the columns whose nullability changed.
 */
public class LuwAlterTableAlterColumnNullabilityCommand extends LuwAlterTableAlterColumnsCommand {

	public LuwAlterTableAlterColumnNullabilityCommand(Change tableChange) {
		super(tableChange);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected boolean shouldAlterColumn(LUWColumnChange columnChange) {
		return columnChange.isNullabilityChanged();
	}

	@Override
	protected void appendColumnAlteration(LUWColumn beforeColumn, LUWColumn afterColumn) {
		appendWithSpace("ALTER COLUMN", makeDelimitedID(afterColumn.getName())); //$NON-NLS-1$
		// A nullable after column writes DROP NOT NULL and a non-nullable one writes SET NOT NULL.
		// The before column is never consulted.
		appendWithSpace(afterColumn.isNullable() ? "DROP NOT NULL" : "SET NOT NULL"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
