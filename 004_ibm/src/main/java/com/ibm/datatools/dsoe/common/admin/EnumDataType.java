package com.ibm.datatools.dsoe.common.admin;

/**
 * Base class to represent the general data types including character data types, numeric data
 * types, datetime data types and others
 * 
 *
 */
public abstract class EnumDataType {
	/**
	 * Set once by the subclass; toString returns it unchanged as the type's text.
	 */
	private final String type;

	/**
	 * Creates an instance of EnumDataType
	 * 
	 * @param type
	 *            data type
	 */
	protected EnumDataType(String type) {
		this.type = type;
	}

	/**
	 * Gets the data type
	 * 
	 * @return data type
	 */
	@Override
	public String toString() {
		return type;
	}
}
