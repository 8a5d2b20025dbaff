/*
 * A mutable holder of one key target's attributes with public setters, plus a back reference to
 * its index that dispose clears while the other values stay.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;

/**
 * One key target of an index on expression: its position, the expression it is derived from,
 * and its data type, length, scale, nullability and CCSID.
 */
public class WSAKeyTarget {

	private int keySeq;
	private String derivedFrom;
	private ColumnType type;
	private int length;
	private int scale;
	private boolean nullable;
	private int ccsid;
	/**
	 * Back reference to the owning index; null until setIndex and again after dispose.
	 */
	private WSAIndexImpl index;

	public int getKeySeq() {
		return keySeq;
	}

	public void setKeySeq(int keySeq) {
		this.keySeq = keySeq;
	}

	public String getDerivedFrom() {
		return derivedFrom;
	}

	public void setDerivedFrom(String derivedFrom) {
		this.derivedFrom = derivedFrom;
	}

	public ColumnType getType() {
		return type;
	}

	public void setType(ColumnType type) {
		this.type = type;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public boolean getNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public int getCCSID() {
		return ccsid;
	}

	public void setCCSID(int ccsid) {
		this.ccsid = ccsid;
	}

	public WSAIndexImpl getIndex() {
		return index;
	}

	public void setIndex(WSAIndexImpl index) {
		this.index = index;
	}

	void dispose() {
		index = null;
	}
}
