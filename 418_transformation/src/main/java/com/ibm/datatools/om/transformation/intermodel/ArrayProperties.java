/*
 * Adds array details, a cardinality and a base type name, each stored under its own key and
 * returned as null when unset.
 */
package com.ibm.datatools.om.transformation.intermodel;

public class ArrayProperties extends DataTypeProperties {

	public void setCardinality(Integer value) {
		properties.put(SQLObjectKeys.CARDINALITY, value);
	}

	public void setBaseType(String value) {
		properties.put(SQLObjectKeys.BASETYPE, value);
	}

	public String getBaseType() {
		return (String) properties.get(SQLObjectKeys.BASETYPE);
	}

	public Integer getCardinality() {
		return (Integer) properties.get(SQLObjectKeys.CARDINALITY);
	}

}
