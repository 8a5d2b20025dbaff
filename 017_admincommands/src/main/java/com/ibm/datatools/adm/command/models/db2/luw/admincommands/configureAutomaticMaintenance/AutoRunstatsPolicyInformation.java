package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Auto Runstats Policy Information</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation#getFilterCondition <em>Filter Condition</em>}</li>
 * </ul>
 * </p>
 *
 * @model kind="class"
 * @generated
 */
public interface AutoRunstatsPolicyInformation extends PolicyInformation {

	String getFilterCondition();
	void setFilterCondition(String filterCondition);
	
} // AutoRunstatsPolicyInformation
