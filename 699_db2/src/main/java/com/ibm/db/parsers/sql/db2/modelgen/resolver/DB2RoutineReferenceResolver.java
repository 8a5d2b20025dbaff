package com.ibm.db.parsers.sql.db2.modelgen.resolver;

import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.RoutineReferenceResolver;

/**
 * Resolves the function and procedure references of a DB2 query's model against the routines of
 * the database model its configuration gives (the served resolver).
 */
public class DB2RoutineReferenceResolver extends RoutineReferenceResolver {

	public DB2RoutineReferenceResolver() {
		super();
	}
}
