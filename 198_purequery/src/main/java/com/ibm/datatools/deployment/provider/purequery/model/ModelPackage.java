package com.ibm.datatools.deployment.provider.purequery.model;

import com.ibm.datatools.deployment.provider.purequery.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc-->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.deployment.provider.purequery.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/deployment/provider/purequery/model.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.ibm.datatools.deployment.provider.purequery.model";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.deployment.provider.purequery.model.impl.IPureQueryStaticBindArtifactImpl <em>IPure Query Static Bind Artifact</em>}' class.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.deployment.provider.purequery.model.impl.IPureQueryStaticBindArtifactImpl
	 * @see com.ibm.datatools.deployment.provider.purequery.model.impl.ModelPackageImpl#getIPureQueryStaticBindArtifact()
	 * @generated
	 */
	int IPURE_QUERY_STATIC_BIND_ARTIFACT = 0;

	/**
	 * The feature id for the '<em><b>File Path</b></em>' attribute.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IPURE_QUERY_STATIC_BIND_ARTIFACT__FILE_PATH = 0;

	/**
	 * The feature id for the '<em><b>To Delete</b></em>' attribute.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IPURE_QUERY_STATIC_BIND_ARTIFACT__TO_DELETE = 1;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IPURE_QUERY_STATIC_BIND_ARTIFACT__INTERFACE_NAME = 2;

	/**
	 * The number of structural features of the '<em>IPure Query Static Bind Artifact</em>' class.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IPURE_QUERY_STATIC_BIND_ARTIFACT_FEATURE_COUNT = 3;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact <em>IPure Query Static Bind Artifact</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IPure Query Static Bind Artifact</em>'.
	 * @see com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact
	 * @generated
	 */
	EClass getIPureQueryStaticBindArtifact();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact#getInterfaceName <em>Interface Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Interface Name</em>'.
	 * @see com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact#getInterfaceName()
	 * @see #getIPureQueryStaticBindArtifact()
	 * @generated
	 */
	EAttribute getIPureQueryStaticBindArtifact_InterfaceName();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc-->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.deployment.provider.purequery.model.impl.IPureQueryStaticBindArtifactImpl <em>IPure Query Static Bind Artifact</em>}' class.
		 * <!-- begin-user-doc-->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.deployment.provider.purequery.model.impl.IPureQueryStaticBindArtifactImpl
		 * @see com.ibm.datatools.deployment.provider.purequery.model.impl.ModelPackageImpl#getIPureQueryStaticBindArtifact()
		 * @generated
		 */
		EClass IPURE_QUERY_STATIC_BIND_ARTIFACT = eINSTANCE.getIPureQueryStaticBindArtifact();

		/**
		 * The meta object literal for the '<em><b>Interface Name</b></em>' attribute feature.
		 * <!-- begin-user-doc-->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute IPURE_QUERY_STATIC_BIND_ARTIFACT__INTERFACE_NAME = eINSTANCE.getIPureQueryStaticBindArtifact_InterfaceName();

	}

} //ModelPackage
