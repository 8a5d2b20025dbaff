package com.ibm.datatools.om.transformation.intermodel;

/**
 * A member of an index in the intermediate model: the column's name and its order (the increment
 * type).
 */
public class IndexMemberProperties extends AbstractSQLObjectProperties {

	public void setColumnName(Object value) {
		properties.put(SQLObjectKeys.COLUMN_NAME, value);
	}

	public Object getColumnName() {
		return properties.get(SQLObjectKeys.COLUMN_NAME);
	}

	public void setIncrementType(Object value) {
		properties.put(SQLObjectKeys.INCREMENT_TYPE, value);
	}

	public Object getIncrementType() {
		return properties.get(SQLObjectKeys.INCREMENT_TYPE);
	}
}
