package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.sql.db2.iseries.DB2ParserISeries;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import lpg.runtime.IAst;

/**
 * Process-wide singleton. The table keys weakly on _query_expression nodes, so entries go away
 * once their trees are no longer reachable.
 */
public class ISeriesSQLStatementParentMap implements ISQLStatementParentMap 
{

	private Map<IAst, Boolean> hash;
	private static ISeriesSQLStatementParentMap myself = null;
	
	private ISeriesSQLStatementParentMap()
	{
		hash = Collections.synchronizedMap(new WeakHashMap<IAst, Boolean>());
	}
	
	public static synchronized ISeriesSQLStatementParentMap getInstance()
	{
		if (myself == null)
			myself = new ISeriesSQLStatementParentMap();
		return myself;
	}
	
	public boolean put(IAst node, boolean value) {
		IAst selectAncestor;
		// find the ancestor query expression of node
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
		/*
		 * find the ancestor query expression of the node passed in
		 */
		if (node == null)
			return null;
		
		// A _query_expression is its own ancestor here.
		if (node instanceof DB2ParserISeries._query_expression)
			return node;
		else
			return getAncestor(node.getParent());		
	}
	
	
	public IAst getNearestDislayedAncestor(IAst node){
		/*
		 * find the nearest displayed ancestor (i.e. an ancestor AST node that has a corresponding GUI node)
		 * The current displayable nodes are query_spec and select/insert/update/delete statements
		 */
		if (node == null)
			return null;
		else if (node instanceof DB2ParserISeries._query_specification
					&& this.get(node))
			return node;
		else if (isMainOutlineNode(node))
			return node;
		else
			return getNearestDislayedAncestor(node.getParent());
	}

	private boolean isMainOutlineNode(IAst node){
		// UNION bodies and WITH clauses are always outline nodes, as well as the statement kinds.
		if (node instanceof DB2ParserISeries._query_expression 
				|| node instanceof DB2ParserISeries._insert_statement
				|| node instanceof DB2ParserISeries._update_statement__searched
				|| node instanceof DB2ParserISeries._delete_statement__searched
				|| node instanceof DB2ParserISeries.QueryExpressionBodyUNION
				|| node instanceof DB2ParserISeries.WITH_Clause)
			return true;
		else
			return false;
	}
}
