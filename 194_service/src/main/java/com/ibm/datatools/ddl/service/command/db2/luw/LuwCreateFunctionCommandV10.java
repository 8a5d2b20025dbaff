package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Function;

/**
 * CREATE FUNCTION of DB2 10 and later, which says whether the function is SECURED.
 */
public class LuwCreateFunctionCommandV10 extends LuwCreateFunctionCommand {

	public LuwCreateFunctionCommandV10(Change functionChange) {
		super(functionChange);
	}

	@Override
	protected void appendFunctionOptions() {
		super.appendFunctionOptions();
		if (function instanceof DB2Function) {
			appendWithSpace(((DB2Function) function).isSecured() ? "SECURED" : "NOT SECURED"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
