package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.sql.ids.InformixParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import lpg.runtime.IAst;

/**
 * IDS version implementation
 *
 */
public class IDSOutlineViewSQLItemAdapter implements IOutlineViewSQLItemAdapter {

	/**
	 * Constructor
	 */
	public IDSOutlineViewSQLItemAdapter() {
	}

	/**
	 * isMainOutlineNode(lpg.runtime.IAst) method tests a parsetree node for following
	 * categories of IdsSnytaxObjects:
	 * query_expr, 
	 * insert_stmt, 
	 * update_stmt, 
	 * delete_stmt,
	 * union_all0, 
	 * with_log_opt0
	 * @return true if the node is one if above listed categories, false otherwise
	 */
	public boolean isMainOutlineNode(IAst node){
		// This set differs from IDSSQLStatementParentMap.isMainOutlineNode, which uses select_stmt
		// and subquery_primaryList instead of query_expr, union_all0 and with_log_opt0.
		if ((node instanceof InformixParser.query_expr) ||
			(node instanceof InformixParser.insert_stmt) || 
			(node instanceof InformixParser.update_stmt) ||
			(node instanceof InformixParser.delete_stmt) ||
			(node instanceof InformixParser.union_all0) ||
			(node instanceof InformixParser.with_log_opt0))
			return true;
		else
			return false;
	}

	/**
	 * isQuery_specification(lpg.runtime.IAst) method tests a parsetree to check if it's a 
	 * IDS 'subquery_base' AstObject.
	 * @param node the node to test
	 * @return boolean
	 */
	public boolean isQuery_specification(IAst node) {
		if (node instanceof InformixParser.subquery_base)
			return true ;		
		else
			return false ;
	}
	
	/**
	 * isMainStatementNode(lpg.runtime.IAst) method tests a parsetree node for following
	 * categories of IdsSnytaxObjects: ONLY THE TOP LEVEL 
	 * select_stmt
	 * insert_stmt
	 * update_stmt
	 * delete_stmt
	 * 
	 * are allowed.
	 * @return true if the node is one of above listed categories, false otherwise
	 */
	public boolean isMainStatementNode(IAst node){

		if ((node instanceof InformixParser.select_stmt) || (node instanceof InformixParser.insert_stmt) ||
			(node instanceof InformixParser.update_stmt) || (node instanceof InformixParser.delete_stmt))
			return true;
		else
			return false;
	}

	/**
	 * getStatementList(lpg.runtime.IAst) method returns a flattened list of all main statements
	 * separated out of the IAst tree. The incoming parameter is the root node of the IAst tree.
	 * For IDS the root is a goal whose first child holds the top level statements.
	 * @return List a list of IAst
	 * @param root IAst the root node of the tree
	 */
	public List<IAst> getStatementList(IAst root){

		List<IAst> returnStatements = new ArrayList<IAst>();
		// Any root that is not a Goal yields an empty list.
		if (root instanceof InformixParser.Goal){
			List<?> childList = root.getChildren();
			// A Goal must have at least one child, or get(0) throws IndexOutOfBoundsException.
			// Only the children of that first child are taken as top level entries.
			Object childObj = childList.get(0);
			if ( childObj instanceof IAst ) {
				IAst	firstChild = (IAst) childObj;
				childList = firstChild.getChildren();	//just the top level rules
				
				Iterator<?> iter = childList.iterator();
				while ( iter.hasNext() ) {
					childObj = iter.next();
					if ( childObj instanceof IAst ) {
						IAst ast = (IAst) childObj;
						// Each top level entry contributes at most one statement, found by
						// following first children. Entries with no statement below them are
						// dropped.
						IAst statementNode = removeNonSQLNodeFromStatementType(ast);
					    if ( statementNode != null ) {
					    	returnStatements.add(statementNode);
					    }
					}	
				}
			}
		}
		
		return returnStatements;
	}

