package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListDeployedPackagesType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SSoftwareUpdateListDeployedPackagesType</b></em>'.
 * @generated
 */
public class SSoftwareUpdateListDeployedPackagesTypeImpl extends EObjectImpl implements SSoftwareUpdateListDeployedPackagesType {

	protected SSoftwareUpdateListDeployedPackagesTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SSOFTWARE_UPDATE_LIST_DEPLOYED_PACKAGES_TYPE;
	}

} //SSoftwareUpdateListDeployedPackagesTypeImpl
