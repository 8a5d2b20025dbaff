package com.ibm.datatools.metadata.server.browser.core.model;

import com.ibm.datatools.metadata.server.browser.core.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.ibm.datatools.metadata.server.browser.core.model.ModelPackage
 * @generated
 */
public interface ModelFactory extends EFactory {

	/**
	 * Path prefix of the model icons.
	 */
	String ICON_PATH = "com/ibm/datatools/metadata/server/browser/model/icons/";

	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	ModelFactory eINSTANCE = new ModelFactoryImpl();

	/**
	 * Returns a new object of class '<em>Diagram</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Diagram</em>'.
	 * @generated
	 */
	Diagram createDiagram();

	/**
	 * Returns a new object of class '<em>Node</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return a new object of class '<em>Node</em>'.
	 * @generated
	 */
	Node createNode();

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	NodeManager createNodeManager(EObject rootObject);

	/**
	 * Returns a new object of class '<em>Relationship Link</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Relationship Link</em>'.
	 * @generated
	 */
	RelationshipLink createRelationshipLink();

	/**
	 * Returns a new object of class '<em>Hierarchy Link</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Hierarchy Link</em>'.
	 * @generated
	 */
	HierarchyLink createHierarchyLink();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ModelPackage getModelPackage();

} //ModelFactory
