package com.ibm.datatools.dsoe.wsa.luw.constants;

/**
 * WSATableType includes TABLE, VOLATILE, STATISTICAL_VIEW, MQT and OTHERS.
 * 
 * 
 */
public enum WSATableType {
	TABLE, // represents the table type "TABLE"
	VOLATILE, // represents the table type "VOLATILE"
	STATISTICAL_VIEW, // represents the table type "STATISTICAL_VIEW"
	MQT, // represents the table type "MQT"
	/**
	 * Catch-all constant; code matching on this enum must handle it for any type outside the four
	 * named ones.
	 */
	OTHERS; // represents the table type that is none of these above


}
