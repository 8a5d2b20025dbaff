/*
 * Holds one named variable: its data type name and code, an input value as text, an output value
 * of any type, type and mode codes, and the positions where it occurs. Every field is plain
 * mutable state with no checks.
 */
package com.ibm.datatools.sqlxeditor.util;

import java.util.ArrayList;
import java.util.List;

public class SQLXVariable {
	private String varName = ""; //$NON-NLS-1$
	private String varDataTypeName = ""; //$NON-NLS-1$
	private int varDataType = 0;
	private String varValueIN = ""; //$NON-NLS-1$
	/**
	 * Starts as an empty string rather than null, so reading the output before setValueOUT returns
	 * an empty string.
	 */
	private Object varValueOUT = ""; //$NON-NLS-1$
	private int varType = 0;
	/**
	 * Filled by addToCount in call order. getCount returns this same list, so changes made by
	 * callers show up here.
	 */
	private List<SQLXVariablePosition> count = new ArrayList<SQLXVariablePosition>();
	private int varMode = 1;

	public SQLXVariable(String name, String dataTypeName, String value) {
		varName = name;
		varDataTypeName = dataTypeName;
		varValueIN = value;
	}

	/**
	 * Leaves the data type name and the input value at their empty-string defaults.
	 */
	public SQLXVariable(int type, String name) {
		varType = type;
		varName = name;
	}

	public void setValueIN(String value) {
		varValueIN = value;
	}

	public void setValueOUT(Object value) {
		varValueOUT = value;
	}

	public String getName() {
		return varName;
	}

	public int getType() {
		return varType;
	}

	public String getValueIN() {
		return varValueIN;
	}

	public Object getValueOUT() {
		return varValueOUT;
	}

	public void addToCount(SQLXVariablePosition sqlxPos) {
		count.add(sqlxPos);
	}

	public List<SQLXVariablePosition> getCount() {
		return count;
	}

	public void setMode(int mode) {
		varMode = mode;
	}

	public int getMode() {
		return varMode;
	}

	public void setDataTypeName(String dataTypeName) {
		varDataTypeName = dataTypeName;
	}

	public String getDataTypeName() {
		return varDataTypeName;
	}

	public void setDataType(int dataType) {
		varDataType = dataType;
	}

	public int getDataType() {
		return varDataType;
	}
}
