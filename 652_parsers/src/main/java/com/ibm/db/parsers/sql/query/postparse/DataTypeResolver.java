package com.ibm.db.parsers.sql.query.postparse;

/**
 * Resolves the data types of the value expressions of a parsed query (the served resolver, under
 * this name).
 */
public class DataTypeResolver extends org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver {

	public DataTypeResolver() {
		super();
	}
}
