package com.ibm.datatools.om.transformation.intermodel;

/**
 * A data type of the intermediate model: its name (the type name) with length, precision, scale,
 * fractional seconds precision and referenced type, each kept only where the source type has it.
 */
public class DataTypeProperties extends AbstractSQLObjectProperties {

	public void setLength(Object value) {
		properties.put(SQLObjectKeys.LENGTH, value);
	}

	public Object getLength() {
		return properties.get(SQLObjectKeys.LENGTH);
	}

	public void setPrecission(Object value) {
		properties.put(SQLObjectKeys.PRECISSION, value);
	}

	public Object getPrecission() {
		return properties.get(SQLObjectKeys.PRECISSION);
	}

	public void setScale(Object value) {
		properties.put(SQLObjectKeys.SCALE, value);
	}

	public Object getScale() {
		return properties.get(SQLObjectKeys.SCALE);
	}

	public void setFractionSecPrec(Object value) {
		properties.put(SQLObjectKeys.FRACTIONALPRECISSION, value);
	}

	public Object getFractionSecPrec() {
		return properties.get(SQLObjectKeys.FRACTIONALPRECISSION);
	}

	public void setReferenceType(Object value) {
		properties.put(SQLObjectKeys.REFERENCETYPE, value);
	}

	public Object getReferenceType() {
		return properties.get(SQLObjectKeys.REFERENCETYPE);
	}
}
