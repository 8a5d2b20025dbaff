/*
 * Represents one data stream of an explained plan, linking a source element to a target element.
 * loadData fills the counts, column names, ID, node and the source and target element types from
 * one result-set row. The setters attach the source and target objects, the owning statement, the
 * predicate, the table reference and the sort columns. findStreamColumn searches the attached sort
 * columns by a two-part name, and dispose disposes those columns and clears every other reference.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.impl.SortColumnsImpl;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * @see ExplainStream
 */

public class ExplainStreamImpl extends ExplainTableElement implements ExplainStream {

	private static final String className = ExplainStreamImpl.class.getName();

	private int columnCount;

	private String columnNames;

	private double streamCount;

	private ExplainStatementImpl explainStatement;

	private int streamId;

	private String singleNode;

	private Object source;

	private ElementType sourceType;

	/**
	 * These are the only elements this stream disposes; dispose merely nulls the source, target,
	 * predicate, statement and table reference.
	 */
	private SortColumnImpl[] streamColumns;

	private Object target;

	private ElementType targetType;

	private ExplainPredicateImpl explainPredicate;

	private TableRefImpl tableRef;

	/**
	 * Disposes and drops each sort column and nulls its slot, then only clears the remaining
	 * references without disposing the objects behind them.
	 */
	void dispose() {

		explainPredicate = null;

		if (streamColumns != null) {
			for (int i = 0; i < streamColumns.length; i++) {
				streamColumns[i].dispose();
				EPElementFactory.drop(streamColumns[i]);
				streamColumns[i] = null;
			}

			streamColumns = null;
		}

		columnNames = null;
		singleNode = null;

		explainStatement = null;
		source = null;
		target = null;
		sourceType = null;
		targetType = null;
		tableRef = null;
		streamId = 0;
		columnCount = 0;
		streamCount = 0;

	}

	/**
	 * Reads one stream row. The source and target objects are not in the row and must be attached
	 * with setSource and setTarget. Always returns true.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl explainInfo) throws SQLException {

		columnCount = data.getInt("COLUMN_COUNT");
		columnNames = data.getString("COLUMN_NAMES");
		streamCount = data.getDouble("STREAM_COUNT");
		streamId = data.getInt("STREAM_ID");
		singleNode = data.getString("SINGLE_NODE");
		String sourceType = data.getString("SOURCE_TYPE");
		// A null or blank type column leaves the current type untouched. Otherwise the value is
		// trimmed and upper-cased before lookup, so " op " is looked up as "OP".
		if (sourceType != null && !sourceType.trim().equals("")) {
			this.setSourceType(ElementType.getType(sourceType.trim().toUpperCase()));
		}
		String targetType = data.getString("TARGET_TYPE");
		if (targetType != null && !targetType.trim().equals("")) {
			this.setTargetType(ElementType.getType(targetType.trim().toUpperCase()));
		}

		return true;
	}

	/**
	 * @see ExplainStream#getColumnCount
	 */
	public int getColumnCount() {
		return columnCount;
	}

	/**
	 * @see ExplainStream#getColumnNames
	 */
	public String getColumnNames() {
		return columnNames;
	}

	/**
	 * @see ExplainStream#getCount
	 */
	public double getCount() {
		return streamCount;
	}

	/**
	 * @see ExplainStream#getExplainPredicate
	 */
	public ExplainPredicate getExplainPredicate() {
		return explainPredicate;
	}

	/**
	 * @see ExplainStream#getExplainStatement
	 */
	public ExplainStatement getExplainStatement() {
		return explainStatement;
	}

	/**
	 * @see ExplainStream#getID
	 */
	public int getID() {
		return streamId;
	}

	/**
	 * @see ExplainStream#getSingleNode
	 */
	public String getSingleNode() {
		return singleNode;
	}

	public Object getSource() {
		return this.source;
	}

	public ElementType getSourceType() {
		return this.sourceType;
	}

	public SortColumns getStreamColumns() {
		// Builds a fresh view over the current array on each call.
		return new SortColumnsImpl(this.streamColumns);
	}

	public Object getTarget() {
		return this.target;
	}

	private TableRefImpl getTableRef() {
		return tableRef;
	}

	/**
	 * Correlation name of the attached table reference, or null when none is attached.
	 */
	public String getSourceObjCorrName() {
		return (tableRef == null ? null : tableRef.getCorrName());
	}

	public ElementType getTargetType() {
		return this.targetType;
	}

	void setStreamColumns(SortColumnImpl[] streamColumns) {
		this.streamColumns = streamColumns;
	}

	void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	void setColumnNames(String columnNames) {
		this.columnNames = columnNames;
	}

	void setStreamCount(double streamCount) {
		this.streamCount = streamCount;
	}

	void setExplainStatement(ExplainStatementImpl explainStatement) {
		this.explainStatement = explainStatement;
	}

	void setStreamId(int streamId) {
		this.streamId = streamId;
	}

	void setSingleNode(String singleNode) {
		this.singleNode = singleNode;
	}

	void setSource(Object source) {
		this.source = source;
	}

	void setSourceType(ElementType sourceType) {
		this.sourceType = sourceType;
	}

	void setTarget(Object target) {
		this.target = target;
	}

	void setTargetType(ElementType targetType) {
		this.targetType = targetType;
	}

	void setExplainPredicate(ExplainPredicateImpl explainPredicate) {
		this.explainPredicate = explainPredicate;

	}

	void setTableRef(TableRefImpl tableRef) {
		this.tableRef = tableRef;

	}

	// find the stream column whose target name matches the given name parts
	public SortColumn findStreamColumn(String target1stPartName, String target2ndPartName) {

		// Walks the sort columns in order and returns the first one whose isMatch accepts both
		// name parts, or null when none matches.
		SortColumn sortColumn = null;
		SortColumns sortColumns = this.getStreamColumns();
		SortColumnIterator columnIT = sortColumns.iterator();
		while (columnIT.hasNext()) {
			SortColumn column = columnIT.next();
			boolean isMatch = column.isMatch(target1stPartName, target2ndPartName);
			if (isMatch) {
				sortColumn = column;
				break;
			}
		}
		return sortColumn;
	}
}
