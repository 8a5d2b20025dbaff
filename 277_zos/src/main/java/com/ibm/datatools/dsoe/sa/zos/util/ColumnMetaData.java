package com.ibm.datatools.dsoe.sa.zos.util;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;

/** The type, length, scale, CCSID and nullability of a column or key target whose catalog values are decoded. */
public class ColumnMetaData {
	private ColumnType type;
	private int length;
	private int scale;
	private int ccsid;
	private boolean nullable;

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

	public int getCCSID() {
		return ccsid;
	}

	public void setCCSID(int ccsid) {
		this.ccsid = ccsid;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}
}
