package com.ibm.datatools.dsoe.sa.zos.impl;

/**
 *
 * This class represents a column.
 *
 */
class SPColumn {
	/**column name*/
	private String name;

	/**
	 * @param na set column name
	 */
	void setName(String na) {
		this.name = na;
	}

	/**
	 * @return column name
	 */
	String getName() {
		return this.name;
	}

	/**
	 * @return column name with quote, as "\"TBNAME\""
	 */
	String getNameWithQuote() {
		// Character 34 is a double quote; a null name yields "\"null\"".
		return new StringBuilder().append((char) 34).append(name).append((char) 34).toString();
	}
}
