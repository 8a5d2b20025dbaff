package com.ibm.datatools.om.transformation.intermodel;

/**
 * LUW data types add nothing.
 */
public class LUWDataTypeProperties extends DataTypeProperties {

	// LUW data types are completely defined by ordinary properties
}
