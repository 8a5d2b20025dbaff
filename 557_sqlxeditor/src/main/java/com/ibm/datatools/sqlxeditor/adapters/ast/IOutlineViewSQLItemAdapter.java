package com.ibm.datatools.sqlxeditor.adapters.ast;

import java.util.List;

import lpg.runtime.IAst;

/**
 * Interface to be implemented by database specific outline view item adapters.
 *
 */
public interface IOutlineViewSQLItemAdapter {
	/**
	 * Determine if the passed in AST is a query specification node
	 * @param node the node to test
	 * @return true if the node is a query specification
	 */
	boolean isQuery_specification(IAst node);

	/**
	 * Test if this node is a main outline node for this outline database type
	 * @param node to test for main outline node type
	 * @return true if the node is a main outline node
	 */
	boolean isMainOutlineNode(IAst node);
	
	/**
	 * Test if this node is a Main Statement node for this outline database type
	 * @param node to test for main statement node type
	 * @return true if the node is a main statement node
	 */
	boolean isMainStatementNode(IAst node);
	
	/**
	 * Returns the list of this nodes statements as type specific statements.
	 * @param node root node to list
	 * @return the list of statements of this node, or an empty List if there are none.
	 */
	List<IAst> getStatementList(IAst node);

	/**
	 * Return whether this node has children
	 * @param node to check for children
	 * @return true if the node has children
	 */
	boolean hasChildren(IAst node);

	/**
	 * Return a list of Ast children of this node
	 * @param node to get children from
	 * @return the list of children of this node, or an empty List if there are none.
	 */
	List<IAst> getChildren(IAst node);

}
