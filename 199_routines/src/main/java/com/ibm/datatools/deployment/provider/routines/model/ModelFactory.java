package com.ibm.datatools.deployment.provider.routines.model;

import com.ibm.datatools.deployment.provider.routines.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.deployment.provider.routines.model.ModelPackage
 * @generated
 */
public interface ModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>IStored Procedure Artifact</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IStored Procedure Artifact</em>'.
	 * 
	 */
	IStoredProcedureArtifact createIStoredProcedureArtifact();

	/**
	 * Returns a new object of class '<em>IUDF Artifact</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IUDF Artifact</em>'.
	 * 
	 */
	IUDFArtifact createIUDFArtifact();

	/**
	 * Returns a new object of class '<em>IPLSQL Package Artifact</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IPLSQL Package Artifact</em>'.
	 * 
	 */
	IPLSQLPackageArtifact createIPLSQLPackageArtifact();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 */
	ModelPackage getModelPackage();

} // ModelFactory
