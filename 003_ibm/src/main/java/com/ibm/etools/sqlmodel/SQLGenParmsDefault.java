package com.ibm.etools.sqlmodel;

/**
 * The SQL writing settings used when none are given: no particular database, each clause on its
 * own line indented by two spaces.
 */
public class SQLGenParmsDefault implements SQLGenParms {

	private String databaseType = ""; //$NON-NLS-1$
	private String newLine = System.getProperty("line.separator"); //$NON-NLS-1$
	private String indent = "  "; //$NON-NLS-1$
	private String statementType = "S"; //$NON-NLS-1$
	private String parentClass = ""; //$NON-NLS-1$

	/** a fresh set of the defaults (the writers set the statement type on it) */
	public static SQLGenParms getDefault() {
		return new SQLGenParmsDefault();
	}

	public String getDatabaseType() {
		return databaseType;
	}

	public String getNewLine() {
		return newLine;
	}

	public String getIndent() {
		return indent;
	}

	public String getStatementType() {
		return statementType;
	}

	public void setStatementType(String statementType) {
		this.statementType = statementType;
	}

	public String getParentClass() {
		return parentClass;
	}

	public boolean getGenerateVariablesAsParameterMarkers() {
		return false;
	}
}
