/*
 * Static helpers build join paths, elements, conditions, constraints and join trees, render paths
 * as SQL-like text, and derive sub-paths. Several helpers cast their interface arguments to
 * JoinPathImpl or JoinPathElmImpl, so they accept only those implementations and throw
 * ClassCastException for others. Text rendering runs from a path down to each element's
 * conditions. getJoinPathFrom turns a JoinTree back into a flat path by visiting it post-order.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

public final class JoinPathHelper
{
	
	public static final int INNER_JOIN = 0;
	public static final int LEFT_OUTER_JOIN = 1;
	public static final int RIGHT_OUTER_JOIN = 2;
	public static final int FULL_OUTER_JOIN = 3;

	public static char ID_DELIM = '\"';
	
	public static void initDelim(Connection con)
	{
	}
	
	public static String unquote(String sqlLabel)
	{
		return sqlLabel;
	}
	
	public static String quote(String sqlLabel) {
		return sqlLabel;
	}
	
	
	/**
	 * Each element's text is appended in iteration order, with " AND " between elements. A path
	 * with no elements gives "". For example, elements rendering as "A.x = B.y" and "B.z = C.w"
	 * give "A.x = B.y AND B.z = C.w".
	 */
	public static String convertToString(JoinPath jp)
	{
		StringBuffer sb = new StringBuffer();
		Iterator jpi = jp.getJoinPathElements().iterator();
		int e = 0;
		while (jpi.hasNext())
		{
			JoinPathElement jpe = (JoinPathElement) jpi.next();
			if (e > 0)
				sb.append(" AND ");
			sb.append(convertToString(jpe));
			e++;
		}
		
		return sb.toString();
	}
	
	/**
	 * Each side is named by its alias when the alias is non-null and non-empty, otherwise by its
	 * table name. An element with no conditions renders as "L JOIN R". Otherwise the names go
	 * unused and each condition renders as "leftColumn op rightColumn", joined by " AND ".
	 * Example: left table EMP with alias "e", right table DEPT with no alias, and no conditions
	 * gives "e JOIN DEPT".
	 */
	public static String convertToString(JoinPathElement jpe)
	{
		StringBuffer sb = new StringBuffer();
		JoinTable lt = jpe.getLeftTable();
		JoinTable rt = jpe.getRightTable();
		String lName = 
			(lt.getAlias() != null && lt.getAlias().length() != 0)? 
				lt.getAlias() : lt.getName();
			String rName = 
				(rt.getAlias() != null && rt.getAlias().length() != 0)? 
					rt.getAlias() : rt.getName();

		
		if (jpe.isEmpty())
		{	
			sb.append(lName + " JOIN " + rName);
			return sb.toString();
		}
		Iterator jci = jpe.getConditions().iterator();
		int i = 0;
		while (jci.hasNext())
		{
			JoinCondition jc = (JoinCondition)jci.next();
			if (i > 0)
				sb.append(" AND ");
			String leftCol = jc.getLeftColumn().toString();
			String rightCol = jc.getRightColumn().toString();
			sb.append( leftCol + " " +
					jc.getOperator() + " " +
					rightCol);
			i++;
		}
		return sb.toString();
	}
	
	public static JoinPath createJoinPath()
	{
		return new JoinPathImpl();
	}
	
	public static JoinPathElement createEmptyJoinPathElement(JoinTable leftTable, JoinTable rightTable)
	{
		return new JoinPathElmImpl(leftTable, rightTable);
	}

	/**
	 * Builds the element exactly as createEmptyJoinPathElement does.
	 */
	public static JoinPathElement createJoinPathElement(JoinTable leftTable, JoinTable rightTable)
	{
		JoinPathElement jpe = new JoinPathElmImpl(leftTable, rightTable);
		return jpe;
	}
	
	/**
	 * The new constraint is attached to the element only if it has none yet; the constraint the
	 * element references is returned.
	 */
	public static JoinConstraint createJoinConstraint(JoinPathElement jpe)
	{
		// The UserDefConstraint is always constructed, which advances its naming counter, even
		// when the element already has a constraint and the new one is discarded.
		UserDefConstraint udc = new UserDefConstraint(jpe);
		JoinPathElmImpl jpei = (JoinPathElmImpl)jpe;
		if (jpei.getJoinConstraint() == null)
			jpei.setJoinConstraint(udc);
		return jpei.getJoinConstraint();
	}
	public static JoinCondition createJoinCondition(JoinColumn leftColumn, String op, JoinColumn rightColumn)
	{  
		return new JoinConditionImpl(leftColumn, op, rightColumn);
	}

	
	/**
	 * String column names pass through unquote, and then each column is wrapped in a
	 * DefaultJoinColumn with its table. Non-string column objects are wrapped unchanged. The two
	 * overloads below do the same for one side only and take the other side as an existing
	 * JoinColumn.
	 */
	public static JoinCondition createJoinCondition(JoinTable leftTable, Object leftColumn, String op, JoinTable rightTable, Object rightColumn)
	{
		if (leftColumn instanceof String)
			leftColumn = JoinPathHelper.unquote((String)leftColumn);
		if (rightColumn instanceof String)
			rightColumn = JoinPathHelper.unquote((String)rightColumn);

		return JoinPathHelper.createJoinCondition(new DefaultJoinColumn(leftColumn, leftTable), op, 
				new DefaultJoinColumn(rightColumn, rightTable));
	}
	
	
	public static JoinCondition createJoinCondition(JoinColumn leftExpr, String op, JoinTable rightTable, Object rightColumn)
	{
		if (rightColumn instanceof String)
			rightColumn = JoinPathHelper.unquote((String)rightColumn);

		return JoinPathHelper.createJoinCondition(leftExpr, op, 
				new DefaultJoinColumn(rightColumn, rightTable));
	}


	
	public static JoinCondition createJoinCondition(JoinTable leftTable, Object leftColumn, String op, JoinColumn rightExpr)
	{
	  	if (leftColumn instanceof String)
			leftColumn = JoinPathHelper.unquote((String)leftColumn);

		return JoinPathHelper.createJoinCondition(new DefaultJoinColumn(leftColumn, leftTable), op, rightExpr);
	}
  
	public static void addJoinPathElement(JoinPath joinPath, JoinPathElement jpe)
	{  
	    // joinPath must be a JoinPathImpl, or this cast throws ClassCastException.
	    JoinPathImpl jp = (JoinPathImpl)joinPath;
		jp.addElement(jpe);
	}
	
	
	public static boolean addJoinConditionTo(JoinPathElement jpe, JoinCondition jCond)
	{
		return jpe.add(jCond);
	}

	public static void addOperators(JoinConstraint jc, Vector operators) {
	}	

	/**
	 * Collects every element touching the table on either side.
	 */
	public static JoinPath getSubPathFor(JoinTable table, JoinPath fullPath)
	{
		// An element is added when either its left or its right table matches by JoinTable.equals.
		// Each element of fullPath must be a JoinPathElmImpl.
		JoinPathImpl subPath = new JoinPathImpl();
		
		Iterator jpi = fullPath.getJoinPathElements().iterator();
		while(jpi.hasNext())
		{
		    JoinPathElmImpl jpe = (JoinPathElmImpl)jpi.next();
		    JoinTable leftTable = jpe.getLeftTable();
		    JoinTable rightTable = jpe.getRightTable();
		    if (leftTable.equals(table) || rightTable.equals(table))
		        subPath.addElement(jpe);
		}
		return subPath;
	}
	
	public static boolean isSubPath(JoinPath joinPath)
	{
		// Starts from a copy of the path's tables and strikes out both tables of each element in
		// turn. It returns false as soon as nothing is left, and true only if some table is never
		// touched by any element. Vector.remove drops only the first occurrence. Example: tables
		// {A,B,C} with elements A-B then B-C leaves {C} and then empty, so the result is false.
		Vector tableList = new Vector(joinPath.getTables());
		Iterator jpi = joinPath.getJoinPathElements().iterator();
		while(jpi.hasNext())
		{
		    JoinPathElement jpe = (JoinPathElement)jpi.next();
		    JoinTable leftTable = jpe.getLeftTable();
		    JoinTable rightTable = jpe.getRightTable();
		    tableList.remove(leftTable);
		    tableList.remove(rightTable);
		    if (tableList.size() == 0)
		    	return false;
		}
		if (tableList.size() > 0)
			return true;
		else
			return false;
	}
	
	public static boolean wasCreatedFromForeignKey(JoinPathElement jpe)
	{
		// Returns true only when the element's constraint is a JPForeignKey. An element with no
		// constraint returns false.
		JoinPathElmImpl jpei = (JoinPathElmImpl)jpe;
		JoinConstraint jc = jpei.getConstraint();
		if (jc == null) return false;
		return (jc instanceof JPForeignKey);
	}
	
	public static JoinTree createJoinTree(JoinTable table)
	{
		return new JoinTree(table);
	}
	
	/**
	 * Builds a three-node tree: one leaf for each table and a root that holds the element.
	 */
	public static JoinTree createJoinTree(JoinPathElement jpe)
	{
		JoinTree leftTree = new JoinTree(jpe.getLeftTable());
		JoinTree rightTree =  new JoinTree(jpe.getRightTable());
		return new JoinTree(leftTree, rightTree, jpe);
	}
	
	public static JoinTree createJoinTree(JoinTree leftTree, JoinTable rightTable, JoinPathElement joinExpr)
	{
		return new JoinTree(leftTree, new JoinTree(rightTable), joinExpr);
	}
	
	
	public static JoinTree createJoinTree(JoinTree leftTree, JoinTree rightTree, JoinPathElement joinExpr)
	{
		return new JoinTree(leftTree, rightTree, joinExpr);
	}

	public static JoinPath getJoinPathFrom(JoinTree joinTree)
	{
		// Elements are collected post-order: left subtree, then right subtree, then the node's own
		// element. Example: the tree ((A join B via e1) join C via e2) gives the path [e1, e2].
		// Leaves add nothing.
		JoinPath joinPath = createJoinPath();
		getJoinPathFromAux(joinTree, joinPath);
		return joinPath;
	}

	private static void getJoinPathFromAux(JoinTree tree, JoinPath joinPath)
	{
		JoinTreeNode treeNode = tree.getNode();
		if (treeNode.isLeaf())
			return;
		getJoinPathFromAux(treeNode.getLeftTree(), joinPath);
		getJoinPathFromAux(treeNode.getRightTree(), joinPath);
		// Every non-leaf node's user object must be a JoinPathElement.
		JoinPathElement jpe = (JoinPathElement)treeNode.getUserObject();
		addJoinPathElement(joinPath, jpe);

	}


}
