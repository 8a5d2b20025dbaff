/*
 * Writes ALTER COLUMN clauses for columns whose hidden setting changed. shouldAlterColumn picks
 * those columns by isHiddenChanged, and appendColumnAlteration writes the clause for each one.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.db.models.db2.luw.LUWColumn;

public class LuwAlterTableAlterColumnHiddenCommand extends LuwAlterTableAlterColumnsCommand {
	public static final String NOT_HIDDEN = "SET NOT HIDDEN";
	public static final String IMPLCIT_HIDDEN = "SET IMPLICITLY HIDDEN";
	
	public LuwAlterTableAlterColumnHiddenCommand(Change tableChange) {
		super(tableChange);
	}

	@Override
	protected boolean shouldAlterColumn(LUWColumnChange columnChange) {
		return columnChange.isHiddenChanged();
	}
	
	/**
	 * Only a flip of the hidden flag produces a clause. Turning it off gives SET NOT HIDDEN,
	 * turning it on gives SET IMPLICITLY HIDDEN, and equal flags write nothing.
	 */
	@Override
	protected void appendColumnAlteration(LUWColumn beforeColumn, LUWColumn afterColumn) {
		// Note that we just change to and from implicitly hidden
		if (beforeColumn.isHidden() && !afterColumn.isHidden()) {
			appendWithSpace("ALTER COLUMN", makeDelimitedID(afterColumn.getName()));
			appendWithSpace(NOT_HIDDEN);
		}
		else if (!beforeColumn.isHidden() && afterColumn.isHidden()) {
			appendWithSpace("ALTER COLUMN", makeDelimitedID(afterColumn.getName()));
			appendWithSpace(IMPLCIT_HIDDEN);
		}		
	}
}
