package com.ibm.datatools.deployment.provider.routines.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>IStored Procedure Artifact</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see com.ibm.datatools.deployment.provider.routines.model.ModelPackage#getIStoredProcedureArtifact()
 * @model
 * @generated
 */
public interface IStoredProcedureArtifact extends IRoutineArtifact {
} // IStoredProcedureArtifact
