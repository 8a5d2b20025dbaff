package com.ibm.datatools.metadata.mapping.engine.joinpaths.search;

/**
 * Represents a single node in a search tree
 */
public class HeuristicSearchNode extends SearchNode
{
	protected float h;
	
	/**
	 * Constructor
	 */
	public HeuristicSearchNode(State startState)
	{
		this(startState, null, null);
	}

 	/**
 	 * Constructor
 	 * @param parent Search node denoting the parent state
 	 */
	public HeuristicSearchNode(State state, SearchNode parent, Object op)
	{
		super(state, parent, op);
		// The state must implement Heuristic or the cast throws; h is read once here and only
		// refreshed by computeH.
		h = ((Heuristic)state).h();
	}
	
	protected void computeH()
	{
		h = ((Heuristic)state).h();
	}
	
	public float getH()
	{
		return h;
	}
	
	public float getF()
	{
		// F is the cost so far plus the estimate, e.g. pathCost 5 and h 2 give F 7.
		return pathCost+h;
	}
	
	public String toString()
	{
		return new String(super.toString()+":F="+getF());
	}

 	/** 
	 * Generates successor search node
	 */
	protected SearchNode generateNode(State state)
	{
		// The child takes its operator from the state itself and its cost from this node through
		// the superclass.
		return new HeuristicSearchNode(state, this, state.getOperator());
	}
}
