package com.ibm.datatools.dsoe.parse.zos;

/**
 * One value on the source side of an update assignment; the isX checks tell which getter holds the
 * value.
 */
public interface UpdateItem extends SQLObject, Annotation {
	/**
	 * Get Expression
	 * 
	 * @return expression
	 */
	Expression getExpression();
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
	 * Get Function
	 * 
	 * @return Function
	 */
	Function getFunction();
	
	/**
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
	 * 	If it is Case.
	 * 
	 * @return <code>true</code> if the type of valueExpr is This case, <code>false</code> otherwise.
	 */
	boolean isCase();

	/**
	 * If it is Cast.
	 * 
	 * @return <code>true</code> if the type of valueExpr is This cast, <code>false</code> otherwise.
	 */
	boolean isCast();
	
	/**
	 * If it is Expression.
	 * 
	 * @return <code>true</code> if the type of valueExpr is Expression, <code>false</code> otherwise.
	 */
	boolean isExpression();
	
	/**
	 * If it is Function.
	 * 
	 * @return <code>true</code> if the type of valueExpr is function, <code>false</code> otherwise.
	 */
	boolean isFunction();

	/**
	 * If it is Literal.
	 * 
	 * @return <code>true</code> if the type of valueExpr is literal, <code>false</code> otherwise.
	 */
	boolean isLiteral();
	
	/**
	 * If it is Subquery.
	 * 
	 * @return <code>true</code> if the type of valueExpr is subquery, <code>false</code> otherwise.
	 */
	boolean isSubquery();

}
