package com.ibm.datatools.deployment.provider.routines.model.impl;

import com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>IPLSQL Package Artifact</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class IPLSQLPackageArtifactImpl extends IRoutineArtifactImpl
		implements
			IPLSQLPackageArtifact {
	protected IPLSQLPackageArtifactImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.IPLSQL_PACKAGE_ARTIFACT;
	}

} // IPLSQLPackageArtifactImpl
