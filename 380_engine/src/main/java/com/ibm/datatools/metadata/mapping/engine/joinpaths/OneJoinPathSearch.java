package com.ibm.datatools.metadata.mapping.engine.joinpaths;

/**
 * The search of one join path over the tables of a partition (tables connected by keys).
 */
class OneJoinPathSearch extends JoinPathSearch
{
	public OneJoinPathSearch(OneJoinPathFinderImpl finder)
	{
		super(finder);
	}
}
