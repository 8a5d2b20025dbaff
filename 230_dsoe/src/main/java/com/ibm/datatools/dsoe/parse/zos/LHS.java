/*
 * Operand that can hold a case, cast, column, expression, from item, function, literal, subquery,
 * IN list or parameter marker; every alternative has an is-flag, and each one except the parameter
 * marker also has a getter.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.InItems;

public interface LHS extends SQLObject, Annotation {

	public Case getCase();

	public Cast getCast();

	public FMColumn getColumn();

	public Expression getExpression();

	public FromItem getFromItem();

	public Function getFunction();

	public Literal getLiteral();

	public Subquery getSubquery();

	public boolean isCase();

	public boolean isCast();

	public boolean isColumn();

	public boolean isExpression();

	public boolean isFromItem();

	public boolean isFunction();

	public boolean isLiteral();

	public boolean isParameterMarker();

	public boolean isSubquery();
	
	public boolean isInItems();

	public InItems getInItems();

}
