package com.ibm.db.parsers.util.plsql;

import java.util.LinkedList;

/**
 * The header of a PL/SQL routine, package, trigger or type: its kind ("PROCEDURE", "FUNCTION",
 * "PACKAGE", "PACKAGE BODY", "TRIGGER", "TYPE", "TYPE BODY"), schema (blank when not given), name,
 * parameters, return type (functions), specific name (schema and name, blank when not given) and
 * where it starts (offset from 0, line from 1).
 */
public class PLSQLStatementInfo {

	private String type;
	private String schema;
	private String name;
	private boolean createOrReplace;
	private LinkedList<PLSQLParsedVariables> params;
	private String returnType;
	private String[] specificName = { "", "" }; //$NON-NLS-1$ //$NON-NLS-2$
	private int startOffset;
	private int lineNumber;

	public PLSQLStatementInfo(String type, String schema, String name, boolean createOrReplace, int startOffset, int lineNumber) {
		this.type = type;
		this.schema = schema;
		this.name = name;
		this.createOrReplace = createOrReplace;
		this.startOffset = startOffset;
		this.lineNumber = lineNumber;
	}

	public String getType() {
		return type;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isCreateOrReplace() {
		return createOrReplace;
	}

	/** The parameters, or null when the header has no parameter list. */
	public LinkedList<PLSQLParsedVariables> getParams() {
		return params;
	}

	public void setParams(LinkedList<PLSQLParsedVariables> params) {
		this.params = params;
	}

	public int getParamsCount() {
		return params == null ? 0 : params.size();
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String[] getSpecificName() {
		return specificName;
	}

	public void setSpecificName(String[] specificName) {
		this.specificName = specificName;
	}

	public int getStartOffset() {
		return startOffset;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String toString() {
		return type + " " + (schema.length() > 0 ? schema + "." : "") + name; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
