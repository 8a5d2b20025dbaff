package com.ibm.datatools.dsoe.ia.zos.cie;

/**
 * Expansion index type.
 */
public class ExpansionType {
	/**
	 * The first expansion index.
	 */
	public static final ExpansionType FIRST = new ExpansionType("FIRST EXPANSION");
	/**
	 * The second expansion index.
	 */
	public static final ExpansionType SECOND = new ExpansionType("SECOND EXPANSION");
	/**
	 * Both the first and the second expansion indexes.
	 */
	public static final ExpansionType BOTH = new ExpansionType("FIRST AND SECOND EXPANSION");

	private final String type;

	/**
	 * The constructor is protected, so normally only the constants above and subclasses create
	 * instances. Identity comparison of these constants is intended.
	 */
	protected ExpansionType(String type) {
		this.type = type;
	}

	public String toString() {
		return type;
	}
}
