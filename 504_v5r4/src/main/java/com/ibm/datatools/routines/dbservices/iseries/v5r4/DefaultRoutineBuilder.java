/*
 * Fallback builder for a routine whose language no provider handles; instead of deploying, run()
 * only posts a final message and logs that no suitable builder was found.
 */
package com.ibm.datatools.routines.dbservices.iseries.v5r4;

import com.ibm.datatools.routines.dbservices.makers.BasicSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.Builder;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class DefaultRoutineBuilder extends BasicSPBuilder implements Builder {
	public DefaultRoutineBuilder() {
	}

	public DefaultRoutineBuilder(ConnectionInfo aConInfo, SQLObject aBuildObj)
			throws Exception {
		super(aConInfo, aBuildObj);
	}

	public void run()  {
		getServices().putFinalMessage(4, "");
		V5r4Plugin.getPlugin().writeLog(4, 0,
				"DefaultRoutineBuilder.run() - No suitable builder was found for the deploy. ",
				null);
	}

	/**
	 * Overridden with an empty body, so this builder displays no DDL.
	 */
	protected void displaySQL(String ddl) {

	}

	/**
	 * Empty override, so no check against the server is made.
	 */
	protected void checkItExistingInServer() throws SQLException, Exception {

	}

}
