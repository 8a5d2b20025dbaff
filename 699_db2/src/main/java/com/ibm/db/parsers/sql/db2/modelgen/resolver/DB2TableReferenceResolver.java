package com.ibm.db.parsers.sql.db2.modelgen.resolver;

import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;

/**
 * Resolves the table references of a DB2 query's model against the database model its
 * configuration gives (the served resolver: tables by schema, the default schema for unqualified
 * names, their columns).
 */
public class DB2TableReferenceResolver extends TableReferenceResolver {

	public DB2TableReferenceResolver() {
		super();
	}
}
