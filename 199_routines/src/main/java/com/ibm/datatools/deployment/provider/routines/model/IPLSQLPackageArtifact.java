package com.ibm.datatools.deployment.provider.routines.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>IPLSQL Package Artifact</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see com.ibm.datatools.deployment.provider.routines.model.ModelPackage#getIPLSQLPackageArtifact()
 * @model
 * @generated
 */
public interface IPLSQLPackageArtifact extends IRoutineArtifact {
} // IPLSQLPackageArtifact
