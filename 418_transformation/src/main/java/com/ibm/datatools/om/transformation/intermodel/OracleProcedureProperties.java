package com.ibm.datatools.om.transformation.intermodel;

public class OracleProcedureProperties extends ProcedureProperties {

	//No Oracle procedure specific properties
}
