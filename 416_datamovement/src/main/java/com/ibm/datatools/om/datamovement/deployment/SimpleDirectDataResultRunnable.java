package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.om.common.OMOptionsInfo;

import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.sqltools.result.OperationCommand;

public class SimpleDirectDataResultRunnable extends SimpleDataResultRunnable {

	public SimpleDirectDataResultRunnable(OMOptionsInfo deployOption,
			PersistentTable targetTable, String sourceSelectSQL, OperationCommand parentOperCommand, String parentDisplayName, String consumerName, IProgressMonitor parentMonitor, Schema srcSchema) {
		super(deployOption, targetTable, sourceSelectSQL, parentOperCommand, parentDisplayName, consumerName, parentMonitor, srcSchema);
	}

	@Override
	protected void createTempTable() throws SQLException {
		// direct table move will not create temp table
	}

	@Override
	protected String getTempTableSQLStmt(String trgtSchemaName) {
		//direct table move will not have temp table SQL stmt generations
		return null;
	}

	@Override
	protected String getInsertSpecs() {
		StringBuilder sb = new StringBuilder("INSERT INTO ");
		sb.append(getFullyQualifiedTableName(getTargetTable()));
		return sb.toString();
	}

	@Override
	protected void setTempTableName(String tempTableName) {
		//direct table move will not use temp table 
		return;
	}

	@Override
	protected void moveDataToTable(String targetSchemaName) throws Exception {
		//direct table move will not try to move data to temp target table (which doesn't exist)
		return;
	}

}
