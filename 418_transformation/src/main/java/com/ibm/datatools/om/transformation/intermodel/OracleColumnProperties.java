package com.ibm.datatools.om.transformation.intermodel;

public class OracleColumnProperties extends ColumnProperties {

	//Oracle column has no special properties
}
