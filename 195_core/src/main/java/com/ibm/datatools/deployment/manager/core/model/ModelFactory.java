package com.ibm.datatools.deployment.manager.core.model;

import com.ibm.datatools.deployment.manager.core.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.deployment.manager.core.model.ModelPackage
 * 
 */
public interface ModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>IDeployment Group</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IDeployment Group</em>'.
	 * 
	 */
	IDeploymentGroup createIDeploymentGroup();

	/**
	 * Returns a new object of class '<em>IDeploy Artifact</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IDeploy Artifact</em>'.
	 * 
	 */
	IDeployArtifact createIDeployArtifact();

	/**
	 * Returns a new object of class '<em>IDeployment Result</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IDeployment Result</em>'.
	 * 
	 */
	IDeploymentResult createIDeploymentResult();

	/**
	 * Returns a new object of class '<em>IArtifact Deployment Result</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IArtifact Deployment Result</em>'.
	 * 
	 */
	IArtifactDeploymentResult createIArtifactDeploymentResult();

	/**
	 * Returns a new object of class '<em>IProfile Deployment Result</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IProfile Deployment Result</em>'.
	 * 
	 */
	IProfileDeploymentResult createIProfileDeploymentResult();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * 
	 */
	ModelPackage getModelPackage();

} // ModelFactory
