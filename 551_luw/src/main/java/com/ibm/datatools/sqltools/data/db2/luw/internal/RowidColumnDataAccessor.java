package com.ibm.datatools.sqltools.data.db2.luw.internal;

import com.ibm.datatools.sqltools.data.internal.TableDataImpl;

import org.eclipse.datatools.sqltools.data.internal.core.common.DefaultColumnDataAccessor;

/**
 * The row ID that the table data appends to its select list (RID_BIT(<table>)): an updated or deleted
 * row is found again by it in the statement's where clause.
 */
public class RowidColumnDataAccessor extends DefaultColumnDataAccessor {

	private String rowidExpression;

	public void initialize(TableDataImpl tableData) {
		rowidExpression = "RID_BIT(" + tableData.getQualifiedTableName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected String getQuotedColumnName() {
		return rowidExpression;
	}
}
