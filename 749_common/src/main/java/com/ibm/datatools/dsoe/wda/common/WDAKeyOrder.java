package com.ibm.datatools.dsoe.wda.common;

/**
 * The ordering of a recommended index key column.
 */
public enum WDAKeyOrder {
	ASC, DESC
}
