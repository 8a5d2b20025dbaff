/*
 * Holds one index key column: the column, its position in the key, and its sort direction.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAKey;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAKeyOrderType;

/**
 * One key column of an index, read from the catalog's index column rows (COLSEQ, COLORDER).
 */
public class WSAKeyImpl implements WSAKey {

	private WSAColumn column;

	/**
	 * WSAIndexImpl.addKey orders keys by this number.
	 */
	private int seqno;

	/**
	 * Only DESCENDING makes getKeyNamesWithOrdering emit "-"; any other value, null included,
	 * gives "+".
	 */
	private WSAKeyOrderType orderType;

	public WSAColumn getColumn() {
		return column;
	}

	public void setColumn(WSAColumn column) {
		this.column = column;
	}

	public int getSeqno() {
		return seqno;
	}

	public void setSeqno(int seqno) {
		this.seqno = seqno;
	}

	public WSAKeyOrderType getOrderType() {
		return orderType;
	}

	public void setOrderType(WSAKeyOrderType orderType) {
		this.orderType = orderType;
	}

	@Override
	public String toString() {
		return "[ KEY seqno=" + seqno + " column=" + (column == null ? null : column.getName())
				+ " order=" + orderType + " ]";
	}
}
