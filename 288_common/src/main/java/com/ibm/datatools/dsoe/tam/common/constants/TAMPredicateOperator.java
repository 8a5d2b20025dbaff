/*
 * Maps predicate operator codes to shared constants. The private constructor only hands its code
 * to TAMType, so instances come only from these constants or from getType. getType trims the input
 * and tests it for exact, case-sensitive equality against each known code, returning the matching
 * constant, or null for null input. Every test is a whole-string match, so the order of the
 * branches does not matter; for example, "NIN" never matches the "IN" branch.
 */
package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * This class specifies the possible types of predicate operator
 * 
 * 
 */
public class TAMPredicateOperator extends TAMType {

	/**
	 * Operator:equal
	 */
	public static final TAMPredicateOperator EQUAL = new TAMPredicateOperator("EQ");

	/**
	 * Operator:blank
	 */
	public static final TAMPredicateOperator BLANK = new TAMPredicateOperator("");

	/**
	 * Operator:greater or equal
	 */
	public static final TAMPredicateOperator GREATER_OR_EQUAL = new TAMPredicateOperator("GE");

	/**
	 * Operator:greater
	 */
	public static final TAMPredicateOperator GREATER = new TAMPredicateOperator("GT");

	/**
	 * Operator:in list
	 */
	public static final TAMPredicateOperator IN_LIST = new TAMPredicateOperator("IN");

	/**
	 * Operator:not in list
	 */
	public static final TAMPredicateOperator NOT_IN_LIST = new TAMPredicateOperator("NIN");

	/**
	 * Operator:In correlated subquery
	 */
	public static final TAMPredicateOperator IC = new TAMPredicateOperator("IC");

	/**
	 * Operator:less or equal
	 */
	public static final TAMPredicateOperator LESS_OR_EQUAL = new TAMPredicateOperator("LE");

	/**
	 * Operator:like
	 */
	public static final TAMPredicateOperator LIKE = new TAMPredicateOperator("LK");

	/**
	 * Operator:less
	 */
	public static final TAMPredicateOperator LESS = new TAMPredicateOperator("LT");

	/**
	 * Operator:not equal
	 */
	public static final TAMPredicateOperator NOT_EQUAL = new TAMPredicateOperator("NE");

	/**
	 * Operator:null
	 */
	public static final TAMPredicateOperator NULL = new TAMPredicateOperator("NL");

	/**
	 * Operator:not null
	 */
	public static final TAMPredicateOperator NOT_NULL = new TAMPredicateOperator("NN");

	/**
	 * Operator:range
	 */
	public static final TAMPredicateOperator RANGE = new TAMPredicateOperator("RANGE");

	/**
	 * Operator:exists correlated subquery
	 */
	public static final TAMPredicateOperator XEXISTS = new TAMPredicateOperator("XEXISTS");

	/**
	 * Operator:not exists correlated subquery
	 */
	public static final TAMPredicateOperator NXEXISTS = new TAMPredicateOperator("NXEXISTS");
	
	/**
	 * Operator:others
	 */
	public static final TAMPredicateOperator OTHERS = new TAMPredicateOperator("OTHERS");

	/**
	 * Private, so code outside this class can get instances only from the constants or from
	 * getType.
	 */
	private TAMPredicateOperator(String type) {
		super(type);
	}

	/**
	 * This method returns a OperatorType based on input string parameter
	 * 
	 * @param typeDesc
	 *            the string of predicate operator
	 * @return the enumeration of predicate operator
	 */
	public static TAMPredicateOperator getType(String typeDesc) {
		// A null input returns null before trim is reached. Whitespace-only input such as "  "
		// trims to "" and returns BLANK, not a new instance.
		if (typeDesc == null)
			return null;
		else if (typeDesc.trim().equals("EQ"))
			return EQUAL;
		else if (typeDesc.trim().equals(""))
			return BLANK;
		else if (typeDesc.trim().equals("GE"))
			return GREATER_OR_EQUAL;
		else if (typeDesc.trim().equals("GT"))
			return GREATER;
		else if (typeDesc.trim().equals("IN"))
			return IN_LIST;
		else if (typeDesc.trim().equals("IC"))
			return IC;
		else if (typeDesc.trim().equals("LE"))
			return LESS_OR_EQUAL;
		else if (typeDesc.trim().equals("LK"))
			return LIKE;
		else if (typeDesc.trim().equals("LT"))
			return LESS;
		else if (typeDesc.trim().equals("NE"))
			return NOT_EQUAL;
		else if (typeDesc.trim().equals("NL"))
			return NULL;
		else if (typeDesc.trim().equals("NN"))
			return NOT_NULL;
		else if (typeDesc.trim().equals("NIN"))
			return NOT_IN_LIST;
		else if (typeDesc.trim().equals("RANGE"))
			return RANGE;
		else if (typeDesc.trim().equals("XEXISTS"))
			return XEXISTS;
		else if (typeDesc.trim().equals("NXEXISTS"))
			return NXEXISTS;
		
		// Any unmatched text, including "OTHERS" and lowercase codes such as "eq", gets a new
		// instance holding the untrimmed input. Because each call makes a fresh object, results
		// for the same unknown code are never the same object.
		return new TAMPredicateOperator(typeDesc);
	}
}
