package com.ibm.datatools.dsoe.tap.core.internal.luw;

/**
 * Holds one column of an order key; every field starts as an empty string, never null.
 */
class KeyColumnInfo {

	/**
	 * The name of key column.
	 */

	public String name = "";

	/**
	 * The order of the column in the order key.
	 */

	public String order = "";

	/**
	 * The order type of the key column.
	 */

	public String ordering = "";
}
