package com.ibm.db.parsers.sql.db2.luw.modelgen;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import com.ibm.db.parsers.sql.db2.modelgen.DB2Modelgen;
import com.ibm.db.parsers.util.ParserManager;

/**
 * The model generator of DB2 for Linux, UNIX and Windows queries (SELECT, INSERT, UPDATE, DELETE,
 * MERGE, VALUES): each gives its query model; other statements give none.
 */
public class DB2LUWModelgenDML extends DB2Modelgen {

	public Object generate(Object statement, ParserManager parserManager) {
		if (!(statement instanceof QueryStatement)) {
			return null;
		}
		addModelElements((QueryStatement) statement);
		return statement;
	}
}
