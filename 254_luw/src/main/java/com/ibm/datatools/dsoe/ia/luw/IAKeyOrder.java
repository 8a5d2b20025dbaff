package com.ibm.datatools.dsoe.ia.luw;

/**
 * The order of a key column of a recommended index, as saved in the Order attribute of its Key
 * element.
 */
public class IAKeyOrder {

	public static final IAKeyOrder ASC = new IAKeyOrder("ASC");

	public static final IAKeyOrder DESC = new IAKeyOrder("DESC");

	private final String order;

	private IAKeyOrder(String order) {
		this.order = order;
	}

	/**
	 * The order a saved text names; null for any other text.
	 */
	public static IAKeyOrder valueOf(String text) {
		if (text == null)
			return null;
		String t = text.trim();
		if (t.equalsIgnoreCase(ASC.order))
			return ASC;
		if (t.equalsIgnoreCase(DESC.order))
			return DESC;
		return null;
	}

	public String toString() {
		return order;
	}
}
