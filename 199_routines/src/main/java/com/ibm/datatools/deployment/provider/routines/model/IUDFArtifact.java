package com.ibm.datatools.deployment.provider.routines.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>IUDF Artifact</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see com.ibm.datatools.deployment.provider.routines.model.ModelPackage#getIUDFArtifact()
 * @model
 * @generated
 */
public interface IUDFArtifact extends IRoutineArtifact {
} // IUDFArtifact
