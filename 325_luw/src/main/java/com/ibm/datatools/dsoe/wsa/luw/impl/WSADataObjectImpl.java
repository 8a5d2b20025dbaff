package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.wsa.luw.WSADataObject;

/**
 * A database object named by schema and name (such as an existing statistical view); two are
 * equal when both parts are, so that sets of them hold each object once.
 */
public class WSADataObjectImpl implements WSADataObject {

	private final String objectSchema;

	private final String objectName;

	public WSADataObjectImpl(String objectSchema, String objectName) {
		this.objectSchema = objectSchema;
		this.objectName = objectName;
	}

	public String getObjectSchema() {
		return objectSchema;
	}

	public String getObjectName() {
		return objectName;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof WSADataObjectImpl)) return false;
		WSADataObjectImpl other = (WSADataObjectImpl) o;
		return java.util.Objects.equals(objectSchema, other.objectSchema)
				&& java.util.Objects.equals(objectName, other.objectName);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(objectSchema, objectName);
	}

	@Override
	public String toString() {
		return objectSchema + "." + objectName;
	}
}
