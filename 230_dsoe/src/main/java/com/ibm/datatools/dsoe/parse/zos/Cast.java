package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.FMColumnType;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * The operand is one of several kinds. Check the matching isX method before calling its getter.
 */
public interface Cast extends SQLObject, Annotation {

	public boolean isNegative();

	public FMColumns getDistinctColumns();

	public boolean isColumn();

	public FMColumn getColumn();

	public boolean isSubquery();

	public Subquery getSubquery();

	public boolean isLiteral();

	public Literal getLiteral();

	/**
	 * A parameter marker has no getter of its own.
	 */
	public boolean isParameterMarker();

	public boolean isExpression();

	public Expression getExpression();

	public boolean isFunction();

	public Function getFunction();
	
	/**
	 * check if the cast object is a cast
	 * @return if the cast object is a cast
	 */
	public boolean isCast();
	
	/**
	 * get cast from cast object
	 * @return the cast
	 */
	public Cast getCast();
	
	/**
	 * check if the cast object is a case
	 * @return if the cast object is a case
	 */
	public boolean isCase();
	
	/**
	 * get case from cast object
	 * @return the case
	 */
	public Case getCase();

	/**
	 * check if the cast object is an xmlcast
	 * @return if the cast object is a xmlcast
	 */
	public boolean isXMLCast();
	
	/**
	 * get data type of the cast
	 * @return the data type of the cast
	 */
	public FMColumnType getDataType();
	
}
