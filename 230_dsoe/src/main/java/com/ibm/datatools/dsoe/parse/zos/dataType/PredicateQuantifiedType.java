/*
 * Holds the three quantifiers as shared constants. There is no lookup method, so code obtains them
 * by field reference.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

/**
 * 
 *         PredicateQuantifiedType should be one of SOME, ANY, ALL
 * 
 */
public class PredicateQuantifiedType extends FormatDataType
{
	public static final PredicateQuantifiedType SOME = new PredicateQuantifiedType("SOME");

	public static final PredicateQuantifiedType ANY = new PredicateQuantifiedType("ANY");

	public static final PredicateQuantifiedType ALL = new PredicateQuantifiedType("ALL");

	/**
	 * Private, so these three are the only instances, and their toString returns the quantifier
	 * word.
	 */
	private PredicateQuantifiedType(String type)
	{
		super(type);
	}
}
