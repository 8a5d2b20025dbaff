package com.ibm.datatools.om.transformation.intermodel;

/**
 * No additional LUW constraint properties.
 */
public class LUWConstraintsProperties extends ContraintsProperties {

	// DB2 constraints are ordinary constraints without additional properties
}
