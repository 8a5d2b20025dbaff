/*
 * Builds the ALTER TABLE clauses that add the table change's new periods. The header is written
 * once, then each added period becomes one ADD PERIOD clause, in the order getOrderedPeriods
 * gives. Each clause names the period's type and its delimited begin and end columns in
 * parentheses.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWTableChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.luw.LUWTable;

public class LuwAlterTableAddPeriodsCommand extends LuwAlterTableCommand {
	LUWTable table;
	
	public LuwAlterTableAddPeriodsCommand(Change tableChange) {
		super(tableChange);
		table = (LUWTable) tableChange.getAfterObject();
	}
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	@Override
    protected void getDDL_internal() {
		appendAlterStatementHeader();
		
		for (DB2Period period : getOrderedPeriods(((LUWTableChange)getChange()).getAddedPeriods())) {
			// A period missing its begin or its end column is skipped and writes no output,
			// because both columns are needed to form the parenthesised pair.
			if (period.getBeginColumn() != null && period.getEndColumn() != null) {
				appendWithSpace(ADD_PERIOD, period.getType().getName(), "(", makeDelimitedID(period.getBeginColumn().getName())); //$NON-NLS-1$
				append(","); //$NON-NLS-1$
				appendWithSpace(makeDelimitedID(period.getEndColumn().getName()), ")"); //$NON-NLS-1$
			}
		}
	}
	
	private static String ADD_PERIOD = "ADD PERIOD";
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved."
		  + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$
	}
}
