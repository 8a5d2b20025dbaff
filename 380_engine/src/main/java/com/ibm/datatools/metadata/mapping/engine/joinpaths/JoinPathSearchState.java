package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.Heuristic;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.HeuristicSearch;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.State;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioEdge;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioGraph;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioVertex;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Search state for the JoinPathFinder.
 * Handles the expand and other operations for Search.
 *
 */
class JoinPathSearchState implements State, Heuristic
{
	/**
	 * Search state whose identity is its join path; successors extend the path by one schema-graph
	 * edge.
	 */
	private static final boolean debug = false;
	protected transient ClioGraph joinGraph;
	protected HeuristicSearch search;
	protected JoinPathFinderImpl finder;
	protected JoinPathImpl thePath;
	protected JoinTableImpl lastTable;
	protected OSet tablesToJoin;
    protected float cost;
    private JoinPathElement lastJPE;

    protected boolean useListTablesOnlyFlag = false;
    protected boolean useSelectedJoinPathFlag = false;

	
	public JoinPathSearchState(HeuristicSearch search,
			JoinPathFinder finder, 
			JoinPathImpl currentPath, 
			OSet joinTables)
	{
		this.search = search;
		this.finder = (JoinPathFinderImpl)finder;
		// Copies the set of tables to join so that each state holds its own; changeToCover later
		// replaces the reference.
		this.tablesToJoin = new OSet(joinTables);
		
		joinGraph = this.finder.getSchemaGraph();
		
		thePath = currentPath;
		
		useListTablesOnlyFlag = finder.getUseListTablesOnlyFlag();

		if (thePath.getJoinPathElements().size() ==0)
		{
			lastTable = null;
			lastJPE = null;
		}
		else
		{
			lastJPE = (JoinPathElement)((OSet)currentPath.getJoinPathElements()).lastElement();
		}
		
		// A state with an empty path never has computeCost run, so its cost stays 0.
		if (lastJPE != null)
			computeCost();
	}

	protected OSet getTablesToJoin()
	{
		return tablesToJoin;
	}
    
    public JoinPathImpl getJoinPath()
    {
        return thePath;
    }

    /**
     * <b>method from Search algorithm</b>
     */
	@Override
	public boolean isGoal() {
		if (thePath == null)
		{
			return false;
		}
        
		// a goal allows for extra tables to have appeared
		boolean pathCoversTablesToJoin =
		    tablesToJoin.isSubsetOf((OSet)thePath.getTables()); 
	    if (!pathCoversTablesToJoin)
	    {
	    	return false;
	    }
        return true;
	}

    public static int totalNumSuccessors;
    public static int successorsCalls;
   
    /**
     * This computes the successors of a state.
     *  
     * If the current path has no tables yet, it starts from the
     * first table to join.
     */
   @Override
   public Collection successors()
	{
		successorsCalls++;
		Vector succList = new Vector();
		OSet tbls = (OSet)thePath.getTables();

		if (tbls.size() != 0)
		{  
			// start at the end
			for (int i = tbls.size()-1; i >= 0; i--)
			{
				JoinTableImpl table = (JoinTableImpl)tbls.elementAt(i);
				successorHelper(succList, table);
			}
		}
		else
		{
			// An empty path starts from the first table to join; this throws if tablesToJoin is
			// empty.
			JoinTableImpl table = (JoinTableImpl)tablesToJoin.firstElement();
			successorHelper(succList, table);
		}
		
    	totalNumSuccessors += succList.size();
		return (Collection)succList;
	}
	
	/**
	 * Helps generate the successor states
	 * @param succList
	 * @param table
	 */

    protected void successorHelper(Vector succList, JoinTableImpl table)
	{
		ClioVertex vertex = table.getVertex();
		Set edges = vertex.allEdges(joinGraph);
		Iterator e = edges.iterator();
		while (e.hasNext()) {
		    ClioEdge edge = (ClioEdge)e.next();
		    ClioVertex endPoint = edge.otherSide(vertex);
		    JoinTable nextTbl = (JoinTable)endPoint.getUserObject();

			// With the list-tables-only flag set, edges to tables outside the join set are
			// skipped.
			if (useListTablesOnlyFlag && !tablesToJoin.contains(nextTbl))
				continue;

		    // never go to the same table twice
			if (thePath == null || (!thePath.getTables().contains(nextTbl) 
			        && !vertex.getUserObject().equals(nextTbl)) )
			{
	  	    	JoinPathImpl nextPath;
	            if (thePath != null)
	            	nextPath = new JoinPathImpl(thePath);
	            else
	            	nextPath = new JoinPathImpl();
		    	JoinPathElement jpe = (JoinPathElement)edge.getUserObject();
		    	nextPath.addElement(jpe);
	            
	            // skip paths the finder already holds as goals
	            if (finder.isInGoals(nextPath)) 
	            {
	            	continue;
	            }
	            JoinPathSearchState nextState = new JoinPathSearchState(search,
						finder, 
						nextPath,  
						tablesToJoin);
				succList.add(nextState);
			}
		}
	}
    
    
    

    /**
     * <b> method of Heuristic </b>
     */
    @Override
    public float getCost()
    {
    	return this.cost;
    }
    
	/**
	 * <b> method of operator </b>
	 */
	@Override
	public Object getOperator() {
		return lastJPE;
	}

	/**
	 * The history credit alters the cost for a successor.
	 */
	float getHistoryCredit(JoinPathElement dep)
	{
		return 1;
	}
    
    /**
     * Changes the tables this state needs to cover.
     */
    public void changeToCover(OSet toCover)
	{
    	tablesToJoin = toCover;
	}

    /**
     * Prints this state out as its join path.
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
    	return thePath.toString();
    }

    /**
     * Two states are the same when they have the same join path.
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object otherState)
    {
    	// The argument is cast without a type check, so comparing with anything other than a
    	// JoinPathSearchState throws ClassCastException.
    	JoinPathSearchState otherJP = (JoinPathSearchState)otherState;
    	if (otherJP.getJoinPath().equals(this.getJoinPath()))
    	{
    		return true;
    	}
    	return false;    	
    }

    /**
     * The cost of a state.  This invokes the getCost() method on the
     * last JoinPathElement and uses it as the cost for the Search Algorithm.
     */
    protected void computeCost()
    {
    	float credit = getHistoryCredit(lastJPE);
    	// Since getHistoryCredit always returns 1, the cost here is always the last element's own
    	// cost.
    	cost = (credit > 1) ? 0 : lastJPE.getCost();
    }

    /**
     * H is the cost heuristic that is used within the Search 
     * algorithm to estimate the distance to the goal.
     *
     */
    @Override
    public float h() 
    {  	
    	float h = 0;
    	
    	int count = 0;
		
		OSet tbls = (OSet)thePath.getTables();
		for (int i = 0; i < tbls.size(); i++)
		{
			JoinTable curTbl = (JoinTable)tbls.elementAt(i);
			if (tablesToJoin.containsMember(curTbl))
				count++;
		}
		
		// Fraction of the tables to join that are still missing; for example, 2 of 4 covered gives
		// 0.5. Dividing by an empty tablesToJoin gives NaN or infinity.
		h = 1 - ((float)count) / ((float)tablesToJoin.size());

    	return h;
    }
    
}
