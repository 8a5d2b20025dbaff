package com.ibm.datatools.deployment.provider.sqlscript.model;

import com.ibm.datatools.deployment.provider.sqlscript.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to
 * represent <ul> <li>each class,</li> <li>each feature of each class,</li> <li>each operation of each class,
 * and</li> <li>each data type</li> </ul> <!-- end-user-doc -->
 * @generated
 * 
 */
public interface ModelPackage extends EPackage
{

	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	String eNS_URI = "http:///com/ibm/datatools/deployment/provider/sqlscript/model.ecore";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	String eNS_PREFIX = "com.ibm.datatools.deployment.provider.sqlscript.model";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '<em>ISQL Script Artifact</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.datatools.deployment.provider.sqlscript.model.impl.ModelPackageImpl#getISQLScriptArtifact()
	 * @generated
	 * 
	 */
	int ISQL_SCRIPT_ARTIFACT = 0;


	/**
	 * The feature id for the '<em><b>File Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc label:ordinal value:0 -->
	 * <!-- end-model-doc -->
	 * @generated
	 */
	int ISQL_SCRIPT_ARTIFACT__FILE_PATH = 0;

	/**
	 * The number of structural features of the '<em>ISQL Script Artifact</em>' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 * <!-- begin-model-doc label:numFeatures -->
	 * <!-- end-model-doc -->
	 * @ordered
	 */
	int ISQL_SCRIPT_ARTIFACT_FEATURE_COUNT = 2;
	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact 
	 * <em>ISQL Script Artifact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>ISQL Script Artifact</em>'.
	 * @see com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact 
	 * 
	 * 
	 */
	EClass getISQLScriptArtifact();

	/**
	 * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * 
	 * 
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent <ul> <li>each class,</li>
	 * <li>each feature of each class,</li> <li>each operation of each class,</li> <li>each enum,</li> <li>and
	 * each data type</li> </ul> <!-- end-user-doc -->
	 * 
	 * 
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '<em>ISQL Script Artifact</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.provider.sqlscript.model.impl.ModelPackageImpl#getISQLScriptArtifact()
		 * @generated
		 * 
		 */
		EClass ISQL_SCRIPT_ARTIFACT = eINSTANCE.getISQLScriptArtifact();

	}

} // ModelPackage
