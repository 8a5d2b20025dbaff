package com.ibm.datatools.routines.dbservices.profiling.util;

/**
 * A routine the event monitor watches, as DbAccess.getProceduresMonitored lists it: its schema,
 * specific name, module (null outside a module), language and SQL dialect.
 */
public class SourceReference {
	public String schema;
	public String specificName;
	public String moduleName;
	public String language;
	public String dialect;
}
