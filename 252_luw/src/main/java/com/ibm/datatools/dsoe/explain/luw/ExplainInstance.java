/*
 * Getter-only view of one explain instance: when and by whom the explain ran, the statement type,
 * isolation and parallelism settings, and the source name, schema and version. getExplainStatement
 * leads from the instance to the explained statement.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.IsolationLevel;
import com.ibm.datatools.dsoe.explain.luw.constants.ParallelismType;
import com.ibm.datatools.dsoe.explain.luw.constants.SQLType;

import java.sql.Timestamp;

/**
 * EXPLAIN_INSTANCE Table
 * 
 * 
 */

public interface ExplainInstance {
	public Timestamp getExplainTime();

	public String getExplainRequester();

	public SQLType getSQLType();

	public IsolationLevel getIsolation();

	public String getBlock();

	public ParallelismType getParallelism();

	public String getSourceName();

	public String getSourceSchema();

	public String getSourceVersion();

	public ExplainStatement getExplainStatement();
}
