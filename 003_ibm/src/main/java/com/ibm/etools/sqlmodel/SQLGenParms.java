package com.ibm.etools.sqlmodel;

/**
 * How the older query model writes its SQL: the target database (its type names the dialect), the
 * line break and indent between clauses, the kind of statement being written (S, I, U, D) and the
 * class of the element a part is written for.
 */
public interface SQLGenParms {

	String getDatabaseType();

	String getNewLine();

	String getIndent();

	String getStatementType();

	void setStatementType(String statementType);

	String getParentClass();

	/** whether host variables are written as parameter markers (?) */
	boolean getGenerateVariablesAsParameterMarkers();
}
