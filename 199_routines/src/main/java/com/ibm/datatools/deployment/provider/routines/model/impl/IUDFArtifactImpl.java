package com.ibm.datatools.deployment.provider.routines.model.impl;

import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>IUDF Artifact</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class IUDFArtifactImpl extends IRoutineArtifactImpl implements IUDFArtifact {
	protected IUDFArtifactImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.IUDF_ARTIFACT;
	}

} // IUDFArtifactImpl
