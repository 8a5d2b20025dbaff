package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.validation;

/**
 * <!-- begin-user-doc -->
 * A validator for the model object '<em><b>Pure Scale Cluster Caching Facility</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A DB2 pure scale cluster caching facility
 * <!-- end-model-doc -->
 *
 * @model
 * @generated
 */
public interface LUWPureScaleClusterCachingFacilityValidator {
	
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 * @generated NOT 
	 */
	public boolean validate();
}
