/*
 * Writes ALTER COLUMN ... SET INLINE LENGTH with the after column's inline length for each column
 * whose change reports an increased inline length. A column whose inline length shrank or stayed
 * the same gets no clause here.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWColumn;

/**
 * ALTER TABLE ... ALTER COLUMN ... SET INLINE LENGTH for the columns whose inline length grew.
 */
public class LuwAlterTableAlterColumnInlineLengthCommand extends LuwAlterTableAlterColumnsCommand {

	public LuwAlterTableAlterColumnInlineLengthCommand(Change tableChange) {
		super(tableChange);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected boolean shouldAlterColumn(LUWColumnChange columnChange) {
		return columnChange.isInlineLengthIncreased();
	}

	/**
	 * The before column is not read; only the after name and length appear. An inline length of
	 * 500 writes SET INLINE LENGTH 500.
	 */
	@Override
	protected void appendColumnAlteration(LUWColumn beforeColumn, LUWColumn afterColumn) {
		appendWithSpace("ALTER COLUMN", makeDelimitedID(afterColumn.getName())); //$NON-NLS-1$
		appendWithSpace("SET INLINE LENGTH", Integer.toString(afterColumn.getInlineLength())); //$NON-NLS-1$
	}
}
