/*
 * Records the object a synonym refers to, stored untyped under the OBJECT key.
 */
package com.ibm.datatools.om.transformation.intermodel;

public class SynonymProperties extends AbstractSQLObjectProperties {

	public void setObject(Object value) {
		properties.put(SQLObjectKeys.OBJECT, value);
	}
}
