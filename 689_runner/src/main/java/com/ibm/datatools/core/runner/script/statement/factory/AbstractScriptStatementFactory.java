package com.ibm.datatools.core.runner.script.statement.factory;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the statements of a script for one way of running them on a connection.
 */
public abstract class AbstractScriptStatementFactory {

	protected final IConnectionDescriptor connectionDescriptor;

	protected AbstractScriptStatementFactory(IConnectionDescriptor connectionDescriptor) {
		this.connectionDescriptor = connectionDescriptor;
	}

	protected abstract AbstractScriptStatement createScriptStatement(String statementText);

	/**
	 * One statement a text, numbered in order from 0.
	 */
	public ArrayList<AbstractScriptStatement> getScriptStatementList(List<String> statementList) {
		ArrayList<AbstractScriptStatement> scriptStatements = new ArrayList<AbstractScriptStatement>();
		for (String text : statementList) {
			AbstractScriptStatement statement = createScriptStatement(text);
			statement.setSequenceNumber(scriptStatements.size());
			scriptStatements.add(statement);
		}
		return scriptStatements;
	}
}
