package com.ibm.datatools.teradata.ddl;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.rte.fe.GenericDdlScript;

/**
 * The statements of a Teradata DDL script in the order they must run: the generic script's order,
 * with procedures and functions (one kind of routine statement here) in the routines' places and
 * COMMENT ON statements last, after the objects they describe exist.
 */
public class TeradataDdlScript extends GenericDdlScript {

	protected Vector commentOnStatements = new Vector();

	public void addCreateRoutineStatement(String statement) {
		addCreateStoredProcedureStatement(statement);
	}

	public void addDropRoutineStatement(String statement) {
		addDropStoredProcedureStatement(statement);
	}

	public void addCommentOnStatement(String statement) {
		commentOnStatements.add(statement);
	}

	public String[] getStatements() {
		String[] statements = super.getStatements();
		String[] all = new String[statements.length + commentOnStatements.size()];
		System.arraycopy(statements, 0, all, 0, statements.length);
		for (int i = 0; i < commentOnStatements.size(); i++) {
			all[statements.length + i] = (String) commentOnStatements.get(i);
		}
		return all;
	}
}
