package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.HeuristicSearch;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioEdge;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioVertex;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * A state of the one join path search: a partial path over the partition's tables. Its
 * successors extend the path by one join to a table it does not hold yet; as only one path is
 * searched, there are no earlier goals to skip.
 */
class OneJoinPathSearchState extends JoinPathSearchState
{
	public OneJoinPathSearchState(HeuristicSearch search, JoinPathFinder finder, JoinPathImpl currentPath, OSet joinTables)
	{
		super(search, finder, currentPath, joinTables);
	}

	protected void successorHelper(Vector succList, JoinTableImpl table)
	{
		ClioVertex vertex = table.getVertex();
		Set edges = vertex.allEdges(joinGraph);
		for (Iterator e = edges.iterator(); e.hasNext();)
		{
			ClioEdge edge = (ClioEdge) e.next();
			JoinTable nextTbl = (JoinTable) edge.otherSide(vertex).getUserObject();
			if (useListTablesOnlyFlag && !tablesToJoin.contains(nextTbl))
				continue;
			if (thePath.getTables().contains(nextTbl) || vertex.getUserObject().equals(nextTbl))
				continue;
			JoinPathImpl nextPath = new JoinPathImpl(thePath);
			nextPath.addElement((JoinPathElement) edge.getUserObject());
			succList.add(new OneJoinPathSearchState(search, finder, nextPath, tablesToJoin));
		}
	}
}
