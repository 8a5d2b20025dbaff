package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.HeuristicSearch;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.SearchNode;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.State;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.Vector;

/**
 * Heuristic search over join paths.
 *
 */
class JoinPathSearch extends HeuristicSearch
{
    /**
     * Search that records accepted states so that none is expanded twice.
     */
    static final boolean debug = false;
    
	OSet joinPaths;
	/**
	 * The states that have already been accepted by the search.
	 */
	Vector CLOSED = new Vector();
	JoinPathFinderImpl finder;
	
	/**
	 * A static counter shared by all searches and never reset here, unlike CLOSED.size(), which is
	 * per instance.
	 */
	public static int CLOSED_size = 0;
	public JoinPathSearch(JoinPathFinder finder)
	{
		this.finder = (JoinPathFinderImpl)finder;
	}

    @Override
    public boolean acceptNode(SearchNode node)
    {
        return addToClose(node);
    }


	/**
	 * Rejects states that have been visited before, cutting down
	 * the number of states explored and detecting cycles.
	 */
	protected boolean addToClose(SearchNode expandNode)
	{
		State state = expandNode.getState();
		
		// algorithm can never visit the same state twice
		if (CLOSED.contains(state))
			return false;
		
		CLOSED.add(state);
		CLOSED_size++;
		return true;
	}
	protected Vector getCLOSEList()
	{
		return CLOSED;
	}
	
	public int getCLOSEDsize()
	{
		return CLOSED.size();
	}
	public int getOPENsize()
	{
		return Q.size();
	}

}
