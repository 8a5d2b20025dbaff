/*
 * Reuses the column-info record for a stored procedure: the schema and procedure names fill the
 * inherited schema and table fields, and the parameter count is kept beside them.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;

/**
 * Represents a ProcedureInfo object.
 *
 */
public class ProcedureInfo extends ColumnInfo {

	protected int numParameters = 0;
		
	public ProcedureInfo(String schemaName, String procName, int numParameters) {
		super();
		setSchemaName(schemaName);
		// The procedure name goes into the inherited table-name field, so callers read it back
		// through the table-name getter.
		setTableName(procName);
		this.numParameters = numParameters;
	}
	
	public int getNumParameters() {
		return numParameters;
	}
	
	public void setNumParameters(int numParameters) {
		this.numParameters = numParameters;
	}

}
