package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartInstancePureScaleCommandPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW105FP5StartInstancePureScaleCommandPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "startinstance105fp5purescale";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5PureScale";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUW105FP5StartInstancePureScale";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUW105FP5StartInstancePureScaleCommandPackage eINSTANCE = LUW105FP5StartInstancePureScaleCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartPureScaleInstanceCommandImpl <em>LUW105 FP5 Start Pure Scale Instance Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartPureScaleInstanceCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartInstancePureScaleCommandPackageImpl#getLUW105FP5StartPureScaleInstanceCommand()
	 * @generated
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Admin Mode Access Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE = 4;

	/**
	 * The feature id for the '<em><b>User Name With Admin Mode Access</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS = 5;

	/**
	 * The feature id for the '<em><b>Group Name With Admin Mode Access</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS = 6;

	/**
	 * The feature id for the '<em><b>Start in Admin Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__START_IN_ADMIN_MODE = 7;

	/**
	 * The feature id for the '<em><b>Restricted Access in Admin Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE = 8;

	/**
	 * The feature id for the '<em><b>Key Store Pw</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__KEY_STORE_PW = 9;

	/**
	 * The feature id for the '<em><b>Key Store FD</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__KEY_STORE_FD = 10;

	/**
	 * The feature id for the '<em><b>Key Store FName</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__KEY_STORE_FNAME = 11;

	/**
	 * The feature id for the '<em><b>Pure Scale Nodes</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__PURE_SCALE_NODES = 12;

	/**
	 * The feature id for the '<em><b>Scope on Pure Scale</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND__SCOPE_ON_PURE_SCALE = 13;

	/**
	 * The number of structural features of the '<em>LUW105 FP5 Start Pure Scale Instance Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND_FEATURE_COUNT = 14;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartPureScaleInstanceCommand <em>LUW105 FP5 Start Pure Scale Instance Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW105 FP5 Start Pure Scale Instance Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartPureScaleInstanceCommand
	 * @generated
	 */
	EClass getLUW105FP5StartPureScaleInstanceCommand();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUW105FP5StartInstancePureScaleCommandFactory getLUW105FP5StartInstancePureScaleCommandFactory();

	/**
	 * <!-- begin-user-doc -->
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
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartPureScaleInstanceCommandImpl <em>LUW105 FP5 Start Pure Scale Instance Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartPureScaleInstanceCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartInstancePureScaleCommandPackageImpl#getLUW105FP5StartPureScaleInstanceCommand()
		 * @generated
		 */
		EClass LUW105FP5_START_PURE_SCALE_INSTANCE_COMMAND = eINSTANCE.getLUW105FP5StartPureScaleInstanceCommand();

	}

} //LUW105FP5StartInstancePureScaleCommandPackage
