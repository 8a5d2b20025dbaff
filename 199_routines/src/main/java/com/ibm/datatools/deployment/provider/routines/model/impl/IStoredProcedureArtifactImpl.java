package com.ibm.datatools.deployment.provider.routines.model.impl;

import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>IStored Procedure Artifact</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class IStoredProcedureArtifactImpl extends IRoutineArtifactImpl
		implements
			IStoredProcedureArtifact {
	protected IStoredProcedureArtifactImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.ISTORED_PROCEDURE_ARTIFACT;
	}

} // IStoredProcedureArtifactImpl
