package com.ibm.datatools.om.datamovement;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.datamovement.deployment.AbstractGroupDeployRunnable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The statements of a DB2 LUW target: rows go through a declared global temporary table like the target table (in
 * SESSION), as on DB2 for z/OS; LUW has no CHECK DATA utility to run afterwards.
 */
public class LUWTargetStmts extends ZOSTargetStmts {

	public String getTempTableSQLStmt(String tempTabName, String targetTabName) {
		return new StringBuilder().append("DECLARE GLOBAL TEMPORARY TABLE ").append(tempTabName) //$NON-NLS-1$
				.append(" LIKE ").append(targetTabName) //$NON-NLS-1$
				.append(" INCLUDING IDENTITY COLUMN ATTRIBUTES ON COMMIT PRESERVE ROWS NOT LOGGED").toString(); //$NON-NLS-1$
	}

	public AbstractGroupDeployRunnable createCheckDataRunnable(SQLObject[] targetSQLObjects, OMOptionsInfo omOptionsInfo) {
		return null;
	}
}
