package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

/**
 * A database (DBCFG) or database manager (DBMCFG) configuration parameter as the editor shows
 * it: its value and flags, the deferred value to set (the value typed, such as AUTOMATIC or a
 * number), its data type and partition, and whether it was changed since read or saved.
 */
public class ConfigParameter {

	private final boolean database;
	private String name;
	private String value;
	private String valueFlag;
	private String deferredValue = ""; //$NON-NLS-1$
	private String deferredValueFlag;
	private String datatype;
	private String dbPartitionNum;
	private ConfigParameterCategory category;
	private boolean modified;

	public ConfigParameter(boolean database) {
		this.database = database;
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}


	public void setValueFlag(String valueFlag) {
		this.valueFlag = valueFlag;
	}

	public String getDeferredValue() {
		return deferredValue;
	}

	public void setDeferredValue(String deferredValue) {
		this.deferredValue = deferredValue;
	}


	public void setDeferredValueFlag(String deferredValueFlag) {
		this.deferredValueFlag = deferredValueFlag;
	}


	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}


	public void setDbPartitionNum(String dbPartitionNum) {
		this.dbPartitionNum = dbPartitionNum;
	}


	public void setCategory(ConfigParameterCategory category) {
		this.category = category;
	}

	/** A new value was typed. */
	public void setParamModified() {
		modified = true;
	}

	/** Whether a typed value waits to be saved. */
	public boolean isDirty() {
		return modified;
	}

	/** The typed value is being saved: the parameter is clean again. */
	public void reset() {
		modified = false;
	}
}
