/*
 * Decides which parse tree nodes appear in the SQL outline and what their children are.
 * getStatementList goes from a Goal root down to its statements and keeps only select, insert,
 * update and delete statements. hasChildren and getChildren then search each child's subtree
 * depth-first for a UNION, WITH or XQuery function node, or for a query specification with no
 * enclosing query expression. hasSuitableSQLChildNode records each WITH or UNION node it finds in
 * ZSeriesSQLStatementParentMap and sets withOrUnionStatement, and hasSELECTAncestor reads both.
 * Calling hasChildren can therefore change what a later getChildren returns.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import lpg.runtime.IAst;

public class ZSeriesOutlineViewSQLItemAdapter implements IOutlineViewSQLItemAdapter {

	/**
	 * Set to true only in hasSuitableSQLChildNode and never reset here. While it is true,
	 * hasSELECTAncestor consults the parent map first.
	 */
	private boolean withOrUnionStatement;

	/**
	 * Unlike isMainStatementNode, this also accepts UNION and WITH nodes.
	 */
	public boolean isMainOutlineNode(IAst node) {
         
	    if ((node instanceof DB2ParserZSeries._query_expression) || 
	            (node instanceof DB2ParserZSeries._insert_statement)||
	            (node instanceof DB2ParserZSeries._update_statement__searched) || 
	            (node instanceof DB2ParserZSeries._delete_statement__searched) || 
	            (node instanceof DB2ParserZSeries.QueryExpressionBodyUNION) || 
				(node instanceof DB2ParserZSeries.WITH_Clause)) {
			return true;
		}else 
			return false;
	}
	
	public boolean isQuery_specification(IAst node) {
		if (node instanceof DB2ParserZSeries._query_specification) {
			return true;
		}
		return false;
	}


	public boolean isMainStatementNode(IAst node) {
		if ((node instanceof DB2ParserZSeries._query_expression) || 
				(node instanceof DB2ParserZSeries._insert_statement)||
				(node instanceof DB2ParserZSeries._update_statement__searched) || 
				(node instanceof DB2ParserZSeries._delete_statement__searched)) {
			return true;
		} else {
			return false;
		}
	}

	public List<IAst> getStatementList(IAst root) {
		
		List<IAst> returnStatements = new ArrayList<IAst>();

		// Statements sit two levels down: the root's first child holds the list of statements.
		// Each entry is reduced to its first main statement node, or dropped if it has none.
		if(root instanceof DB2ParserZSeries.Goal){
			
			List<?> childList = root.getChildren();
		
			Object childObj = childList.get(0);
			if(childObj instanceof IAst){
				
				IAst firstChild = (IAst) childObj;
		    	childList = firstChild.getChildren();

		    	for (Iterator<?> iter = childList.iterator();iter.hasNext();) {
					childObj =  iter.next();
					if (childObj instanceof IAst) {
						IAst ast = (IAst)childObj;
						
						//remove SQL node unsupported on outline tree, such as ALTER, CALL
						IAst statementNode = removeNonSQLNodeFromStatementType(ast);
						if( statementNode != null){
							returnStatements.add(statementNode);
						}
						
					}
				}
		    	return returnStatements;
			}
		}else{

			// A V9 Goal is recognised by splitting its class name at '$'. For example,
			// DB2ParserZSeriesV9$Goal gives the outer parser class name and the inner class name
			// Goal, and both parts must match.
			String zParser = "com.ibm.db.parsers.sql.db2.zseries.v9.DB2ParserZSeriesV9";
			String z_class_string = "Goal";
			
			//Get the class name of the incoming object
			String className = ((IAst) root).getClass().getName();
			
			//Break it out into parser and class file
			int indexOfAt = className.indexOf("$");
			String tmp_zParser, tmp_z_class;
			// A name without '$' (index 0 or -1) is not treated as an inner parser class, so the
			// empty list is returned.
			if(indexOfAt > 0) {
				tmp_zParser = className.substring(0, indexOfAt);
				tmp_z_class = className.substring(indexOfAt+1, className.length());
			} else {
				//error!
				return returnStatements; 
			}
			
			//Compare the z parser names
			if((tmp_zParser.compareTo(zParser) == 0) && (tmp_z_class.compareTo(z_class_string) == 0)){
				List<?> childList = root.getChildren();
				
				Object childObj = childList.get(0);
				if(childObj != null && childObj instanceof IAst){
					
					IAst firstChild = (IAst) childObj;
			    	childList = firstChild.getChildren();
			    	
			    	if(childList == null){
			    		return returnStatements; 
			    	}
	
			    	for (Iterator<?> iter = childList.iterator();iter.hasNext();) {
						childObj =  iter.next();
						if (childObj instanceof IAst) {
							IAst ast = (IAst)childObj;
							
							//remove SQL node unsupported on outline tree, such as ALTER, CALL
							IAst statementNode = removeNonSQLNodeFromZStatementType(ast);
							if( statementNode != null){
								returnStatements.add(statementNode);
							}
							
						}
					}
			    	return returnStatements;
				}
			}
		}
		
		//not filling in the outline
		return returnStatements;
	}
	
	/**
	 * Returns true as soon as any direct child's subtree holds a suitable node. As a side effect,
	 * the search may record WITH or UNION nodes in the parent map.
	 */
	public boolean hasChildren(IAst node){
		if (node == null){
			return false;
		}	
		    	
    	List<?> childList = node.getChildren();
    	for (Iterator<?> iter = childList.iterator(); iter.hasNext();) {
    		Object 	childObj =  iter.next();
				if (childObj instanceof IAst) {
					IAst ast = (IAst)childObj;
					if(hasSuitableSQLChildNode(ast)){
						return true;
					}
				}
		} 
		return false;
	}
	
	public List<IAst> getChildren(IAst node){
		
		List<IAst> returnNodes = new ArrayList<IAst>();
		if(node != null) {
			List<?> childList = node.getChildren();
	    	for (Iterator<?> iter = childList.iterator(); iter.hasNext();) {
	    		Object 	childObj =  iter.next();
					if (childObj instanceof IAst) {
						IAst ast = (IAst)childObj;
						
						// Each direct child is replaced by at most one node: the first sub-select
						// found in its subtree. A child whose subtree has no sub-select is left
						// out.
						IAst statementNode = removeNonSQLNodeFromChildrenList(ast);
						
						if( statementNode != null){
							returnNodes.add(statementNode);
						}
						
					}
			} 
		}
		
		return returnNodes;
	}
	

	private IAst removeNonSQLNodeFromChildrenList(IAst parent) {
		if (parent == null){
    		return null;
    	}
    	
    	// Depth-first search with one explicit stack. Children are pushed in order, so the last
    	// child is popped and searched first, and siblings of earlier levels wait on the same
    	// stack.
    	Stack<IAst> stack = new Stack<IAst>();
    	boolean keepSearching = true;
    	IAst searchNode = parent;
    	
    	while(keepSearching)
    	{
    		if(isSubSelectNode(searchNode)){
        		return searchNode;
        	}
	    	List<?> childList = searchNode.getChildren();
	    	for (Iterator<?> iter = childList.iterator(); iter.hasNext();) {
				Object childObj =  iter.next();
				if (childObj instanceof IAst) {
					IAst ast = (IAst)childObj;

					stack.push(ast);
					
				}
			}
	    	if(!stack.isEmpty())
	    	{
	    		searchNode = stack.pop();
	    	}
	    	else
	    	{
	    		keepSearching = false;
	    	}
    	}// Iterative process

		return null;
	}


	/**
	 * Runs the same search as removeNonSQLNodeFromChildrenList but answers yes or no. A WITH or
	 * UNION node is also recorded in the parent map so hasSELECTAncestor stops at it.
	 */
	private boolean hasSuitableSQLChildNode(IAst node) {
		
		if(node == null){
			return false;
		}
    	Stack<IAst> stack = new Stack<IAst>();
    	boolean keepSearching = true;
    	IAst searchNode = node;
    	
    	while(keepSearching)
    	{
    		if(searchNode instanceof DB2ParserZSeries.WITH_Clause ||
    			searchNode instanceof DB2ParserZSeries.QueryExpressionBodyUNION){
    			withOrUnionStatement = true;
    			ZSeriesSQLStatementParentMap.getInstance().put(searchNode, true);
        		return true;
        	}
    		
    		else if(searchNode instanceof DB2ParserZSeries.XQueryFunction){
    			return true;
    		}
    		
    		else if(searchNode instanceof DB2ParserZSeries._query_specification){
    			
    			// A query specification with a query expression above it does not count, and the
    			// search continues into its children.
    			if(!hasSELECTAncestor(searchNode)){
    				return true;
    			}
    		}
	    	List<?> childList = searchNode.getChildren();
	    	for (Iterator<?> iter = childList.iterator(); iter.hasNext();) {
				Object childObj =  iter.next();
				if (childObj instanceof IAst) {
					IAst ast = (IAst)childObj;

					stack.push(ast);
					
				}
			}
	    	if(!stack.isEmpty())
	    	{
	    		searchNode = stack.pop();
	    	}
	    	else
	    	{
	    		keepSearching = false;
	    	}
    	}// Iterative process
				    	
    	return false;
	}

	/**
	 * Follows only the first IAst child at each level, because the return inside the loop ends the
	 * search. It yields the first node that isMainStatementNode accepts on that path.
	 */
	private IAst removeNonSQLNodeFromStatementType(IAst parent){		
		
		if(parent == null){
			return null;
		}
		
		if(isMainStatementNode(parent)){
			return parent;
		}
		
    	List<?> childList = parent.getChildren();
		for (Iterator<?> iter = childList.iterator();iter.hasNext();) {
			Object childObj =  iter.next();
			if (childObj instanceof IAst) {
				IAst ast = (IAst)childObj;
				return removeNonSQLNodeFromStatementType(ast);
			}
		}
		return null;
		
	}
	
	private IAst removeNonSQLNodeFromZStatementType(IAst parent){		
				
		if(parent == null){
			return null;
		}
		
		//We need to check he subtype of the parent node to filter out non-SQL statements
		String childClassName = parent.getChildren().get(0).getClass().getName();
		
		int indexOfDollar = childClassName.indexOf("$");
		if(indexOfDollar > 0){
			String class1Part = childClassName.substring(indexOfDollar+1, childClassName.length());
			
			if (class1Part!=null &&
					(class1Part.compareTo("_select_stmt") == 0 || 
					 class1Part.compareTo("_delete_stmt") == 0 ||
					 class1Part.compareTo("_insert_stmt") == 0 ||
					 class1Part.compareTo("_update_stmt0") == 0 ||
					 class1Part.compareTo("_update_stmt1") == 0)
					){	
				return parent;
				}
		}
		
		return null;
		
	}


	/**
	 * Applies the same node tests as hasSuitableSQLChildNode but records nothing.
	 */
	private boolean isSubSelectNode(IAst node)
	{
		if ((node instanceof DB2ParserZSeries.QueryExpressionBodyUNION) || 
        		(node instanceof DB2ParserZSeries.WITH_Clause) ||
        		(node instanceof DB2ParserZSeries.XQueryFunction)){
			return true;
		}
		
		else if ((node instanceof DB2ParserZSeries._query_specification) ) {	
			
			if (!hasSELECTAncestor(node)){
        		return true;
        	}
		}
		
		return false;
    
	}


	/**
	 * Walks up parent links starting at the node itself. A query expression gives true. Reaching
	 * null, a UNION or WITH node, or a node the map reports as recorded while the flag is set
	 * gives false.
	 */
	private boolean hasSELECTAncestor(IAst node) {

		if(node == null)
			return false;
		else if (withOrUnionStatement){
			if(ZSeriesSQLStatementParentMap.getInstance().get(node)){
				return false;
			}
		}
		
		if(node instanceof DB2ParserZSeries.QueryExpressionBodyUNION ||
			node instanceof DB2ParserZSeries.WITH_Clause){
			return false;
		}
		else if(node instanceof DB2ParserZSeries._query_expression){
			return true;
		}

		return hasSELECTAncestor(node.getParent());
	}

}
