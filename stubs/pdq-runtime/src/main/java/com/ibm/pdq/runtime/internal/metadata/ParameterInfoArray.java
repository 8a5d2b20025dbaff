// Stand-in for the data access runtime's com.ibm.pdq.runtime.internal.metadata.ParameterInfoArray (the database
// maker's, not to be used): the parameter markers of a method's SQL and the SQL its lexer rewrites.
package com.ibm.pdq.runtime.internal.metadata;

import java.util.ArrayList;
import java.util.List;

/** The parameter markers of a statement in their order, whether it names host variables, and its processed SQL. */
public class ParameterInfoArray {

	private final List<SqlParameterInfo> sqlParameterInfo = new ArrayList<SqlParameterInfo>();
	private String processedSql;

	public List<SqlParameterInfo> getSqlParameterInfo() {
		return sqlParameterInfo;
	}

	/** Records the next marker of the statement (sql) of a method taking numberOfParameters parameters. */
	public void setSqlParameterInfo(SqlParameterInfo parameterInfo, String sql, int numberOfParameters) {
		sqlParameterInfo.add(parameterInfo);
	}

	/** Told whether the statement names host variables; nothing here reads it back. */
	public void setHasHostVariable(boolean hasHostVariable) {
	}

	public String getProcessedSql() {
		return processedSql;
	}

	public void setProcessedSql(String processedSql) {
		this.processedSql = processedSql;
	}
}
