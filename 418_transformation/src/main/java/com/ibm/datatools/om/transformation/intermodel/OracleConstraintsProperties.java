package com.ibm.datatools.om.transformation.intermodel;

public class OracleConstraintsProperties extends ContraintsProperties {

	//Oracle constraints are ordinary constraints without additional properties
}
