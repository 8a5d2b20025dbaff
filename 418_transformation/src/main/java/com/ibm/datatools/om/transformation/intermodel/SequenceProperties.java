package com.ibm.datatools.om.transformation.intermodel;

/**
 * A sequence of the intermediate model: its data type and its identity values (start, increment,
 * minimum, maximum, cycle).
 */
public class SequenceProperties extends AbstractSQLObjectProperties {

	public void setContainedType(Object value) {
		properties.put(SQLObjectKeys.CONTAINEDTYPE, value);
	}

	public Object getContainedType() {
		return properties.get(SQLObjectKeys.CONTAINEDTYPE);
	}

	public void setIdentity(IdentityProperties value) {
		properties.put(SQLObjectKeys.IDENTITY, value);
	}

	public IdentityProperties getIdentity() {
		return (IdentityProperties) properties.get(SQLObjectKeys.IDENTITY);
	}
}
