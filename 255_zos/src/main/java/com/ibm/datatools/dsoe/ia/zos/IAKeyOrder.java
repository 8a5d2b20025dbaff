package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

/**
 * Key ordering with exactly two instances, ASC and DESC; the constructor is private, so ==
 * comparison is valid.
 */
public class IAKeyOrder {

	public static final IAKeyOrder ASC = new IAKeyOrder("ASC");

	public static final IAKeyOrder DESC = new IAKeyOrder("DESC");

	/**
	 * String representation of the key order. Immutable
	 */
	private String keyOrder;

	/**
	 * name of class, initialized once
	 */
	private static final String CLASS_NAME = IAKeyOrder.class.getName();

	private IAKeyOrder(String order) {
		this.keyOrder = order;
	}

	/**
	 * get the string representation without error checking
	 * @return Return the string representation of the KeyOrder
	 */
	public String toString() {
		return this.keyOrder;
	}

	/**
	 * @param order
	 *            The String Value for the KeyOrder 'ASC', 'DESC'
	 * @return Return KeyOrder instance if the order is valid otherwise return null
	 */
	public static IAKeyOrder valueOf(String order) {
		final String METHOD_NAME = "valueOf(String)";
		if (order.equals(ASC.toString()))
			return ASC;
		if (order.equals(DESC.toString()))
			return DESC;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid key order: " + order);
		return null;
	}

}
