/*
 * Holds the data of one explain-instance row and the statement linked to it. loadData copies the
 * row's columns from a JDBC ResultSet and maps the isolation, parallelism and SQL type codes to
 * constants. For each code that maps to nothing, it adds a warning to the given ExplainInfoImpl
 * and traces it. The setters let other code fill the same fields without a result set, and dispose
 * clears every field, the statement link included.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainInstance;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.constants.IsolationLevel;
import com.ibm.datatools.dsoe.explain.luw.constants.ParallelismType;
import com.ibm.datatools.dsoe.explain.luw.constants.SQLType;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class ExplainInstanceImpl extends ExplainTableElement implements ExplainInstance {

	private static final String className =  ExplainInstanceImpl.class.getName();
	
	/** Data members */
	private String block;
	private String explainRequester;
	private Timestamp explainTime;
	private IsolationLevel isolationLevel;
	private ParallelismType parallelismType;
	private String sourceName;
	private String sourceSchema;
	private String sourceVersion;
	private SQLType sqlType;
	private ExplainStatementImpl explainStatement;

	/**
	 * Only drops references: the linked statement is not disposed here, so its owner must release
	 * it.
	 */
	void dispose() {
		explainStatement = null;
		block = null;
		explainRequester = null;
		explainTime = null;
		isolationLevel = null;
		parallelismType = null;
		sourceName = null;
		sourceSchema = null;
		sourceVersion = null;
		sqlType = null;
	}

	/**
	 * Reads the row the cursor already stands on and does not move the cursor. It returns true on
	 * every path that does not throw: an unknown code leaves its field null and adds a warning
	 * instead of failing, so the matching getter can return null afterwards.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		block = data.getString("BLOCK");
		// Unlike the other string columns this one is trimmed, so a null value in
		// EXPLAIN_REQUESTER raises NullPointerException here.
		explainRequester = data.getString("EXPLAIN_REQUESTER").trim();
		explainTime = data.getTimestamp("EXPLAIN_TIME");
		sourceName = data.getString("SOURCE_NAME");
		sourceSchema = data.getString("SOURCE_SCHEMA");
		sourceVersion = data.getString("SOURCE_VERSION");

		// A null from getType counts as an unrecognized value; the warning's tokens name the
		// column and the table it came from.
		isolationLevel = IsolationLevel.getType(data.getString("ISOLATION"));
		if (isolationLevel == null) {
			String[] tokens = new String[] { "ISOLATION", "EXPLAIN_INSTANCE" };
			// The same message id is used for all three columns; only the first token differs.
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}

		parallelismType = ParallelismType.getType(data.getString("PARALLELISM"));
		if (parallelismType == null) {
			String[] tokens = new String[] { "PARALLELISM", "EXPLAIN_INSTANCE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}

		sqlType = SQLType.getType(data.getString("SQL_TYPE"));
		if (sqlType == null) {
			String[] tokens = new String[] { "SQL_TYPE", "EXPLAIN_INSTANCE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}
		return true;
	}

	public String getBlock() {
		return block;
	}

	public String getExplainRequester() {
		return explainRequester;
	}

	/**
	 * Returns null until setExplainStatement is called, and again after dispose.
	 */
	public ExplainStatement getExplainStatement() {
		return explainStatement;
	}

	public Timestamp getExplainTime() {
		return explainTime;
	}

	public IsolationLevel getIsolation() {
		return isolationLevel;
	}

	public ParallelismType getParallelism() {
		return parallelismType;
	}

	public SQLType getSQLType() {
		return sqlType;
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getSourceSchema() {
		return sourceSchema;
	}

	public String getSourceVersion() {
		return sourceVersion;
	}

	void setIsolationLevel(IsolationLevel isolationLevel) {
		this.isolationLevel = isolationLevel;
	}

	void setParallelismType(ParallelismType parallelismType) {
		this.parallelismType = parallelismType;
	}

	void setSQLType(SQLType sqlType) {
		this.sqlType = sqlType;
	}

	void setBlock(String block) {
		this.block = block;
	}

	void setExplainRequester(String explainRequester) {
		this.explainRequester = explainRequester;
	}

	void setExplainStatement(ExplainStatementImpl explainStatement) {
		this.explainStatement = explainStatement;
	}

	void setExplainTime(Timestamp explainTime) {
		this.explainTime = explainTime;
	}

	void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	void setSourceSchema(String sourceSchema) {
		this.sourceSchema = sourceSchema;
	}

	void setSourceVersion(String sourceVersion) {
		this.sourceVersion = sourceVersion;
	}
}
