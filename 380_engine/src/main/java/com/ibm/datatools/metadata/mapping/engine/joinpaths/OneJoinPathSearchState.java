package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.HeuristicSearch;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

/**
 * A state of the one join path search: a partial path over the partition's tables.
 */
class OneJoinPathSearchState extends JoinPathSearchState
{
	public OneJoinPathSearchState(HeuristicSearch search, JoinPathFinder finder, JoinPathImpl currentPath, OSet joinTables)
	{
		super(search, finder, currentPath, joinTables);
	}
}
