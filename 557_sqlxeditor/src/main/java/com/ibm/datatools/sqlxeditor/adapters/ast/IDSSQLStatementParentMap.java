package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.sql.ids.InformixParser;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import lpg.runtime.IAst;

/**
 * One shared instance per process. The table keys weakly on the statement nodes, so entries go
 * away once their trees are no longer reachable.
 */
public class IDSSQLStatementParentMap implements ISQLStatementParentMap 
{

	private Map<IAst, Boolean> hash;
	private static IDSSQLStatementParentMap myself = null;
	
	private IDSSQLStatementParentMap()
	{
		hash = Collections.synchronizedMap(new WeakHashMap<IAst, Boolean>());
	}
	
	public static synchronized IDSSQLStatementParentMap getInstance()
	{
		if (myself == null)
			myself = new IDSSQLStatementParentMap();
		return myself;
	}
	
	public boolean put(IAst node, boolean value) 
	{
		IAst selectAncestor;
		// find the ancestor select_stmt of node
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
	public Boolean get(IAst node) 
	{
		/*
		 * traverse the parent nodes of the SQL statement to find the
		 * nearest ancestor that has value(boolean) registered
		 */
		if (node == null)
			return false;
		IAst selectAncestor = getAncestor(node);
		if (selectAncestor != null)
		{
			// If the nearest select has no entry, the search resumes above it, so a flag set on an
			// outer select also applies to selects nested inside it.
			Boolean found = hash.get(selectAncestor); 
			if (found != null)
				return found;
			else
				return get(selectAncestor.getParent());
		}
		return false;
	}

	
	public IAst getAncestor(IAst node)
	{
		/*
		 * find the ancestor select_stmt of the node passed in
		 */
		if (node == null)
			return null;
		
		// Returns the node itself when it is already a select_stmt. Recursion depth equals the
		// node's depth in the tree.
		if (node instanceof InformixParser.select_stmt)
			return node;
		else
			return getAncestor(node.getParent());		
	}
	
	
	public IAst getNearestDislayedAncestor(IAst node)
	{
		/*
		 * find the nearest displayed ancestor (i.e. an ancestor AST node that has a corresponding GUI node)
		 * The current displayable nodes are subquery_base, subquery_primaryList and select/insert/update/delete statements
		 */
		if (node == null)
			return null;
		else if (node instanceof InformixParser.subquery_base && this.get(node))
			return node;
		else if (isMainOutlineNode(node))
			return node;
		else
			return getNearestDislayedAncestor(node.getParent());
	}

	private boolean isMainOutlineNode(IAst node)
	{
		if (node instanceof InformixParser.select_stmt 
				|| node instanceof InformixParser.insert_stmt
				|| node instanceof InformixParser.update_stmt
				|| node instanceof InformixParser.delete_stmt
				|| node instanceof InformixParser.subquery_primaryList)
			return true;
		else
			return false;
	}
}
