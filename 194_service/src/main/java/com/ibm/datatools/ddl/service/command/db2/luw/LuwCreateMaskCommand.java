/*
 * Builds the CREATE MASK statement for a column mask taken from a change's after object. It writes
 * the mask name, then the table with an optional correlation name and the subject column, then the
 * RETURN expression and the ENABLE or DISABLE state.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Mask;

/**
 * CREATE MASK ... ON table [FOR COLUMN] column RETURN case expression ENABLE/DISABLE.
 */
public class LuwCreateMaskCommand extends LUWSQLCreateCommand {
	private final DB2Mask mask;

	public LuwCreateMaskCommand(Change change) {
		super(change);
		mask = (DB2Mask) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE MASK", getQualifiedName(mask), "ON"); //$NON-NLS-1$ //$NON-NLS-2$
		// With no subject column, ON is followed directly by RETURN, and no table, correlation
		// name or column is written.
		if (mask.getSubjectColumn() != null) {
			appendQualifiedName(mask.getSubjectColumn().getTable());
			if (mask.getCorrelationName() != null && mask.getCorrelationName().length() > 0) {
				appendWithSpace(makeDelimitedID(mask.getCorrelationName()));
			}
			appendWithSpace("FOR COLUMN", makeDelimitedID(mask.getSubjectColumn().getName())); //$NON-NLS-1$
		}
		// A missing case expression or missing SQL text gives RETURN NULL; otherwise the SQL text
		// is trimmed.
		String expression = mask.getCaseExpression() == null ? null : mask.getCaseExpression().getSQL();
		appendWithSpace("RETURN", expression == null ? "NULL" : expression.trim()); //$NON-NLS-1$ //$NON-NLS-2$
		appendWithSpace(mask.isEnable() ? "ENABLE" : "DISABLE"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
