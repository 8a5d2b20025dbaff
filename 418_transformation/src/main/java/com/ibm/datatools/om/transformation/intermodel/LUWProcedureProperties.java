package com.ibm.datatools.om.transformation.intermodel;

/**
 * No LUW procedure specific properties.
 */
public class LUWProcedureProperties extends ProcedureProperties {

	// No DB2 procedure specific properties
}
