package com.ibm.datatools.deployment.manager.core.model;

import com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors
 * for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.deployment.manager.core.model.ModelFactory
 * @model kind="package"
 * 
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
	String eNS_URI = "http:///com/ibm/datatools/deployment/manager/core/model.ecore";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * 
	 */
	String eNS_PREFIX = "DeploymentManager";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 */
	ModelPackage eINSTANCE = ModelPackageImpl
			.init();

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IDeploymentGroupImpl
	 * <em>IDeployment Group</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.IDeploymentGroupImpl
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIDeploymentGroup()
	 * @generated
	 */
	int IDEPLOYMENT_GROUP = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_GROUP__NAME = 0;

	/**
	 * The feature id for the '<em><b>Artifacts</b></em>' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_GROUP__ARTIFACTS = 1;

	/**
	 * The feature id for the '<em><b>Profiles</b></em>' attribute list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_GROUP__PROFILES = 2;

	/**
	 * The feature id for the '<em><b>Is Continue On Error</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_GROUP__IS_CONTINUE_ON_ERROR = 3;

	/**
	 * The number of structural features of the '<em>IDeployment Group</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_GROUP_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactComparableImpl
	 * <em>IDeploy Artifact Comparable</em>}' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactComparableImpl
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIDeployArtifactComparable()
	 */
	int IDEPLOY_ARTIFACT_COMPARABLE = 5;

	/**
	 * The number of structural features of the '<em>IDeploy Artifact
	 * Comparable</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int IDEPLOY_ARTIFACT_COMPARABLE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactImpl
	 * <em>IDeploy Artifact</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactImpl
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIDeployArtifact()
	 * @generated
	 */
	int IDEPLOY_ARTIFACT = 1;

	/**
	 * The feature id for the '<em><b>File Path</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOY_ARTIFACT__FILE_PATH = 0;

	/**
	 * The feature id for the '<em><b>To Delete</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOY_ARTIFACT__TO_DELETE = 1;

	/**
	 * The number of structural features of the '<em>IDeploy Artifact</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOY_ARTIFACT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IDeploymentResultImpl
	 * <em>IDeployment Result</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.IDeploymentResultImpl
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIDeploymentResult()
	 * @generated
	 */
	int IDEPLOYMENT_RESULT = 2;

	/**
	 * The feature id for the '<em><b>Group Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_RESULT__GROUP_NAME = 0;

	/**
	 * The feature id for the '<em><b>Timestamp</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_RESULT__TIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_RESULT__OUTPUT = 2;

	/**
	 * The feature id for the '<em><b>Profile Results</b></em>' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_RESULT__PROFILE_RESULTS = 3;

	/**
	 * The feature id for the '<em><b>Status</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_RESULT__STATUS = 4;

	/**
	 * The feature id for the '<em><b>Artifact Snapshots</b></em>' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_RESULT__ARTIFACT_SNAPSHOTS = 5;

	/**
	 * The number of structural features of the '<em>IDeployment Result</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT_RESULT_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IArtifactDeploymentResultImpl
	 * <em>IArtifact Deployment Result</em>}' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.IArtifactDeploymentResultImpl
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIArtifactDeploymentResult()
	 * @generated
	 */
	int IARTIFACT_DEPLOYMENT_RESULT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IProfileDeploymentResultImpl
	 * <em>IProfile Deployment Result</em>}' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.IProfileDeploymentResultImpl
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIProfileDeploymentResult()
	 * @generated
	 */
	int IPROFILE_DEPLOYMENT_RESULT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IServerProfileImpl
	 * <em>IServer Profile</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.IServerProfileImpl
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIServerProfile()
	 * @generated
	 */
	int ISERVER_PROFILE = 6;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IArtifactDeploymentResultComparableImpl
	 * <em>IArtifact Deployment Result Comparable</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.IArtifactDeploymentResultComparableImpl
	 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIArtifactDeploymentResultComparable()
	 */
	int IARTIFACT_DEPLOYMENT_RESULT_COMPARABLE = 7;

	/**
	 * The number of structural features of the '<em>IArtifact Deployment
	 * Result Comparable</em>' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * 
	 */
	int IARTIFACT_DEPLOYMENT_RESULT_COMPARABLE_FEATURE_COUNT = 0;

	/**
	 * The feature id for the '<em><b>Result</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IARTIFACT_DEPLOYMENT_RESULT__RESULT = 0;

	/**
	 * The feature id for the '<em><b>Deploy Output</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IARTIFACT_DEPLOYMENT_RESULT__DEPLOY_OUTPUT = 1;

	/**
	 * The feature id for the '<em><b>Artifact</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT = 2;

	/**
	 * The feature id for the '<em><b>Status</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IARTIFACT_DEPLOYMENT_RESULT__STATUS = 3;

	/**
	 * The number of structural features of the '<em>IArtifact Deployment
	 * Result</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IARTIFACT_DEPLOYMENT_RESULT_FEATURE_COUNT = 4;

	/**
	 * The feature id for the '<em><b>Status</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IPROFILE_DEPLOYMENT_RESULT__STATUS = 0;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IPROFILE_DEPLOYMENT_RESULT__OUTPUT = 1;

	/**
	 * The feature id for the '<em><b>Artifact Results</b></em>' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IPROFILE_DEPLOYMENT_RESULT__ARTIFACT_RESULTS = 2;

	/**
	 * The feature id for the '<em><b>Profile Snapshot</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IPROFILE_DEPLOYMENT_RESULT__PROFILE_SNAPSHOT = 3;

	/**
	 * The number of structural features of the '<em>IProfile Deployment
	 * Result</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IPROFILE_DEPLOYMENT_RESULT_FEATURE_COUNT = 4;

	/**
	 * The number of structural features of the '<em>IServer Profile</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	int ISERVER_PROFILE_FEATURE_COUNT = 0;

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup
	 * <em>IDeployment Group</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for class '<em>IDeployment Group</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup
	 * @generated
	 */
	EClass getIDeploymentGroup();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup#getName
	 * <em>Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup#getName()
	 * @see #getIDeploymentGroup()
	 * @generated
	 */
	EAttribute getIDeploymentGroup_Name();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup#getArtifacts
	 * <em>Artifacts</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Artifacts</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup#getArtifacts()
	 * @see #getIDeploymentGroup()
	 * @generated
	 */
	EReference getIDeploymentGroup_Artifacts();

	/**
	 * Returns the meta object for the attribute list '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup#getProfiles
	 * <em>Profiles</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute list '<em>Profiles</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup#getProfiles()
	 * @see #getIDeploymentGroup()
	 * @generated
	 */
	EAttribute getIDeploymentGroup_Profiles();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup#isIsContinueOnError
	 * <em>Is Continue On Error</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Is Continue On
	 *         Error</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup#isIsContinueOnError()
	 * @see #getIDeploymentGroup()
	 * @generated
	 */
	EAttribute getIDeploymentGroup_IsContinueOnError();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeployArtifact
	 * <em>IDeploy Artifact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for class '<em>IDeploy Artifact</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeployArtifact
	 * @generated
	 */
	EClass getIDeployArtifact();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeployArtifact#getFilePath
	 * <em>File Path</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>File Path</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeployArtifact#getFilePath()
	 * @see #getIDeployArtifact()
	 * @generated
	 */
	EAttribute getIDeployArtifact_FilePath();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeployArtifact#getToDelete
	 * <em>To Delete</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>To Delete</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeployArtifact#getToDelete()
	 * @see #getIDeployArtifact()
	 * @generated
	 */
	EAttribute getIDeployArtifact_ToDelete();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentResult
	 * <em>IDeployment Result</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for class '<em>IDeployment Result</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentResult
	 * @generated
	 */
	EClass getIDeploymentResult();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getGroupName
	 * <em>Group Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Group Name</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getGroupName()
	 * @see #getIDeploymentResult()
	 * @generated
	 */
	EAttribute getIDeploymentResult_GroupName();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getTimestamp
	 * <em>Timestamp</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Timestamp</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getTimestamp()
	 * @see #getIDeploymentResult()
	 * @generated
	 */
	EAttribute getIDeploymentResult_Timestamp();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getOutput
	 * <em>Output</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Output</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getOutput()
	 * @see #getIDeploymentResult()
	 * @generated
	 */
	EAttribute getIDeploymentResult_Output();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getProfileResults
	 * <em>Profile Results</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for the containment reference list '<em>Profile
	 *         Results</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getProfileResults()
	 * @see #getIDeploymentResult()
	 * @generated
	 */
	EReference getIDeploymentResult_ProfileResults();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getStatus
	 * <em>Status</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Status</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getStatus()
	 * @see #getIDeploymentResult()
	 * @generated
	 */
	EAttribute getIDeploymentResult_Status();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getArtifactSnapshots
	 * <em>Artifact Snapshots</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '
	 *         <em>Artifact Snapshots</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentResult#getArtifactSnapshots()
	 * @see #getIDeploymentResult()
	 * @generated
	 */
	EReference getIDeploymentResult_ArtifactSnapshots();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult
	 * <em>IArtifact Deployment Result</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IArtifact Deployment Result</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult
	 * @generated
	 */
	EClass getIArtifactDeploymentResult();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult#getResult
	 * <em>Result</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Result</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult#getResult()
	 * @see #getIArtifactDeploymentResult()
	 * @generated
	 */
	EAttribute getIArtifactDeploymentResult_Result();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult#getDeployOutput
	 * <em>Deploy Output</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Deploy Output</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult#getDeployOutput()
	 * @see #getIArtifactDeploymentResult()
	 * @generated
	 */
	EAttribute getIArtifactDeploymentResult_DeployOutput();

	/**
	 * Returns the meta object for the reference '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult#getArtifact
	 * <em>Artifact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the reference '<em>Artifact</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult#getArtifact()
	 * @see #getIArtifactDeploymentResult()
	 * @generated
	 */
	EReference getIArtifactDeploymentResult_Artifact();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult#getStatus
	 * <em>Status</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Status</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult#getStatus()
	 * @see #getIArtifactDeploymentResult()
	 * @generated
	 */
	EAttribute getIArtifactDeploymentResult_Status();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult
	 * <em>IProfile Deployment Result</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IProfile Deployment Result</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult
	 * @generated
	 */
	EClass getIProfileDeploymentResult();

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult#getProfileSnapshot
	 * <em>Profile Snapshot</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for the containment reference '<em>Profile
	 *         Snapshot</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult#getProfileSnapshot()
	 * @see #getIProfileDeploymentResult()
	 * @generated
	 */
	EReference getIProfileDeploymentResult_ProfileSnapshot();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IDeployArtifactComparable
	 * <em>IDeploy Artifact Comparable</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IDeploy Artifact Comparable</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeployArtifactComparable
	 * @model instanceClass="com.ibm.datatools.deployment.manager.core.model.IDeployArtifactComparable"
	 *        superTypes=""
	 * @generated
	 */
	EClass getIDeployArtifactComparable();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult#getStatus
	 * <em>Status</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Status</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult#getStatus()
	 * @see #getIProfileDeploymentResult()
	 * @generated
	 */
	EAttribute getIProfileDeploymentResult_Status();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult#getOutput
	 * <em>Output</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Output</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult#getOutput()
	 * @see #getIProfileDeploymentResult()
	 * @generated
	 */
	EAttribute getIProfileDeploymentResult_Output();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult#getArtifactResults
	 * <em>Artifact Results</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for the containment reference list '<em>Artifact
	 *         Results</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult#getArtifactResults()
	 * @see #getIProfileDeploymentResult()
	 * @generated
	 */
	EReference getIProfileDeploymentResult_ArtifactResults();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.server.profile.framework.core.model.IServerProfile
	 * <em>IServer Profile</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for class '<em>IServer Profile</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfile
	 * @generated
	 */
	EClass getIServerProfile();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResultComparable
	 * <em>IArtifact Deployment Result Comparable</em>}'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IArtifact Deployment Result
	 *         Comparable</em>'.
	 * @see com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResultComparable
	 * @model instanceClass="com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResultComparable"
	 *        superTypes=""
	 * @generated
	 */
	EClass getIArtifactDeploymentResultComparable();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * 
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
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
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IDeploymentGroupImpl
		 * <em>IDeployment Group</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.IDeploymentGroupImpl
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIDeploymentGroup()
		 * @generated
		 */
		EClass IDEPLOYMENT_GROUP = eINSTANCE.getIDeploymentGroup();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IDEPLOYMENT_GROUP__NAME = eINSTANCE.getIDeploymentGroup_Name();

		/**
		 * The meta object literal for the '<em><b>Artifacts</b></em>'
		 * containment reference list feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * 
		 */
		EReference IDEPLOYMENT_GROUP__ARTIFACTS = eINSTANCE.getIDeploymentGroup_Artifacts();

		/**
		 * The meta object literal for the '<em><b>Profiles</b></em>' attribute
		 * list feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IDEPLOYMENT_GROUP__PROFILES = eINSTANCE.getIDeploymentGroup_Profiles();

		/**
		 * The meta object literal for the '<em><b>Is Continue On Error</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IDEPLOYMENT_GROUP__IS_CONTINUE_ON_ERROR = eINSTANCE
				.getIDeploymentGroup_IsContinueOnError();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactImpl
		 * <em>IDeploy Artifact</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactImpl
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIDeployArtifact()
		 * @generated
		 */
		EClass IDEPLOY_ARTIFACT = eINSTANCE.getIDeployArtifact();

		/**
		 * The meta object literal for the '<em><b>File Path</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IDEPLOY_ARTIFACT__FILE_PATH = eINSTANCE.getIDeployArtifact_FilePath();

		/**
		 * The meta object literal for the '<em><b>To Delete</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IDEPLOY_ARTIFACT__TO_DELETE = eINSTANCE.getIDeployArtifact_ToDelete();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IDeploymentResultImpl
		 * <em>IDeployment Result</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.IDeploymentResultImpl
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIDeploymentResult()
		 * @generated
		 */
		EClass IDEPLOYMENT_RESULT = eINSTANCE.getIDeploymentResult();

		/**
		 * The meta object literal for the '<em><b>Group Name</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IDEPLOYMENT_RESULT__GROUP_NAME = eINSTANCE.getIDeploymentResult_GroupName();

		/**
		 * The meta object literal for the '<em><b>Timestamp</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IDEPLOYMENT_RESULT__TIMESTAMP = eINSTANCE.getIDeploymentResult_Timestamp();

		/**
		 * The meta object literal for the '<em><b>Output</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IDEPLOYMENT_RESULT__OUTPUT = eINSTANCE.getIDeploymentResult_Output();

		/**
		 * The meta object literal for the '<em><b>Profile Results</b></em>'
		 * containment reference list feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * 
		 */
		EReference IDEPLOYMENT_RESULT__PROFILE_RESULTS = eINSTANCE.getIDeploymentResult_ProfileResults();

		/**
		 * The meta object literal for the '<em><b>Status</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IDEPLOYMENT_RESULT__STATUS = eINSTANCE.getIDeploymentResult_Status();

		/**
		 * The meta object literal for the '<em><b>Artifact Snapshots</b></em>'
		 * containment reference list feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * 
		 */
		EReference IDEPLOYMENT_RESULT__ARTIFACT_SNAPSHOTS = eINSTANCE
				.getIDeploymentResult_ArtifactSnapshots();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IArtifactDeploymentResultImpl
		 * <em>IArtifact Deployment Result</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.IArtifactDeploymentResultImpl
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIArtifactDeploymentResult()
		 * @generated
		 */
		EClass IARTIFACT_DEPLOYMENT_RESULT = eINSTANCE.getIArtifactDeploymentResult();

		/**
		 * The meta object literal for the '<em><b>Result</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IARTIFACT_DEPLOYMENT_RESULT__RESULT = eINSTANCE.getIArtifactDeploymentResult_Result();

		/**
		 * The meta object literal for the '<em><b>Deploy Output</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IARTIFACT_DEPLOYMENT_RESULT__DEPLOY_OUTPUT = eINSTANCE
				.getIArtifactDeploymentResult_DeployOutput();

		/**
		 * The meta object literal for the '<em><b>Artifact</b></em>' reference
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EReference IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT = eINSTANCE
				.getIArtifactDeploymentResult_Artifact();

		/**
		 * The meta object literal for the '<em><b>Status</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IARTIFACT_DEPLOYMENT_RESULT__STATUS = eINSTANCE
				.getIArtifactDeploymentResult_Status();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IProfileDeploymentResultImpl
		 * <em>IProfile Deployment Result</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.IProfileDeploymentResultImpl
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIProfileDeploymentResult()
		 * @generated
		 */
		EClass IPROFILE_DEPLOYMENT_RESULT = eINSTANCE.getIProfileDeploymentResult();

		/**
		 * The meta object literal for the '<em><b>Profile Snapshot</b></em>'
		 * containment reference feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * 
		 */
		EReference IPROFILE_DEPLOYMENT_RESULT__PROFILE_SNAPSHOT = eINSTANCE
				.getIProfileDeploymentResult_ProfileSnapshot();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactComparableImpl
		 * <em>IDeploy Artifact Comparable</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactComparableImpl
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIDeployArtifactComparable()
		 * @generated
		 */
		EClass IDEPLOY_ARTIFACT_COMPARABLE = eINSTANCE.getIDeployArtifactComparable();

		/**
		 * The meta object literal for the '<em><b>Status</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IPROFILE_DEPLOYMENT_RESULT__STATUS = eINSTANCE.getIProfileDeploymentResult_Status();

		/**
		 * The meta object literal for the '<em><b>Output</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * 
		 */
		EAttribute IPROFILE_DEPLOYMENT_RESULT__OUTPUT = eINSTANCE.getIProfileDeploymentResult_Output();

		/**
		 * The meta object literal for the '<em><b>Artifact Results</b></em>'
		 * containment reference list feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * 
		 */
		EReference IPROFILE_DEPLOYMENT_RESULT__ARTIFACT_RESULTS = eINSTANCE
				.getIProfileDeploymentResult_ArtifactResults();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IServerProfileImpl
		 * <em>IServer Profile</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.IServerProfileImpl
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIServerProfile()
		 * @generated
		 */
		EClass ISERVER_PROFILE = eINSTANCE.getIServerProfile();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.deployment.manager.core.model.impl.IArtifactDeploymentResultComparableImpl
		 * <em>IArtifact Deployment Result Comparable</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.IArtifactDeploymentResultComparableImpl
		 * @see com.ibm.datatools.deployment.manager.core.model.impl.ModelPackageImpl#getIArtifactDeploymentResultComparable()
		 */
		EClass IARTIFACT_DEPLOYMENT_RESULT_COMPARABLE = eINSTANCE
				.getIArtifactDeploymentResultComparable();

	}

} // ModelPackage
