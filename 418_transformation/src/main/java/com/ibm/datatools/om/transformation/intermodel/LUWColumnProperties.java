package com.ibm.datatools.om.transformation.intermodel;

/**
 * No extra properties for LUW columns.
 */
public class LUWColumnProperties extends ColumnProperties {

	// LUW does not have additional column properties
}
