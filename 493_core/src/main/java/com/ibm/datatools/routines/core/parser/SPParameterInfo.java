package com.ibm.datatools.routines.core.parser;

/**
 * Parameter information of a stored procedure.
 */
public class SPParameterInfo extends ParameterInfo {
	
	/**
	 * @param name
	 * @param dataType
	 */
	public SPParameterInfo(String name, DataTypeInfo dataType) {
		// The name and data type go unchanged to ParameterInfo.
		super(name, dataType);
	}

	public SPParameterInfo() {
		super();
	}

}
