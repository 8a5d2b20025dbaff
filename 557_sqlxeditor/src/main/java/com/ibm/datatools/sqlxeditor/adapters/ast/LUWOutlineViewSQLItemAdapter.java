package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.db.parsers.sql.db2.luw.DB2ParserLUW;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import lpg.runtime.IAst;

/**
 * Used by the Outline View for the SQL Query Editor in order to 
 * determine if a particular node is an outline node.
 *
 */
public class LUWOutlineViewSQLItemAdapter implements IOutlineViewSQLItemAdapter {

	/**
	 * This is set once any WITH or UNION is found by hasSuitableSQLChildNode and is never reset in
	 * this class. While it is set, hasSELECTAncestor checks the shared parent map first.
	 */
	private boolean withOrUnionStatement = false;
	
	/**
	 * Check if <code>node</code> represents a query specification
	 * 
	 * @param node
	 * @return true if <code>node</code> represents a query specification
	 */
	public boolean isQuery_specification(IAst node) {
		if (node instanceof DB2ParserLUW._query_specification) {
			return true;		   
		}
		else
			return false;
	}

	
	/**
	 * Determine whether <code>node</code> is an SQL statement node.
	 * 
	 * @param node
	 * @return true if <code>node</code> is an SQL statement node
	 */
	public boolean isMainStatementNode(IAst node) {
		return SQLXUtility.isMainStatementNode(node);
	}


	/**
	 * Determine whether <code>node</code> should show up as a node in 
	 * the tree for the Outline View.
	 * 
	 * @param node
	 * @return true if <code>node</code> should be a node in the outline view
	 */
	public boolean isMainOutlineNode(IAst node) {
		return SQLXUtility.isMainOutlineNode(node);
	}

	
	/**
	 * Get the root statement nodes from 'root'  If any of the node's children are
	 * SQL Statements, then those are the object's statement nodes.
	 * 
	 * @param root
	 * @return a list of the statement nodes, if any exist
	 */
	public List<IAst> getStatementList(IAst root) {

		List<IAst> returnStatements = new ArrayList<IAst>();        

		// Only a Goal root yields statements, and any other root gives an empty list. The Goal
		// must have at least one child, or get(0) throws IndexOutOfBoundsException.
		if( root instanceof DB2ParserLUW.Goal) {
			List<?> childList = root.getChildren();
			Object obj = childList.get(0);

			if( obj instanceof IAst) {
				IAst firstChild = (IAst) obj;
				// Statements are taken from the children of the Goal's first child, not from the
				// Goal's own children.
				childList = firstChild.getChildren();
				Iterator<?> iter = childList.iterator();

				while ( iter.hasNext()) {

					obj = iter.next();

					IAst statementNode = null;        			

					if (obj instanceof IAst) {
						IAst node = (IAst) obj;
						statementNode = removeNonSQLNodeFromStatementType( node );
						if (statementNode != null) {
							returnStatements.add(statementNode);
						}
					}
				}
				return returnStatements;
			}
		}

		return returnStatements;
	}    


	/**
	 * Remove the non-SQL Nodes from <code>parent</code> and return the first node encountered 
	 * that is an SQL Statement.
	 *    
	 * @param parent
	 * @return the first node encountered that is an SQL Statement.
	 */
	private IAst removeNonSQLNodeFromStatementType( IAst parent) {

		if( parent == null) return null;

		if( isMainStatementNode( parent) == true) {
			return parent;
		}

		List<?> childList = parent.getChildren();
		Iterator<?> iter = childList.iterator();

		Object childObj;
		IAst ast;

		while (iter.hasNext()) {

			childObj = iter.next();

			if (childObj instanceof IAst) {
				ast = (IAst) childObj;			

				// Only the first IAst child is followed, and later siblings are never examined.
				return removeNonSQLNodeFromStatementType( ast);
			}
		}

		return null;
	}


	/**
	 * Determine whether <code>node</code> has a suitable select statement as a descendant 
	 * in the AST.  For example, prune out intermediate expressions, possibly expanding into a 
	 * subselect or a union node if one exists.
	 * 
	 * @param node
	 * @return true if there is a suitable node as a descendant of <code>node</code>
	 */

	public boolean hasChildren(IAst node) {

		if( node == null) return false;

		List<?> list = node.getChildren();
		IAst ast;
		
		Iterator<?> iter = list.iterator();

		Object childObj;
		while (iter.hasNext()) {

			childObj = iter.next();

			if (childObj instanceof IAst) {
				ast = (IAst) childObj;			

				// This returns on the first child with a suitable descendant. Later children are
				// not searched, so any WITH or UNION under them is not recorded yet.
				if (hasSuitableSQLChildNode( ast) == true) {
					return true;
				}
			}
		}

		return false;
	}


	/**
	 * Get the list of children for this node, pruned according to the node search rules
	 *  
	 * @param node
	 * @return a list of nodes that are the children of the search node
	 */
	public List<IAst> getChildren(IAst node) {

		List<IAst> returnNodes = new ArrayList<IAst>();

		if (node != null) {

			List<?> childList = node.getChildren();
			Iterator<?> iter = childList.iterator();

			while (iter.hasNext()) {

				Object childObj = iter.next();

				if (childObj instanceof IAst) {
					IAst ast = (IAst) childObj;

					// Each direct child adds at most the first sub-select found in its subtree.
					// Children without one are skipped.
					IAst statementNode = removeNonSQLNodeFromChildrenList(ast);

					if (statementNode != null) {
						returnNodes.add(statementNode);
					}
				}
			}

			return returnNodes;
		}

		return returnNodes;
	}


