package com.ibm.db.parsers.util.plsql;

/** A parameter of a PL/SQL routine header: its name, mode (IN, OUT, IN OUT or blank) and type. */
public class PLSQLParsedVariables {

	private final String varName;
	private final String varType;
	private final String mode;
	private final boolean hasDefault;
	private final String varTypeSchema;

	public PLSQLParsedVariables(String varName, String varType, String mode, boolean hasDefault, String varTypeSchema) {
		this.varName = varName;
		this.varType = varType;
		this.mode = mode;
		this.hasDefault = hasDefault;
		this.varTypeSchema = varTypeSchema;
	}

	public String getVarName() {
		return varName;
	}

	public String getVarType() {
		return varType;
	}

	public String getMode() {
		return mode;
	}

	/** Whether the parameter has a default value (DEFAULT or :=). */
	public boolean hasDefault() {
		return hasDefault;
	}

	/** The schema of a qualified user-defined type, or blank. */
	public String getVarTypeSchema() {
		return varTypeSchema;
	}

	public String toString() {
		return varName + " " + mode + " " + varType; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
