/*
 * Resolves a list of schema and table names against the connection's shared database model, then
 * opens an Expert Assistant editor holding a column-store conversion command for the tables it
 * found. execute is the only entry point. Instead of throwing, it logs an error through the
 * plug-in activator and returns in four cases: the database is absent, the input list is null or
 * empty, no table resolves, or the first resolved table's database is older than V10.5. The pre
 * and post SQL strings are handed to the command unchanged.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.api;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertCommandType;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.administrator.integration.taskassistant.IConvertColumnOrganizationTable;
import com.ibm.datatools.administrator.integration.taskassistant.LUWConvertTableColumnOrganizationInfo;
import com.ibm.datatools.common.util.DB2VersionUtility;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.StructuredSelection;

public class LUWConvertColumnStoreAPIImpl implements IConvertColumnOrganizationTable {

	/**
	 * This id is looked up in VersionSpecificAdminCommandFactory, which must map it to a
	 * LUWConvertColumnStoreCommand; otherwise the cast below throws ClassCastException.
	 */
	final String CONVERT_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ConvertColumnStore"; //$NON-NLS-1$
	String[] errorMsgs;
	String errorSummary;

	@Override
	public int getContributor() {
		return 0;
	}

	@Override
	public void execute(ConnectionInfo connectionInfo,
			List<LUWConvertTableColumnOrganizationInfo> tableInfoList, String PreSql, String AfterSql) {

		Database database = (Database) connectionInfo.getSharedDatabase();
		if(database == null){
			logError("Database should not be null for conversion to column-organization cannot be null."); //$NON-NLS-1$
			return;
		}
		if(tableInfoList == null || tableInfoList.size() == 0){
			logError("Table information list for conversion to column-organization cannot be null."); //$NON-NLS-1$
			return;
		}
		List<LUWTable> tableList = new ArrayList<LUWTable>();
		for (LUWConvertTableColumnOrganizationInfo tableObj : tableInfoList) {
			String schemaName = tableObj.getSchemaName();
			String tableName = tableObj.getTableName();
			SQLTablePKey tblFinder = SQLTablePKey.factory(schemaName, tableName);
			LUWTable currTable = (LUWTable) tblFinder.find(database);
			// A table that cannot be found is logged and skipped rather than ending the run. With
			// three entries and one missing, the selection below holds two tables.
			if(currTable == null){
				logError("Failure to find table "+tableName+" in schema "+schemaName); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
				continue;
			}
			tableList.add(currTable);
		}

		if(tableList.size() == 0){
			logError("Table list for conversion to column-organization cannot be null."); //$NON-NLS-1$
			return;
		}
		// The version of the first table's database decides for the whole list
		LUWTable firstTable = tableList.get(0);
		boolean valid = DB2VersionUtility.isAtLeast(firstTable, "V10.5"); //$NON-NLS-1$
		if(!valid){
			logError("Database version is smaller then 10.5"); //$NON-NLS-1$
			return;
		}
		StructuredSelection selection = new StructuredSelection(tableList.toArray(new LUWTable[] {}));
		AdminCommand aCmd = VersionSpecificAdminCommandFactory.getInstance().create(CONVERT_COMMAND_ID, selection);
		LUWConvertColumnStoreCommand LUWaCmd = (LUWConvertColumnStoreCommand) aCmd;
		LUWaCmd.setConvertCommandType(LUWConvertCommandType.FOR_OQWT);
		// The full input list is passed on, including entries whose tables were not found, so in
		// the example above the command receives all three entries.
		LUWaCmd.setTableInfoList(tableInfoList);
		LUWaCmd.setPreSql(PreSql);
		LUWaCmd.setAfterSql(AfterSql);

		ExpertAssistant.open(LUWaCmd);
	}

	/**
	 * Logs at ERROR severity with code 0 and no exception; each caller decides whether to return
	 * or to continue.
	 */
	private void logError(String msg){
		Activator.getDefault().log(IStatus.ERROR, 0, msg, null);
	}

}
