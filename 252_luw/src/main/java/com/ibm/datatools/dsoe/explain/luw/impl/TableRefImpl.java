package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.TableRef;

import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A table reference built by the explain thread from the streams leaving a table object: one for
 * each correlation name the table is read under.
 */
public class TableRefImpl extends ExplainTableElement implements TableRef {

	private String correlationName;
	private ExplainObjectImpl explainObject;
	private ExplainStreamImpl explainStream;
	private TableInDatabase queryTable;

	@Override
	void dispose() {
		// the object and stream belong to the statement
		correlationName = null;
		explainObject = null;
		explainStream = null;
		queryTable = null;
	}

	/**
	 * Table references come from the streams, never from a row of their own.
	 */
	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		return false;
	}

	public String getCorrName() {
		return correlationName;
	}

	public ExplainObject getExplainObject() {
		return explainObject;
	}

	public ExplainStream getExplainStream() {
		return explainStream;
	}

	public TableInDatabase getQueryTable() {
		return queryTable;
	}

	void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
	}

	void setExplainObject(ExplainObjectImpl explainObject) {
		this.explainObject = explainObject;
	}

	void setExplainStream(ExplainStreamImpl explainStream) {
		this.explainStream = explainStream;
	}

	void setQueryTable(TableInDatabase queryTable) {
		this.queryTable = queryTable;
	}
}