	/**
	 * hasChildren(lpg.runtime.IAst) method tests if the given node in an IAstObject has children
	 * any subspecies under that IAstObject. True if it has children false otherwise.
	 * This method tests only for suitable SQLChildNodes
	 * so that only parents with certain suitable childen
	 * are provided an expandable node
	 * 
	 * @return boolean true if given node has children
	 * @param node IAst the node under investigation
	 */
	public boolean hasChildren(IAst node) {
		// A null node has no children. Each immediate child is tested with a full search of its
		// subtree, and the first hit ends the loop.
		if (node == null)
			return false;
		boolean isSubSelect = false;
		List<?> childList = node.getChildren();
		Iterator<?> iter = childList.iterator();
		while ( iter.hasNext() ) {	
			Object childObj = iter.next();
			if ( childObj instanceof IAst ) {
				IAst ast = (IAst) childObj;
				// Besides testing, this records any union it finds in the shared
				// IDSSQLStatementParentMap. It is the only writer in this class, and getChildren
				// lists subquery_base nodes only if such a record exists. So hasChildren must run
				// for a node before its subquery_base children can appear.
				isSubSelect = hasSuitableSQLChildNode(ast);
				if ( isSubSelect ) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * getChildren(lpg.runtime.IAst) method returns a list of children given an IAst node.
	 * Method returns an empty List if there are no children. It also filters differnt non-SQL paerse tree
	 * nodes.
	 * @return List list of IAstObjects (children of the parameter node)
	 * @param node 	Ast  	the parent node
	 */
	public List<IAst> getChildren(IAst node) {

		List<IAst> returnNodes = new ArrayList<IAst>();
		if (node != null) {
			List<?> childList = node.getChildren();
			Iterator<?> iter = childList.iterator();
			while ( iter.hasNext() ) {
				Object childObj = iter.next();
				if ( childObj instanceof IAst ) {
					IAst ast = (IAst) childObj;
					// Each direct child is replaced by the first union or mapped subquery_base
					// found at or below it. Children with neither are dropped.
					IAst statementNode = removeNonSQLNodeFromChildrenList(ast);
					if ( statementNode != null ) {
						returnNodes.add(statementNode);
					}
				}
			} // while
		}
		
		return returnNodes;
	}

	/**
	 * Searches the given node and its descendants for the first subselect node.
	 * It returns that node if one is found, otherwise null.
	 * @param parent Syntax 	the node to search from
	 */
	private IAst removeNonSQLNodeFromChildrenList(IAst parent){
		
		if (parent == null)
			return null;
		
		boolean keepSearching = true;
		IAst searchNode = parent;
		// Iterative depth-first search. Children are pushed in order and popped LIFO, so the last
		// child's subtree is searched first. Nodes below a match are never visited.
		Stack<IAst> stack = new Stack<IAst>(); 
		while (keepSearching) {
			if (isSubSelectNode(searchNode)) {
				return searchNode;
			}
			else {
				List<?> childList = searchNode.getChildren();
				Iterator<?> iter = childList.iterator();
				while ( iter.hasNext() ) {	
					Object childObj = iter.next();
					if ( childObj instanceof IAst ) {
						stack.push((IAst)childObj) ;
					}
				}
			}
			if (!stack.isEmpty())
				searchNode = (IAst) stack.pop();
			else
				keepSearching = false;
		}
		
		return null;
	}
	
	/** Tests if the given node or one of its descendants is a UNION
	 * or a subquery_base whose select has a displayed UNION parent.
	 * A found UNION is recorded in the IDSSQLStatementParentMap.
	 * @param node Ast the parent that we're actually adding more subnodes to
	 * @return boolean true if the given parent has children that will provide
	 * an expandable node in the outline view
	 */
	private boolean hasSuitableSQLChildNode(IAst node) {
		if (node == null)
			return false;
		Stack<IAst> stack = new Stack<IAst>(); 
		boolean keepSearching = true;
		IAst searchNode = node;
		while (keepSearching) {
			if (isUnion(searchNode)) {
				// This stores true against the nearest select_stmt at or above the union, not
				// against the union itself, and stores nothing if there is none. Only the first
				// union the search reaches is recorded.
				IDSSQLStatementParentMap.getInstance().put(searchNode, true);
				return true;
			}
			else if (hasUNIONAncestor(searchNode)) {
				return true;
			}
			else {
				List<?> list = searchNode.getChildren();
				Iterator<?> iter = list.iterator();
				while ( iter.hasNext() ) {	
					Object childObj = iter.next();
					if ( childObj instanceof IAst ) {
						stack.push((IAst)childObj) ;
					}
				}
			}
			//now, get a new searchNode from stack of children
			if (!stack.isEmpty())
				searchNode = (IAst) stack.pop();
			else
				keepSearching = false;
		} // end while loop for non-zero hits
		
		return false;
	
	}

	/** 
	 * Tests if the given parent node is a subquery_primaryList with at least
	 * two subquery_base children, i.e. a union
	 * @param parent IAst the parent that we're actually adding more subnodes to
	 * @return boolean true if the given parent is a union 
	 */
	private boolean isUnion(IAst parent) {
		if (parent instanceof InformixParser.subquery_primaryList){
			List<?> list = parent.getChildren();
			boolean foundOne = false;
			// Example: children [subquery_base, subquery_base] give true. A list with one child,
			// or with only one subquery_base among several children, gives false.
			if (list != null && list.size() > 1){	//if it has only one subselect, don't display an expandable node
				for (int i=0; i < list.size(); i++) {
					Object child = list.get(i);
					if (child instanceof InformixParser.subquery_base){
						if (foundOne == true)
							return true;
						else
							foundOne = true;
					}
				}
				return false;
			}
			else
				return false;
		}
		else
			return false;
	}

	/**
	 * Returns the given node if it is a main statement node, otherwise
	 * searches down through the first IAst child of each node for one.
	 * If none is found it returns null.
	 * @param parent Syntax 	the node to start the search from
	 */
	private IAst removeNonSQLNodeFromStatementType(IAst parent){
		
		if (parent == null)
			return null;
			
		if (isMainStatementNode(parent)){
			return parent;
		}
		else {
			List<?> childList = parent.getChildren();
			Iterator<?> iter = childList.iterator();
			while ( iter.hasNext() ) {
				Object childObj = iter.next();
				if ( childObj instanceof IAst ) {
					IAst ast = (IAst) childObj;
					// Only the first IAst child is followed at each level. Later siblings are
					// never searched, even when that branch holds no statement.
					return removeNonSQLNodeFromStatementType(ast);
				}
			}
		}
			
		return null;
	}

	/**
	 * Tests a IAst node to determine if it is a subselect.
	 * A child is considered a subselect if:
	 * 1. it is a union OR 
	 * 2. it is a subquery_base whose select has a displayed UNION parent
	 * @param node IAst the Ast node that we're testing to check if it's a subselect
	 * @return boolean true if node is a subselect child node
	 *
	 */
	private boolean isSubSelectNode(IAst node){
		if (isUnion(node)){
			return true;
		}
		else if (hasUNIONAncestor(node)) {
			return true;
		}
		else
			return false;
	}

	/** Tests if the given node is a subquery_base whose select
	 * is mapped as having a UNION parent that is displayed
	 * in the outline view
	 *
	 * @param node  IAst that we're actually adding more subnodes to
	 * @return boolean true if the given node is part of a displayed union
	 */
	private boolean hasUNIONAncestor(IAst node) {
		if (node instanceof InformixParser.subquery_base) {
			// The map resolves the node through its select_stmt ancestors, so this is true when an
			// enclosing select was recorded for a union. get returns false, not null, when nothing
			// is mapped.
			if (IDSSQLStatementParentMap.getInstance().get(node)) {
				return true;
			}
		}
		return false;
	}

	
	
}
