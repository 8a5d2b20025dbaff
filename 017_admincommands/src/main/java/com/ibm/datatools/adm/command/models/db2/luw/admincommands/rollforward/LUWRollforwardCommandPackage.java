package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollforwardCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollforwardCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWRollforwardCommandPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "rollforward";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUWRollForward";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWRollforwardCommandPackage eINSTANCE = LUWRollforwardCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollForwardCommandImpl <em>Roll Forward Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollForwardCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollforwardCommandPackageImpl#getLUWRollForwardCommand()
	 * @generated
	 */
	int LUW_ROLL_FORWARD_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND__PARTITIONS = 2;

	/**
	 * The feature id for the '<em><b>Roll Forward Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Complete</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND__COMPLETE = 4;

	/**
	 * The feature id for the '<em><b>Gmt Time Zone</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND__GMT_TIME_ZONE = 5;

	/**
	 * The feature id for the '<em><b>Point In Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND__POINT_IN_TIME = 6;

	/**
	 * The feature id for the '<em><b>Overflow Log Path</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND__OVERFLOW_LOG_PATH = 7;

	/**
	 * The feature id for the '<em><b>No Retrieve</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND__NO_RETRIEVE = 8;

	/**
	 * The number of structural features of the '<em>Roll Forward Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_ROLL_FORWARD_COMMAND_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType <em>Roll Forward Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollforwardCommandPackageImpl#getLUWRollForwardType()
	 * @generated
	 */
	int LUW_ROLL_FORWARD_TYPE = 1;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand <em>Roll Forward Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Roll Forward Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand
	 * @generated
	 */
	EClass getLUWRollForwardCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#getRollForwardType <em>Roll Forward Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Roll Forward Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#getRollForwardType()
	 * @see #getLUWRollForwardCommand()
	 * @generated
	 */
	EAttribute getLUWRollForwardCommand_RollForwardType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#isComplete <em>Complete</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Complete</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#isComplete()
	 * @see #getLUWRollForwardCommand()
	 * @generated
	 */
	EAttribute getLUWRollForwardCommand_Complete();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#isGmtTimeZone <em>Gmt Time Zone</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Gmt Time Zone</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#isGmtTimeZone()
	 * @see #getLUWRollForwardCommand()
	 * @generated
	 */
	EAttribute getLUWRollForwardCommand_GmtTimeZone();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#getPointInTime <em>Point In Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Point In Time</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#getPointInTime()
	 * @see #getLUWRollForwardCommand()
	 * @generated
	 */
	EAttribute getLUWRollForwardCommand_PointInTime();

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#getOverflowLogPath <em>Overflow Log Path</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Overflow Log Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#getOverflowLogPath()
	 * @see #getLUWRollForwardCommand()
	 * @generated
	 */
	EAttribute getLUWRollForwardCommand_OverflowLogPath();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#isNoRetrieve <em>No Retrieve</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>No Retrieve</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand#isNoRetrieve()
	 * @see #getLUWRollForwardCommand()
	 * @generated
	 */
	EAttribute getLUWRollForwardCommand_NoRetrieve();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType <em>Roll Forward Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Roll Forward Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType
	 * @generated
	 */
	EEnum getLUWRollForwardType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUWRollforwardCommandFactory getLUWRollforwardCommandFactory();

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
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollForwardCommandImpl <em>Roll Forward Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollForwardCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollforwardCommandPackageImpl#getLUWRollForwardCommand()
		 * @generated
		 */
		EClass LUW_ROLL_FORWARD_COMMAND = eINSTANCE.getLUWRollForwardCommand();

		/**
		 * The meta object literal for the '<em><b>Roll Forward Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TYPE = eINSTANCE.getLUWRollForwardCommand_RollForwardType();

		/**
		 * The meta object literal for the '<em><b>Complete</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_ROLL_FORWARD_COMMAND__COMPLETE = eINSTANCE.getLUWRollForwardCommand_Complete();

		/**
		 * The meta object literal for the '<em><b>Gmt Time Zone</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_ROLL_FORWARD_COMMAND__GMT_TIME_ZONE = eINSTANCE.getLUWRollForwardCommand_GmtTimeZone();

		/**
		 * The meta object literal for the '<em><b>Point In Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_ROLL_FORWARD_COMMAND__POINT_IN_TIME = eINSTANCE.getLUWRollForwardCommand_PointInTime();

		/**
		 * The meta object literal for the '<em><b>Overflow Log Path</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_ROLL_FORWARD_COMMAND__OVERFLOW_LOG_PATH = eINSTANCE.getLUWRollForwardCommand_OverflowLogPath();

		/**
		 * The meta object literal for the '<em><b>No Retrieve</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_ROLL_FORWARD_COMMAND__NO_RETRIEVE = eINSTANCE.getLUWRollForwardCommand_NoRetrieve();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType <em>Roll Forward Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollforwardCommandPackageImpl#getLUWRollForwardType()
		 * @generated
		 */
		EEnum LUW_ROLL_FORWARD_TYPE = eINSTANCE.getLUWRollForwardType();

	}

} //LUWRollforwardCommandPackage
