package com.ibm.datatools.dsoe.eo.zos.literal;

/** A value given for a parameter marker of the statement, with the name of its data type. */
public class LiteralValue {
	private final String strValue;
	private final String dataTypeName;

	public LiteralValue(String strValue, String dataTypeName) {
		this.strValue = strValue;
		this.dataTypeName = dataTypeName;
	}

	public String getStrValue() {
		return strValue;
	}

	public String getDataTypeName() {
		return dataTypeName;
	}
}
