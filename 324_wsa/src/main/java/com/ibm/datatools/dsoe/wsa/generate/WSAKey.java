package com.ibm.datatools.dsoe.wsa.generate;

/**
 * One key column of an index: its position in the key, its column number and column.
 */
public class WSAKey {

	private int keySeq;
	private int colNo;
	private WSAColumn column;
	private WSAIndexImpl index;

	public int getKeySeq() {
		return keySeq;
	}

	void setKeySeq(int keySeq) {
		this.keySeq = keySeq;
	}

	public int getColNo() {
		return colNo;
	}

	void setColNo(int colNo) {
		this.colNo = colNo;
	}

	public WSAColumn getColumn() {
		return column;
	}

	void setColumn(WSAColumn column) {
		this.column = column;
	}

	public WSAIndexImpl getIndex() {
		return index;
	}

	void setIndex(WSAIndexImpl index) {
		this.index = index;
	}

	void dispose() {
		column = null;
		index = null;
	}
}
