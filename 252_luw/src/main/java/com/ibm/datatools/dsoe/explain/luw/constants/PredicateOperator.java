package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * The predicate operator. {OTHERS}<br>
 * <br>
 */
public class PredicateOperator extends ExplainDataType {
	/**
	 * EQUAL
	 */
	public static final PredicateOperator EQUAL = new PredicateOperator("EQ");
	/**
	 * BLANK
	 */
	public static final PredicateOperator BLANK = new PredicateOperator("");
	/**
	 * GREATER_OR_EQUAL
	 */
	public static final PredicateOperator GREATER_OR_EQUAL = new PredicateOperator("GE");
	/**
	 * GREATER
	 */
	public static final PredicateOperator GREATER = new PredicateOperator("GT");
	/**
	 * IN_LIST
	 */
	public static final PredicateOperator IN_LIST = new PredicateOperator("IN");
	/**
	 * IC
	 */
	public static final PredicateOperator IC = new PredicateOperator("IC");
	/**
	 * LESS_OR_EQUAL
	 */
	public static final PredicateOperator LESS_OR_EQUAL = new PredicateOperator("LE");
	/**
	 * LIKE
	 */
	public static final PredicateOperator LIKE = new PredicateOperator("LK");
	/**
	 * LESS
	 */
	public static final PredicateOperator LESS = new PredicateOperator("LT");
	/**
	 * NOT_EQUAL
	 */
	public static final PredicateOperator NOT_EQUAL = new PredicateOperator("NE");
	/**
	 * NULL
	 */
	public static final PredicateOperator NULL = new PredicateOperator("NL");
	/**
	 * NOT_NULL
	 */
	public static final PredicateOperator NOT_NULL = new PredicateOperator("NN");
	/**
	 * OTHERS
	 */
	public static final PredicateOperator OTHERS = new PredicateOperator("OTHERS");

	private PredicateOperator(String type) {
		super(type);
	}

	/**
	 * This API returns a instance of PredicateOperator by given the String-formated candidate type.
	 * If the given type doesn't match the known candidate types, the OTHERS instance will be
	 * returned.
	 * 
	 * @param keyType
	 * @return the instance of PredicateOperator.
	 */
	public static PredicateOperator getType(String keyType) {
		// getType(null) returns Java null, not the NULL constant. NULL is returned only for the
		// code "NL".
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("EQ")) {
			return EQUAL;
		} else if (keyType.trim().equals("")) {
			return BLANK;
		} else if (keyType.trim().equals("GE")) {
			return GREATER_OR_EQUAL;
		} else if (keyType.trim().equals("GT")) {
			return GREATER;
		} else if (keyType.trim().equals("IN")) {
			return IN_LIST;
		} else if (keyType.trim().equals("IC")) {
			return IC;
		} else if (keyType.trim().equals("LE")) {
			return LESS_OR_EQUAL;
		} else if (keyType.trim().equals("LK")) {
			return LIKE;
		} else if (keyType.trim().equals("LT")) {
			return LESS;
		} else if (keyType.trim().equals("NE")) {
			return NOT_EQUAL;
		} else if (keyType.trim().equals("NL")) {
			return NULL;
		} else if (keyType.trim().equals("NN")) {
			return NOT_NULL;
		} else {
			return OTHERS;
		}
	}
}
