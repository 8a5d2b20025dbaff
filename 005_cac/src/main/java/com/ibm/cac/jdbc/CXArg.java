package com.ibm.cac.jdbc;

/**
 * One recorded argument of a batch row: its value and its SQL type.
 */
public class CXArg {
	private final Object object;
	private final int type;

	public CXArg(Object object, int type) {
		this.object = object;
		this.type = type;
	}

	public Object getObject() {
		return object;
	}

	public int getType() {
		return type;
	}
}
