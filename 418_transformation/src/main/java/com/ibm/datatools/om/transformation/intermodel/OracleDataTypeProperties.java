package com.ibm.datatools.om.transformation.intermodel;

public class OracleDataTypeProperties extends DataTypeProperties {

	//Oracle data types are completely defined by ordinary properties
}
