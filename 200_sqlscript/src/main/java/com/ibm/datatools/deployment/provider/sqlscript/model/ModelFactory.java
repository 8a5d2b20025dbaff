package com.ibm.datatools.deployment.provider.sqlscript.model;

import com.ibm.datatools.deployment.provider.sqlscript.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract
 * class of the model. <!-- end-user-doc -->
 * 
 */
public interface ModelFactory extends EFactory
{
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>ISQL Script Artifact</em>'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return a new object of class '<em>ISQL Script Artifact</em>'.
	 * 
	 * 
	 */
	ISQLScriptArtifact createISQLScriptArtifact();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * 
	 * 
	 */
	ModelPackage getModelPackage();

} // ModelFactory
