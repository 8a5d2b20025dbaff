/*
 * Holds one key part of an index or partitioning key read from a catalog row: the column it names,
 * its ordering, its nulls-first setting, its position in the key, and whether it is a plain column
 * or an expression with its text. loadData fills most fields from the current ResultSet row, and
 * package code then attaches the matching ColumnImpl through setColumn.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.constants.KeyType;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;

import java.sql.ResultSet;
import java.sql.SQLException;

public class KeyImpl extends CatalogTableElement implements Key {
	static final String className = "KeyImpl";
	private ColumnImpl column;
	private String nullsFirst;
	private OrderType orderType;
	private int sequence;

	/**
	 * Rows that lack the VIRTUAL column, or whose read fails, leave the key typed as a plain
	 * column.
	 */
	private KeyType keyType = KeyType.COLUMN;

	private String keyExpression;

	@Override
	void dispose() {
		// Only the column, nulls-first and order references are cleared; sequence, key type and
		// expression text keep their values.
		this.column = null;
		this.nullsFirst = null;
		this.orderType = null;
	}

	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";

		try {
			// Each field is read in its own try block, so a missing optional column affects only
			// that field and the rest of the row still loads.
			this.nullsFirst = data.getString("NULLSFIRST");
		} catch (SQLException e) {
			// the column is optional; leave it unset when it cannot be read
			this.nullsFirst = null;
		}
		try {
			this.orderType = OrderType.getType(data.getString("COLORDER"));
			// A COLORDER value that OrderType does not recognise is not an error: it leaves
			// orderType null and adds a warning to epInfo naming the column and
			// SYSCAT.INDEXCOLUSE.
			if (orderType == null) {
				String[] tokens = { "COLORDER", "SYSCAT.INDEXCOLUSE" };
				OSCMessage msg = new OSCMessage("03010303", tokens);
				epInfo.addWarnings(msg);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName, msg.toString());
				}
			}
		} catch (SQLException e) {
			this.orderType = null;
		}

		try {
			// VIRTUAL and TEXT of SYSCAT.INDEXCOLUSE, where the row holds them: the key part is
			// an expression, and its text
			this.keyType = KeyType.getType(data.getString("VIRTUAL"));
			// TEXT is read only when VIRTUAL marks the key as an expression; column keys always
			// end up with a null expression.
			this.keyExpression = this.keyType == KeyType.EXPRESSION ? data.getString("TEXT") : null;
		} catch (SQLException e) {
			this.keyType = KeyType.COLUMN;
			this.keyExpression = null;
		}
		try {
			// Index rows carry COLSEQ and partition-key rows carry DATAPARTITIONKEYSEQ. If neither
			// can be read, the second SQLException propagates to the caller.
			this.sequence = data.getInt("COLSEQ");
		} catch (SQLException e) {
			this.sequence = data.getInt("DATAPARTITIONKEYSEQ");
		}

		// Every row counts as loaded once the sequence is read, since unreadable optional fields
		// only set defaults or warnings.
		return true;
	}

	@Override
	public Column getColumn() {
		return this.column;
	}

	/** the name of the key's column (null for a key on an expression) */
	public String getColumnName() {
		return this.column == null ? null : this.column.getName();
	}

	@Override
	public String getNullsFirst() {
		return this.nullsFirst;
	}

	@Override
	public OrderType getOrding() {
		return this.orderType;
	}

	@Override
	public int getSequence() {
		return this.sequence;
	}

	void setColumn(ColumnImpl column) {
		this.column = column;
	}

	void setNullsFirst(String nullsFirst) {
		this.nullsFirst = nullsFirst;
	}

	void setOrderType(OrderType orderType) {
		this.orderType = orderType;
	}

	void setSequence(int sequence) {
		this.sequence = sequence;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		KeyImpl newObj = null;
		// The copy starts from a fresh instance made by EPElementFactory, and the column reference
		// is not copied, so it stays null until setColumn is called on the copy.
		newObj = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());

		newObj.nullsFirst = this.nullsFirst;
		newObj.orderType = this.orderType;
		newObj.sequence = this.sequence;
		newObj.keyType = this.keyType;
		newObj.keyExpression = this.keyExpression;

		return newObj;
	}

	@Override
	public KeyType getKeyType() {
		return keyType;
	}

	@Override
	public String getKeyExpression() {
		return keyExpression;
	}
}