	/**
	 * Determine whether <code>node</code> has a query specification, a WITH clause, a UNION
	 * or an XQuery function as a descendant in the AST.
	 * 
	 * @param node
	 * @return true if there is a suitable node as a descendant of <code>node</code>
	 */
	private boolean hasSuitableSQLChildNode(IAst node) {

		if( node == null) return false;

		// This is an iterative depth-first search. Children are pushed in order, so the last child
		// is popped and searched first.
		Stack<IAst> stack = new Stack<IAst>();

		boolean keepSearching = true;

		IAst searchNode = node;

		while (keepSearching) {

			if( searchNode instanceof DB2ParserLUW.WITH_Clause ||
			searchNode instanceof DB2ParserLUW.QueryExpressionBodyUNION) {
				// Side effect: the enclosing _query_expression is flagged in the shared map. Its
				// _query_specification descendants then stop counting as having a SELECT ancestor.
				withOrUnionStatement = true;
				LUWSQLStatementParentMap.getInstance().put(searchNode, true);
				return true;
			}

			// XQuery functions count as suitable, with no ancestor check and no map entry.
			if( searchNode instanceof DB2ParserLUW.XQueryFunction) {

				return true;
			}

			// A _query_specification only counts when no unflagged _query_expression sits above
			// it.
			if (searchNode instanceof DB2ParserLUW._query_specification && !hasSELECTAncestor( searchNode)) {

				return true;
			}

			List<?> childList = searchNode.getChildren();
			Iterator<?> iter = childList.iterator();

			// put the currently found node's children in the stack
			//
			while (iter.hasNext()) {

				Object childObj = iter.next();

				if (childObj instanceof IAst) {
					IAst ast = (IAst) childObj;			

					stack.push( ast);
				}
			}		

			// check if we are done 
			if (!stack.isEmpty()) {
				searchNode = stack.pop();
			}
			else {
				keepSearching = false;
			}
		}

		return false;
	}


	/**
	 * Determine whether <code>node</code> has a Select statement as one of its ancestors. 
	 * 
	 * NOTE: It makes no difference how far back in the ancestor chain the Select is found.
	 * This method simply returns 'true' if Select is found anywhere, otherwise it returns 
	 * 'false'.
	 * 
	 * @param node
	 * @return true if <code>node</code> has an ancestor that is a query expression
	 */    
	private boolean hasSELECTAncestor( IAst node) {

		if (node == null) return false;

		// The map lookup runs only after this adapter has seen a WITH or UNION. get returns false
		// when nothing flagged lies above the node.
		if (withOrUnionStatement == true) {
			if( LUWSQLStatementParentMap.getInstance().get(node) == true) {
				return false;
			}
		}

		// WITH and UNION stop the climb with false. A query specification below one of them is
		// therefore a sub-select candidate.
		if (node instanceof DB2ParserLUW.QueryExpressionBodyUNION ||
				node instanceof DB2ParserLUW.WITH_Clause ) {
			return false;
		}

		if( node instanceof DB2ParserLUW._query_expression) {
			return true;
		}

		return hasSELECTAncestor( node.getParent());
	}	



	/**
	 * Remove the non-SQL Nodes from <code>parent</code> and return the first node encountered 
	 * that is a sub-select node.
	 * 
	 * @param parent
	 * @return the first sub-select node encountered 
	 */
	private IAst removeNonSQLNodeFromChildrenList(IAst parent) {

		if( parent == null) return null;

		Stack<IAst> stack = new Stack<IAst>();

		boolean keepSearching = true;

		IAst searchNode = parent;

		while (keepSearching) {

			// The search stops at the first sub-select, and its descendants are not searched here.
			if( isSubSelectNode( searchNode) == true) {

				return searchNode;
			}

			List<?> childList = searchNode.getChildren();
			Iterator<?> iter = childList.iterator();

			// put the currently found node's children in the stack
			//
			while (iter.hasNext()) {

				Object childObj = iter.next();

				if (childObj instanceof IAst) {
					IAst ast = (IAst) childObj;

					stack.push( ast);
				}
			}		

			// check if we are done 
			if (!stack.isEmpty()) {
				searchNode = stack.pop();
			}
			else {
				keepSearching = false;
			}

		}


		return null;
	}


	/**
	 * Check if <code>node</code> represents the kind of node that would represent a sub-select 
	 * outline node 
	 * 
	 * @param node
	 * @return true if <code>node</code> represents a sub-select node, false otherwise
	 */
	private boolean isSubSelectNode( IAst node) {
		// These three types must match the ones hasSuitableSQLChildNode accepts, or hasChildren
		// and getChildren disagree.
		if( node instanceof DB2ParserLUW.QueryExpressionBodyUNION || 
				node instanceof DB2ParserLUW.WITH_Clause ||
				node instanceof DB2ParserLUW.XQueryFunction) {
			return true;
		}

		if( node instanceof DB2ParserLUW._query_specification) {
			return !hasSELECTAncestor( node);
		}

		return false;
	}

}
