package com.ibm.datatools.core.runner.script.statement.factory;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.clp.script.statement.CLPScriptStatementFactory;

/**
 * The statement factory for a way of running statements, by its name: "JDBC", or "Command Line
 * Processor" (and "DB2 Client Command Line Processor"); null for another name.
 */
public class ScriptStatementFactoryService {

	public static final String JDBC = "JDBC"; //$NON-NLS-1$
	public static final String CLP = "Command Line Processor"; //$NON-NLS-1$
	public static final String DB2_CLIENT_CLP = "DB2 Client Command Line Processor"; //$NON-NLS-1$

	public static AbstractScriptStatementFactory getScriptStatementFactory(IConnectionDescriptor connectionDescriptor, String executionType) {
		if (executionType == null || JDBC.equals(executionType)) {
			return new JDBCScriptStatementFactory(connectionDescriptor);
		}
		if (CLP.equals(executionType) || DB2_CLIENT_CLP.equals(executionType)) {
			return new CLPScriptStatementFactory(connectionDescriptor);
		}
		return null;
	}
}
