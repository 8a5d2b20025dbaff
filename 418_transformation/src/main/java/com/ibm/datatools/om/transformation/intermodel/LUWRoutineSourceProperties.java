package com.ibm.datatools.om.transformation.intermodel;

/**
 * No LUW routine source properties.
 */
public class LUWRoutineSourceProperties extends RoutineSourceProperties {

	// No DB2 specific properties for Routine Source
}
