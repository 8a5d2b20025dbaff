package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * Unique rule type. {OTHERS}<br>
 * <br>
 */
public class UniqueRuleType extends ExplainDataType {
	/**
	 * Permit Duplicates
	 */
	public static final UniqueRuleType PERMIT_DUPLICATE = new UniqueRuleType("D");
	/**
	 * Unique
	 */
	public static final UniqueRuleType UNIQUE = new UniqueRuleType("U");
	/**
	 * Primary Key
	 */
	public static final UniqueRuleType PRIMARY_KEY = new UniqueRuleType("P");
	/**
	 * OTHERS.
	 */
	public static final UniqueRuleType OTHERS = new UniqueRuleType("OTHERS");

	/**
	 * The private constructor limits the instances to the four constants above.
	 */
	private UniqueRuleType(String type) {
		super(type);
	}

	/**
	 * This API returns a instance of UniqueRuleType by given the String-formated candidate type. If
	 * the given type doesn't match the known candidate types, the OTHERS instance will be returned.
	 * 
	 * @param keyType
	 * @return the instance of UniqueRuleType.
	 */
	public static UniqueRuleType getType(String keyType) {
		// Null returns null. Other input is trimmed and matched exactly, so " P " is PRIMARY_KEY
		// while "p" or an empty string is OTHERS.
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("D")) {
			return PERMIT_DUPLICATE;
		} else if (keyType.trim().equals("U")) {
			return UNIQUE;
		} else if (keyType.trim().equals("P")) {
			return PRIMARY_KEY;
		} else {
			return OTHERS;
		}
	}
}
