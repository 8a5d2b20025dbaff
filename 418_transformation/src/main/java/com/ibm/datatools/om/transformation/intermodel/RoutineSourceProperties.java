package com.ibm.datatools.om.transformation.intermodel;

/**
 * The source of a routine in the intermediate model: its body and the language type of the body.
 */
public class RoutineSourceProperties extends AbstractSQLObjectProperties {

	public void setBody(Object value) {
		properties.put(SQLObjectKeys.BODY, value);
	}

	public String getBody() {
		return (String) properties.get(SQLObjectKeys.BODY);
	}

	public void setLanguageType(String value) {
		properties.put(SQLObjectKeys.LANGUAGE_TYPE, value);
	}

	public String getLanguageType() {
		return (String) properties.get(SQLObjectKeys.LANGUAGE_TYPE);
	}
}
