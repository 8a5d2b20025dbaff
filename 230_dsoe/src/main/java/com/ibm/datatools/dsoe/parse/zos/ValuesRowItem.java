package com.ibm.datatools.dsoe.parse.zos;

/**
 * A value row items
 * 
 */
public interface ValuesRowItem extends SQLObject, Annotation {

	/**
	 * @return Case
	 */
	Case getCase();

	/**
	 * @return Cast
	 */
	Cast getCast();

	/**
	 * If it is a column, return column.
	 * 
	 * @return FMColumn if it is column, otherwise return null.
	 */
	FMColumn getColumn();

	/**
	 * @return Expression
	 */
	Expression getExpression();

	/**
	 * @return Literal
	 */
	Literal getLiteral();

	/**
	 * @return
	 */
	Function getFunction();

	/**
	 * @return Subquery
	 */
	Subquery getSubquery();

	/**
	 * @return
	 */
	boolean isCase();

	/**
	 * @return
	 */
	boolean isCast();

	/**
	 * return true if it is a column.
	 * 
	 * @return true if it is a column, otherwise false.
	 */
	boolean isColumn();

	/**
	 * @return
	 */
	boolean isExpression();

	/**
	 * @return
	 */
	boolean isLiteral();

	/**
	 * @return
	 */
	boolean isSubquery();

	/**
	 * @return
	 */
	boolean isFunction();
}
