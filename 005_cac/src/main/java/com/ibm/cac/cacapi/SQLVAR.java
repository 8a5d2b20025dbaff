package com.ibm.cac.cacapi;

/**
 * One variable of an SQL descriptor area: SQL type (odd types allow nulls), length, name, index
 * (a parameter's mode in a parameter descriptor) and the value.
 */
public class SQLVAR {
	short sqltype;
	short sqllen;
	short sqlindex;
	String sqlname;
	Object data;
	boolean isNull;

	public short getColumnType() {
		return sqltype;
	}

	public short getColumnLen() {
		return sqllen;
	}

	public short getColumnIndex() {
		return sqlindex;
	}

	public String getColumnName() {
		return sqlname;
	}

	public Object getData() {
		return isNull ? null : data;
	}

	public void setData(Object data) {
		this.data = data;
		this.isNull = data == null;
	}

	public void setsqltype(short type) {
		sqltype = type;
	}

	public void setsqllen(short len) {
		sqllen = len;
	}

	public void setsqlindex(short index) {
		sqlindex = index;
	}

	public void setsqlname(String name) {
		sqlname = name;
	}

	void copyFrom(SQLVAR other, boolean withData) {
		sqltype = other.sqltype;
		sqllen = other.sqllen;
		sqlindex = other.sqlindex;
		sqlname = other.sqlname;
		if (withData) {
			data = other.data;
			isNull = other.isNull;
		}
	}
}
