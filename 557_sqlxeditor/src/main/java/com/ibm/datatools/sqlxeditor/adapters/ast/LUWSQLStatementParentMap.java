package com.ibm.datatools.sqlxeditor.adapters.ast;

import java.util.Hashtable;

import lpg.runtime.IAst;

/**
 * Shared singleton whose getAncestor always returns null.
 */
public class LUWSQLStatementParentMap implements ISQLStatementParentMap 
{

	private Hashtable<IAst, Boolean> hash;
	private static LUWSQLStatementParentMap myself = null;
	
	private LUWSQLStatementParentMap()
	{
		hash = new Hashtable<IAst, Boolean>();
	}
	
	public static synchronized LUWSQLStatementParentMap getInstance()
	{
		if (myself == null)
			myself = new LUWSQLStatementParentMap();
		return myself;
	}
	
	public boolean put(IAst node, boolean value) {
		IAst selectAncestor;
		// find the ancestor statement of node
		selectAncestor = getAncestor(node);
		if (selectAncestor != null)
		{
			hash.put(selectAncestor, value);
			return true;
		}
		return false;
	}

	/*
	 * @param node SQL statement
	 */
	public Boolean get(IAst node) {
		/*
		 * traverse the parent nodes of the SQL statement to find the
		 * nearest ancestor that has value(boolean) registered
		 */
		if (node == null)
			return false;
		// For any non-null node this also ends up returning false, since no ancestor is ever
		// found.
		IAst selectAncestor = getAncestor(node);
		if (selectAncestor != null)
		{
			Boolean found = hash.get(selectAncestor); 
			if (found != null)
				return found;
			else
				return get(selectAncestor.getParent());
		}
		return false;
	}

	
	public IAst getAncestor(IAst node){
		return null;
	}
	
	
	public IAst getNearestDislayedAncestor(IAst node){
		return null;
	}

	private boolean isMainOutlineNode(IAst node){
		return false;
	}
}
