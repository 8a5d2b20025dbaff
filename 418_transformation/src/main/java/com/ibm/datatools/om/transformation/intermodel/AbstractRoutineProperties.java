/*
 * Base class for intermediate routine descriptions. It records routine attributes such as
 * parameters, language, source and security in the shared properties map, each under its own
 * SQLObjectKeys entry. Each setter accepts any Object and overwrites an earlier value for its key.
 * Apart from getSource, these values are read back through the inherited get with the same key.
 */
package com.ibm.datatools.om.transformation.intermodel;

public abstract class AbstractRoutineProperties extends AbstractSQLObjectProperties {

	public void setComments(Object value) {
		properties.put(SQLObjectKeys.COMMENTS, value);
	}

	public void setCreationTS(Object value) {
		properties.put(SQLObjectKeys.CREATIONTS, value);
	}

	public void setDependencies(Object value) {
		properties.put(SQLObjectKeys.DEPENDENCIES, value);
	}

	public void setExternalName(Object value) {
		properties.put(SQLObjectKeys.EXTERNALNAME, value);
	}

	public void setInputParameters(Object value) {
		properties.put(SQLObjectKeys.INPUTPARAMETERS, value);
	}

	public void setLanguage(Object value) {
		properties.put(SQLObjectKeys.LANGUAGE, value);
	}

	public void setLastAlteredTS(Object value) {
		properties.put(SQLObjectKeys.LASTALTEREDTS, value);
	}

	public void setMaxResultSets(Object value) {
		properties.put(SQLObjectKeys.MAXRESULTSETS, value);
	}

	public void setOutputParameters(Object value) {
		properties.put(SQLObjectKeys.OUTPUTPARAMETERS, value);
	}

	public void setParameters(Object value) {
		properties.put(SQLObjectKeys.PARAMETERS, value);
	}

	public void setParameterStyle(Object value) {
		properties.put(SQLObjectKeys.PARAMETERSTYLE, value);
	}

	public void setResultSet(Object value) {
		properties.put(SQLObjectKeys.RESULTSET, value);
	}

	public void setSpecificName(Object value) {
		properties.put(SQLObjectKeys.SPECIFICNAME, value);
	}

	public void setSqlDataAccess(Object value) {
		properties.put(SQLObjectKeys.SQLDATAACCESS, value);
	}

	/**
	 * getSource casts whatever is stored here to RoutineSourceProperties, so a value of another
	 * type makes that getter throw ClassCastException; an unset source is returned as null.
	 */
	public void setSource(Object value) {
		properties.put(SQLObjectKeys.SOURCE, value);
	}

	public void setSecurity(Object value) {
		properties.put(SQLObjectKeys.SECURITY, value);
	}

	public RoutineSourceProperties getSource() {
		return (RoutineSourceProperties) properties.get(SQLObjectKeys.SOURCE);
	}

}
