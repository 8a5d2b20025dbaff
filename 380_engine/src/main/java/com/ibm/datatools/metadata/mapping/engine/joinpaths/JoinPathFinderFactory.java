package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Makes the join path finders of the mapping engine: over a database, its tables joined by their
 * foreign keys, one join path for the tables in use.
 */
public class JoinPathFinderFactory
{
	public static JoinPathFinder createFinder(Database database)
	{
		return new OneJoinPathFinderImpl(database);
	}

	public static JoinPathFinder createFinder()
	{
		return new OneJoinPathFinderImpl();
	}
}
