package com.ibm.datatools.deployment.provider.routines.model;

import com.ibm.datatools.deployment.provider.routines.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.deployment.provider.routines.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage {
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
	String eNS_URI = "http:///com/ibm/datatools/deployment/provider/storedprocedure/model.ecore";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	String eNS_PREFIX = "com.ibm.datatools.deployment.provider.routines.model";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.provider.routines.model.impl.IRoutineArtifactImpl
	 * <em>IRoutine Artifact</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.provider.routines.model.impl.IRoutineArtifactImpl
	 * @see com.ibm.datatools.deployment.provider.routines.model.impl.ModelPackageImpl#getIRoutineArtifact()
	 */
	int IROUTINE_ARTIFACT = 0;

	/**
	 * The feature id for the '<em><b>File Path</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IROUTINE_ARTIFACT__FILE_PATH = 0;

	/**
	 * The feature id for the '<em><b>To Delete</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IROUTINE_ARTIFACT__TO_DELETE = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IROUTINE_ARTIFACT__NAME = 2;

	/**
	 * The feature id for the '<em><b>Language</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IROUTINE_ARTIFACT__LANGUAGE = 3;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IROUTINE_ARTIFACT__PROJECT_NAME = 4;

	/**
	 * The feature id for the '<em><b>Server Deploy Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP = 5;

	/**
	 * The feature id for the '<em><b>Local Deploy Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP = 6;

	/**
	 * The number of structural features of the '<em>IRoutine Artifact</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IROUTINE_ARTIFACT_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.provider.routines.model.impl.IStoredProcedureArtifactImpl
	 * <em>IStored Procedure Artifact</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.provider.routines.model.impl.IStoredProcedureArtifactImpl
	 * @see com.ibm.datatools.deployment.provider.routines.model.impl.ModelPackageImpl#getIStoredProcedureArtifact()
	 */
	int ISTORED_PROCEDURE_ARTIFACT = 1;

	/**
	 * The feature id for the '<em><b>File Path</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int ISTORED_PROCEDURE_ARTIFACT__FILE_PATH = IROUTINE_ARTIFACT__FILE_PATH;

	/**
	 * The feature id for the '<em><b>To Delete</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int ISTORED_PROCEDURE_ARTIFACT__TO_DELETE = IROUTINE_ARTIFACT__TO_DELETE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int ISTORED_PROCEDURE_ARTIFACT__NAME = IROUTINE_ARTIFACT__NAME;

	/**
	 * The feature id for the '<em><b>Language</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int ISTORED_PROCEDURE_ARTIFACT__LANGUAGE = IROUTINE_ARTIFACT__LANGUAGE;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int ISTORED_PROCEDURE_ARTIFACT__PROJECT_NAME = IROUTINE_ARTIFACT__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Server Deploy Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int ISTORED_PROCEDURE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP = IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP;

	/**
	 * The feature id for the '<em><b>Local Deploy Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int ISTORED_PROCEDURE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP = IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP;

	/**
	 * The number of structural features of the '<em>IStored Procedure Artifact</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int ISTORED_PROCEDURE_ARTIFACT_FEATURE_COUNT = IROUTINE_ARTIFACT_FEATURE_COUNT;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.provider.routines.model.impl.IUDFArtifactImpl
	 * <em>IUDF Artifact</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.provider.routines.model.impl.IUDFArtifactImpl
	 * @see com.ibm.datatools.deployment.provider.routines.model.impl.ModelPackageImpl#getIUDFArtifact()
	 */
	int IUDF_ARTIFACT = 2;

	/**
	 * The feature id for the '<em><b>File Path</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IUDF_ARTIFACT__FILE_PATH = IROUTINE_ARTIFACT__FILE_PATH;

	/**
	 * The feature id for the '<em><b>To Delete</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IUDF_ARTIFACT__TO_DELETE = IROUTINE_ARTIFACT__TO_DELETE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IUDF_ARTIFACT__NAME = IROUTINE_ARTIFACT__NAME;

	/**
	 * The feature id for the '<em><b>Language</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IUDF_ARTIFACT__LANGUAGE = IROUTINE_ARTIFACT__LANGUAGE;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IUDF_ARTIFACT__PROJECT_NAME = IROUTINE_ARTIFACT__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Server Deploy Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IUDF_ARTIFACT__SERVER_DEPLOY_TIMESTAMP = IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP;

	/**
	 * The feature id for the '<em><b>Local Deploy Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IUDF_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP = IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP;

	/**
	 * The number of structural features of the '<em>IUDF Artifact</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IUDF_ARTIFACT_FEATURE_COUNT = IROUTINE_ARTIFACT_FEATURE_COUNT;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.provider.routines.model.impl.IPLSQLPackageArtifactImpl
	 * <em>IPLSQL Package Artifact</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.provider.routines.model.impl.IPLSQLPackageArtifactImpl
	 * @see com.ibm.datatools.deployment.provider.routines.model.impl.ModelPackageImpl#getIPLSQLPackageArtifact()
	 */
	int IPLSQL_PACKAGE_ARTIFACT = 3;

	/**
	 * The feature id for the '<em><b>File Path</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IPLSQL_PACKAGE_ARTIFACT__FILE_PATH = IROUTINE_ARTIFACT__FILE_PATH;

	/**
	 * The feature id for the '<em><b>To Delete</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IPLSQL_PACKAGE_ARTIFACT__TO_DELETE = IROUTINE_ARTIFACT__TO_DELETE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IPLSQL_PACKAGE_ARTIFACT__NAME = IROUTINE_ARTIFACT__NAME;

	/**
	 * The feature id for the '<em><b>Language</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IPLSQL_PACKAGE_ARTIFACT__LANGUAGE = IROUTINE_ARTIFACT__LANGUAGE;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IPLSQL_PACKAGE_ARTIFACT__PROJECT_NAME = IROUTINE_ARTIFACT__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Server Deploy Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IPLSQL_PACKAGE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP = IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP;

	/**
	 * The feature id for the '<em><b>Local Deploy Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IPLSQL_PACKAGE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP = IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP;

	/**
	 * The number of structural features of the '<em>IPLSQL Package Artifact</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IPLSQL_PACKAGE_ARTIFACT_FEATURE_COUNT = IROUTINE_ARTIFACT_FEATURE_COUNT;

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact
	 * <em>IRoutine Artifact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IRoutine Artifact</em>'.
	 * @see com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact
	 * @generated
	 */
	EClass getIRoutineArtifact();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getName
	 * <em>Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getName()
	 * @see #getIRoutineArtifact()
	 * @generated
	 */
	EAttribute getIRoutineArtifact_Name();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getLanguage
	 * <em>Language</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Language</em>'.
	 * @see com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getLanguage()
	 * @see #getIRoutineArtifact()
	 * @generated
	 */
	EAttribute getIRoutineArtifact_Language();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getProjectName
	 * <em>Project Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Project Name</em>'.
	 * @see com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getProjectName()
	 * @see #getIRoutineArtifact()
	 * @generated
	 */
	EAttribute getIRoutineArtifact_ProjectName();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getServerDeployTimestamp
	 * <em>Server Deploy Timestamp</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Server Deploy Timestamp</em>'.
	 * @see com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getServerDeployTimestamp()
	 * @see #getIRoutineArtifact()
	 * @generated
	 */
	EAttribute getIRoutineArtifact_ServerDeployTimestamp();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getLocalDeployTimestamp
	 * <em>Local Deploy Timestamp</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Local Deploy Timestamp</em>'.
	 * @see com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact#getLocalDeployTimestamp()
	 * @see #getIRoutineArtifact()
	 * @generated
	 */
	EAttribute getIRoutineArtifact_LocalDeployTimestamp();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact
	 * <em>IStored Procedure Artifact</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IStored Procedure Artifact</em>'.
	 * @see com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact
	 * @generated
	 */
	EClass getIStoredProcedureArtifact();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact
	 * <em>IUDF Artifact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IUDF Artifact</em>'.
	 * @see com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact
	 * @generated
	 */
	EClass getIUDFArtifact();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact
	 * <em>IPLSQL Package Artifact</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IPLSQL Package Artifact</em>'.
	 * @see com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact
	 * @generated
	 */
	EClass getIPLSQLPackageArtifact();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each operation of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.provider.routines.model.impl.IRoutineArtifactImpl
		 * <em>IRoutine Artifact</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.provider.routines.model.impl.IRoutineArtifactImpl
		 * @see com.ibm.datatools.deployment.provider.routines.model.impl.ModelPackageImpl#getIRoutineArtifact()
		 * 
		 */
		EClass IROUTINE_ARTIFACT = eINSTANCE.getIRoutineArtifact();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IROUTINE_ARTIFACT__NAME = eINSTANCE.getIRoutineArtifact_Name();

		/**
		 * The meta object literal for the '<em><b>Language</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IROUTINE_ARTIFACT__LANGUAGE = eINSTANCE.getIRoutineArtifact_Language();

		/**
		 * The meta object literal for the '<em><b>Project Name</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IROUTINE_ARTIFACT__PROJECT_NAME = eINSTANCE.getIRoutineArtifact_ProjectName();

		/**
		 * The meta object literal for the '<em><b>Server Deploy Timestamp</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP = eINSTANCE
				.getIRoutineArtifact_ServerDeployTimestamp();

		/**
		 * The meta object literal for the '<em><b>Local Deploy Timestamp</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP = eINSTANCE
				.getIRoutineArtifact_LocalDeployTimestamp();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.provider.routines.model.impl.IStoredProcedureArtifactImpl
		 * <em>IStored Procedure Artifact</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.provider.routines.model.impl.IStoredProcedureArtifactImpl
		 * @see com.ibm.datatools.deployment.provider.routines.model.impl.ModelPackageImpl#getIStoredProcedureArtifact()
		 * 
		 */
		EClass ISTORED_PROCEDURE_ARTIFACT = eINSTANCE.getIStoredProcedureArtifact();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.provider.routines.model.impl.IUDFArtifactImpl
		 * <em>IUDF Artifact</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.provider.routines.model.impl.IUDFArtifactImpl
		 * @see com.ibm.datatools.deployment.provider.routines.model.impl.ModelPackageImpl#getIUDFArtifact()
		 * 
		 */
		EClass IUDF_ARTIFACT = eINSTANCE.getIUDFArtifact();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.provider.routines.model.impl.IPLSQLPackageArtifactImpl
		 * <em>IPLSQL Package Artifact</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.provider.routines.model.impl.IPLSQLPackageArtifactImpl
		 * @see com.ibm.datatools.deployment.provider.routines.model.impl.ModelPackageImpl#getIPLSQLPackageArtifact()
		 * 
		 */
		EClass IPLSQL_PACKAGE_ARTIFACT = eINSTANCE.getIPLSQLPackageArtifact();

	}

} // ModelPackage
