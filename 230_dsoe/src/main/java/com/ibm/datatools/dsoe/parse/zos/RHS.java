package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.InItems;

/**
 * A RHS - Right Hand Side of a Basic Predicate
 * <p>
 * <tt>RHS = Expression | Literal | Cast | Case | Column | LikeExpre | BetweenExre |
 * InItems | Subquery | TabRef | ParameterMarker
 * </tt>
 */
public interface RHS extends SQLObject, Annotation {

	/**
	 * Get BetweenExpr
	 * 
	 * @return BetweenExpr
	 */
	BetweenExpr getBetweenExpr();

	/**
	 * Get Case
	 * 
	 * @return Case
	 */
	Case getCase();

	/**
	 * Get Cast
	 * 
	 * @return Cast
	 */
	Cast getCast();

	/**
	 * Get FMColumn
	 * 
	 * @return FMColumn
	 */
	FMColumn getColumn();

	/**
	 * Get the Expression
	 * 
	 * @return expLHS
	 */
	Expression getExpression();

	/**
	 * Get FromItem of RHS
	 * 
	 * @return tabRef
	 */
	FromItem getFromItem();

	/**
	 * Get Function
	 * 
	 * @return Function
	 */
	Function getFunction();

	/**
	 * Get InItems
	 * 
	 * @return InItems
	 */
	InItems getInItems();

	/**
	 * Get LikeExpr
	 * 
	 * @return LikeExpr
	 */
	LikeExpr getLikeExpr();

	/**
	 * Get Literal
	 * 
	 * @return Literal
	 */
	Literal getLiteral();

	/**
	 * Get Subquery
	 * 
	 * @return Subquery
	 */
	Subquery getSubquery();

	/**
	 * check RHS is BetweenExpr or not
	 * 
	 * @return true/false
	 */
	boolean isBetweenExpr();

	/**
	 * check RHS is Case or not
	 * 
	 * @return true/false
	 */
	boolean isCase();

	/**
	 * check RHS is Cast or not
	 * 
	 * @return true/false
	 */
	boolean isCast();

	/**
	 * check RHS is Column or not
	 * 
	 * @return true/false
	 */
	boolean isColumn();

	/**
	 * check RHS is Expression or not
	 * 
	 * @return true/false
	 */
	boolean isExpression();

	/**
	 * check RHS is FromItem or not
	 * 
	 * @return true/false
	 */
	boolean isFromItem();

	/**
	 * check RHS is Function or not
	 * 
	 * @return true/false
	 */
	public boolean isFunction();

	/**
	 * check RHS is InItems or not
	 * 
	 * @return true/false
	 */
	boolean isInItems();

	/**
	 * check RHS is LikeExpr or not
	 * 
	 * @return true/false
	 */
	boolean isLikeExpr();

	/**
	 * check RHS is Literal or not
	 * 
	 * @return true/false
	 */
	boolean isLiteral();

	/**
	 * check RHS is ParameterMaker or not
	 * 
	 * @return true/false
	 */
	boolean isParameterMarker();

	/**
	 * check RHS is Subquery or not
	 * 
	 * @return true/false
	 */
	boolean isSubquery();
}
