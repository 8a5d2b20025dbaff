package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.constants.SortColumnType;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A column of a sort key, a GROUP BY or an output stream, as "seq: Q1.C3(D)": its correlation
 * name, its column name under that correlation name, its ordering, and, once resolved, the object
 * and catalog column it comes from.
 */
public class SortColumnImpl extends ExplainTableElement implements SortColumn {

	private ExplainObjectImpl explainObject;
	private ColumnImpl column;
	private String correlationName;
	private String corColumnName;
	private int seqNo;
	private OrderType ordering;
	private SortColumnType columnType = SortColumnType.COLUMN;

	@Override
	void dispose() {
		this.explainObject = null;
		this.column = null;
		this.correlationName = null;
		this.corColumnName = null;
		this.seqNo = 0;
		this.ordering = null;
		this.columnType = SortColumnType.COLUMN;
	}

	/**
	 * Sort columns are parsed from operator arguments and stream columns, never read from a row.
	 */
	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		return false;
	}

	public ExplainObject getExplainObject() {
		return this.explainObject;
	}

	public String getCorrelationName() {
		return this.correlationName;
	}

	public String getCorColumnName() {
		return this.corColumnName;
	}

	public int getSeqNo() {
		return this.seqNo;
	}

	public OrderType getOrdering() {
		return this.ordering;
	}

	public Column getColumn() {
		return this.column;
	}

	public SortColumnType getType() {
		return this.columnType;
	}

	/**
	 * True when this column has the given correlation name and column name.
	 */
	public boolean isMatch(String correlationName, String columnName) {
		return correlationName != null && columnName != null
				&& correlationName.equals(this.correlationName)
				&& columnName.equals(this.corColumnName);
	}

	public void setExplainObject(ExplainObjectImpl explainObject) {
		this.explainObject = explainObject;
	}

	public void setColumn(ColumnImpl column) {
		this.column = column;
	}

	void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
	}

	void setCorColumnName(String corColumnName) {
		this.corColumnName = corColumnName;
	}

	void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	void setOrdering(OrderType ordering) {
		this.ordering = ordering;
	}

	void setColumnType(SortColumnType columnType) {
		this.columnType = columnType;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SortColumnImpl newObj = (SortColumnImpl) EPElementFactory.generate(SortColumnImpl.class.getName());
		newObj.explainObject = this.explainObject;
		newObj.column = this.column;
		newObj.correlationName = this.correlationName;
		newObj.corColumnName = this.corColumnName;
		newObj.seqNo = this.seqNo;
		newObj.ordering = this.ordering;
		newObj.columnType = this.columnType;
		return newObj;
	}
}
