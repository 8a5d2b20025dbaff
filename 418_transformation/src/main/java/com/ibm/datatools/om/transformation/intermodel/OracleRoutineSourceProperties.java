package com.ibm.datatools.om.transformation.intermodel;

public class OracleRoutineSourceProperties extends RoutineSourceProperties {

	//No oracle specific properties for Routine Source
}
