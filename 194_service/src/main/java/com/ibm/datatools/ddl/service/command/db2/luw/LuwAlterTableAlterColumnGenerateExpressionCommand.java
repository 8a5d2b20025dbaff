/*
 * Alters the generation expression of a table's columns. A column qualifies when its change flags
 * the expression as changed and its after state still has an expression with SQL text. Its clause
 * sets GENERATED ALWAYS AS that SQL.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWColumn;

/**
 * ALTER TABLE ... ALTER COLUMN ... SET GENERATED ALWAYS AS (expression) for the columns whose generation expression changed.
 */
public class LuwAlterTableAlterColumnGenerateExpressionCommand extends LuwAlterTableAlterColumnsCommand {

	public LuwAlterTableAlterColumnGenerateExpressionCommand(Change tableChange) {
		super(tableChange);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected boolean shouldAlterColumn(LUWColumnChange columnChange) {
		return columnChange.isGeneratedExpressionChanged() && afterColumnHasExpression(columnChange);
	}

	@Override
	protected void appendColumnAlteration(LUWColumn beforeColumn, LUWColumn afterColumn) {
		appendWithSpace("ALTER COLUMN", makeDelimitedID(afterColumn.getName())); //$NON-NLS-1$
		appendWithSpace("SET GENERATED ALWAYS AS (" + afterColumn.getGenerateExpression().getSQL() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Rejects a null after column, expression or SQL text, so appendColumnAlteration can read the
	 * SQL without its own null checks. A column whose expression was removed is therefore not
	 * altered by this command.
	 */
	private static boolean afterColumnHasExpression(LUWColumnChange columnChange) {
		LUWColumn column = (LUWColumn) columnChange.getAfterObject();
		return column != null && column.getGenerateExpression() != null && column.getGenerateExpression().getSQL() != null;
	}
}
