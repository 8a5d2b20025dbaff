package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWColumn;

/**
 * This class is used to drop expression. Syntax example:
 * ALTER TABLE ALTER COLUMN "YEAR" DROP EXPRESSION
 * 
 */
public class LuwAlterTableAlterColumnDropExpressionCommand extends
		LuwAlterTableAlterColumnsCommand {

	private static final String DROP_EXPRESSION = "DROP EXPRESSION"; //$NON-NLS-1$

	public LuwAlterTableAlterColumnDropExpressionCommand(Change tableChange) {
		super(tableChange);
	}

	/**
	 * Accepts the visitor to call the command specific accepting method for
	 * this command.
	 * 
	 * @param visitor
	 */
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Emits ALTER COLUMN name DROP EXPRESSION for a column whose generated expression was removed.
	 */
	@Override
	protected void appendColumnAlteration(LUWColumn beforeColumn,
			LUWColumn column) {
		appendWithSpace("ALTER COLUMN", makeDelimitedID(column.getName())); //$NON-NLS-1$
		appendWithSpace(DROP_EXPRESSION);
	}

	@Override
	protected boolean shouldAlterColumn(LUWColumnChange columnChange) {
		// Uses the same test as the drop generation command, so a column whose expression was
		// dropped qualifies for both commands.
		return columnChange.isGeneratedExpressionDropped();
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved."
				+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
