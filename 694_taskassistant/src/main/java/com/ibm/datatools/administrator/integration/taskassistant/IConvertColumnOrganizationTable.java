package com.ibm.datatools.administrator.integration.taskassistant;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * Converts tables of a connected database to column organization: the task assistant that does
 * it is opened for the tables given, with the statements to run before and after.
 */
public interface IConvertColumnOrganizationTable {

	/** Who offers the conversion. */
	int getContributor();

	void execute(ConnectionInfo connectionInfo, List<LUWConvertTableColumnOrganizationInfo> tableInfoList,
			String preSql, String afterSql);
}
