/*
 * Statement factory whose statements run through JDBC; ScriptStatementFactoryService returns it
 * for the "JDBC" execution type or a null one, and the base class numbers each statement it makes
 * from 0.
 */
package com.ibm.datatools.core.runner.script.statement.factory;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.core.runner.script.statement.JDBCScriptStatement;

/**
 * Makes statements run through JDBC.
 */
public class JDBCScriptStatementFactory extends AbstractScriptStatementFactory {

	public JDBCScriptStatementFactory(IConnectionDescriptor connectionDescriptor) {
		super(connectionDescriptor);
	}

	protected AbstractScriptStatement createScriptStatement(String statementText) {
		return new JDBCScriptStatement(statementText);
	}
}
