package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
 *      .LUWRecoverCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWRecoverCommandPackage extends EPackage {
	
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "recover";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "LUWRecover";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	LUWRecoverCommandPackage eINSTANCE = LUWRecoverCommandPackageImpl
			.init();

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .impl.LUWRecoverCommandImpl <em>LUW Recover Command</em>}' class. See
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .impl.LUWRecoverCommandImpl} <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .impl.LUWRecoverCommandImpl
	 * @see 
	 *      com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .impl.LUWRecoverCommandPackageImpl#getLUWRecoverCommand()
	 * 
	 * @generated
	 */
	
	int LUW_RECOVER_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Database</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	
	int LUW_RECOVER_COMMAND__DATABASE = 3;

	/**
	 * The feature id for the '<em><b>Recover Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND__RECOVER_TYPE = 4;

	/**
	 * The feature id for the '<em><b>Point In Time</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND__POINT_IN_TIME = 5;

	/**
	 * The feature id for the '<em><b>Deactivate Before Recover</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND__DEACTIVATE_BEFORE_RECOVER = 6;

	/**
	 * The feature id for the '<em><b>Use Overflow Log Path</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND__USE_OVERFLOW_LOG_PATH = 7;

	/**
	 * The feature id for the '<em><b>Overflow Log Path</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND__OVERFLOW_LOG_PATH = 8;

	/**
	 * The feature id for the '<em><b>Use History File Path</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND__USE_HISTORY_FILE_PATH = 9;

	/**
	 * The feature id for the '<em><b>History File Path</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND__HISTORY_FILE_PATH = 10;

	/**
	 * The number of structural features of the '<em>LUW Recover Command</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .impl.LUWRecoverDPFCommandImpl <em>LUW Recover DPF Command</em>}' class.
	 * See {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands
	 * .recover.impl.LUWRecoverDPFCommandImpl} <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .impl.LUWRecoverDPFCommandImpl
	 * @see 
	 *      com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .impl.LUWRecoverCommandPackageImpl#getLUWRecoverDPFCommand()
	 * 
	 * @generated
	 */
	int LUW_RECOVER_DPF_COMMAND = 1;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__ANNOTATIONS = LUW_RECOVER_COMMAND__ANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__COMMAND_OBJECTS = LUW_RECOVER_COMMAND__COMMAND_OBJECTS;

	/**
	 * The feature id for the '<em><b>Database</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__DATABASE = LUW_RECOVER_COMMAND__DATABASE;

	/**
	 * The feature id for the '<em><b>Recover Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__RECOVER_TYPE = LUW_RECOVER_COMMAND__RECOVER_TYPE;

	/**
	 * The feature id for the '<em><b>Point In Time</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__POINT_IN_TIME = LUW_RECOVER_COMMAND__POINT_IN_TIME;

	/**
	 * The feature id for the '<em><b>Deactivate Before Recover</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__DEACTIVATE_BEFORE_RECOVER = LUW_RECOVER_COMMAND__DEACTIVATE_BEFORE_RECOVER;

	/**
	 * The feature id for the '<em><b>Use Overflow Log Path</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__USE_OVERFLOW_LOG_PATH = LUW_RECOVER_COMMAND__USE_OVERFLOW_LOG_PATH;

	/**
	 * The feature id for the '<em><b>Overflow Log Path</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__OVERFLOW_LOG_PATH = LUW_RECOVER_COMMAND__OVERFLOW_LOG_PATH;

	/**
	 * The feature id for the '<em><b>Use History File Path</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__USE_HISTORY_FILE_PATH = LUW_RECOVER_COMMAND__USE_HISTORY_FILE_PATH;

	/**
	 * The feature id for the '<em><b>History File Path</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__HISTORY_FILE_PATH = LUW_RECOVER_COMMAND__HISTORY_FILE_PATH;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND__PARTITIONS = LUW_RECOVER_COMMAND_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>LUW Recover DPF
	 * Command</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_DPF_COMMAND_FEATURE_COUNT = LUW_RECOVER_COMMAND_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .impl.LUWRecoverCommandAttributesImpl <em>LUW Recover Command
	 * Attributes</em>}' class. See {@link com.ibm.datatools.adm.command.models
	 * .db2.luw.admincommands.recover.impl
	 * .LUWRecoverCommandAttributesImpl} <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .impl.LUWRecoverCommandAttributesImpl
	 * @see 
	 *      com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .impl.LUWRecoverCommandPackageImpl#getLUWRecoverCommandAttributes()
	 * 
	 * @generated
	 */
	int LUW_RECOVER_COMMAND_ATTRIBUTES = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND_ATTRIBUTES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Title</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND_ATTRIBUTES__TITLE = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>Referenced Object</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>Last Backup Time</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = 4;

	/**
	 * The number of structural features of the '<em>LUW Recover Command
	 * Attributes</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_RECOVER_COMMAND_ATTRIBUTES_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverTypeEnum <em>LUW Recover Type Enum</em>}' enum. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverTypeEnum
	 * @see 
	 *      com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .impl.LUWRecoverCommandPackageImpl#getLUWRecoverTypeEnum()
	 * 
	 * @generated
	 */
	int LUW_RECOVER_TYPE_ENUM = 3;

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommand <em>LUW Recover Command</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>LUW Recover Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommand
	 * @generated
	 */
	EClass getLUWRecoverCommand();

	/**
	 * Returns the meta object for the reference '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommand#getDatabase <em>Database</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the reference '<em>Database</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommand#getDatabase()
	 * @see #getLUWRecoverCommand()
	 * @generated
	 */
	EReference getLUWRecoverCommand_Database();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommand#getRecoverType <em>Recover Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Recover Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommand#getRecoverType()
	 * @see #getLUWRecoverCommand()
	 * @generated
	 */
	EAttribute getLUWRecoverCommand_RecoverType();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommand#getPointInTime <em>Point In Time</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Point In Time</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommand#getPointInTime()
	 * @see #getLUWRecoverCommand()
	 * @generated
	 */
	EAttribute getLUWRecoverCommand_PointInTime();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommand#isDeactivateBeforeRecover <em>Deactivate Before
	 * Recover</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '
	 *         <em>Deactivate Before Recover</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommand#isDeactivateBeforeRecover()
	 * @see #getLUWRecoverCommand()
	 * @generated
	 */
	EAttribute getLUWRecoverCommand_DeactivateBeforeRecover();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommand#isUseOverflowLogPath <em>Use Overflow Log
	 * Path</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '
	 *         <em>Use Overflow Log Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommand#isUseOverflowLogPath()
	 * @see #getLUWRecoverCommand()
	 * @generated
	 */
	EAttribute getLUWRecoverCommand_UseOverflowLogPath();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommand#getOverflowLogPath <em>Overflow Log Path</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Overflow Log Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommand#getOverflowLogPath()
	 * @see #getLUWRecoverCommand()
	 * @generated
	 */
	EAttribute getLUWRecoverCommand_OverflowLogPath();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommand#isUseHistoryFilePath <em>Use History File
	 * Path</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '
	 *         <em>Use History File Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommand#isUseHistoryFilePath()
	 * @see #getLUWRecoverCommand()
	 * @generated
	 */
	EAttribute getLUWRecoverCommand_UseHistoryFilePath();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommand#getHistoryFilePath <em>History File Path</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>History File Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommand#getHistoryFilePath()
	 * @see #getLUWRecoverCommand()
	 * @generated
	 */
	EAttribute getLUWRecoverCommand_HistoryFilePath();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverDPFCommand <em>LUW Recover DPF Command</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>LUW Recover DPF Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverDPFCommand
	 * @generated
	 */
	EClass getLUWRecoverDPFCommand();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommandAttributes <em>LUW Recover Command Attributes</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>LUW Recover Command
	 *         Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommandAttributes
	 * @generated
	 */
	EClass getLUWRecoverCommandAttributes();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverCommandAttributes#getLastBackupTime <em>Last Backup Time</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Last Backup Time</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverCommandAttributes#getLastBackupTime()
	 * @see #getLUWRecoverCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWRecoverCommandAttributes_LastBackupTime();

	/**
	 * Returns the meta object for enum '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 * .LUWRecoverTypeEnum <em>LUW Recover Type Enum</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for enum '<em>LUW Recover Type Enum</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
	 *      .LUWRecoverTypeEnum
	 * @generated
	 */
	EEnum getLUWRecoverTypeEnum();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUWRecoverCommandFactory getLUWRecoverCommandFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
		 * .impl.LUWRecoverCommandImpl <em>LUW Recover Command</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EClass LUW_RECOVER_COMMAND = eINSTANCE.getLUWRecoverCommand();

		/**
		 * The meta object literal for the '<em><b>Database</b></em>' reference
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference LUW_RECOVER_COMMAND__DATABASE = eINSTANCE.getLUWRecoverCommand_Database();

		/**
		 * The meta object literal for the '<em><b>Recover Type</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_RECOVER_COMMAND__RECOVER_TYPE = eINSTANCE.getLUWRecoverCommand_RecoverType();

		/**
		 * The meta object literal for the '<em><b>Point In Time</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_RECOVER_COMMAND__POINT_IN_TIME = eINSTANCE.getLUWRecoverCommand_PointInTime();

		/**
		 * The meta object literal for the '<em><b>Deactivate Before
		 * Recover</b></em>' attribute feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_RECOVER_COMMAND__DEACTIVATE_BEFORE_RECOVER = eINSTANCE
				.getLUWRecoverCommand_DeactivateBeforeRecover();

		/**
		 * The meta object literal for the '<em><b>Use Overflow Log Path</b></em>' attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_RECOVER_COMMAND__USE_OVERFLOW_LOG_PATH = eINSTANCE.getLUWRecoverCommand_UseOverflowLogPath();

		/**
		 * The meta object literal for the '<em><b>Overflow Log Path</b></em>' attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_RECOVER_COMMAND__OVERFLOW_LOG_PATH = eINSTANCE.getLUWRecoverCommand_OverflowLogPath();

		/**
		 * The meta object literal for the '<em><b>Use History File Path</b></em>' attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_RECOVER_COMMAND__USE_HISTORY_FILE_PATH = eINSTANCE.getLUWRecoverCommand_UseHistoryFilePath();

		/**
		 * The meta object literal for the '<em><b>History File Path</b></em>' attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_RECOVER_COMMAND__HISTORY_FILE_PATH = eINSTANCE.getLUWRecoverCommand_HistoryFilePath();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
		 * .impl.LUWRecoverDPFCommandImpl <em>LUW Recover DPF Command</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EClass LUW_RECOVER_DPF_COMMAND = eINSTANCE.getLUWRecoverDPFCommand();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
		 * .impl.LUWRecoverCommandAttributesImpl <em>LUW Recover Command
		 * Attributes</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc
		 * -->
		 * 
		 * @generated
		 */
		EClass LUW_RECOVER_COMMAND_ATTRIBUTES = eINSTANCE.getLUWRecoverCommandAttributes();

		/**
		 * The meta object literal for the '<em><b>Last Backup Time</b></em>' attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_RECOVER_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = eINSTANCE
				.getLUWRecoverCommandAttributes_LastBackupTime();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
		 * .LUWRecoverTypeEnum <em>LUW Recover Type Enum</em>}' enum. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands
		 *      .recover.LUWRecoverTypeEnum
		 * @see 
		 *      com.ibm.datatools.adm.command.models.db2.luw.admincommands
		 *      .recover.impl.LUWRecoverCommandPackageImpl#getLUWRecoverTypeEnum()
		 * @generated
		 */
		EEnum LUW_RECOVER_TYPE_ENUM = eINSTANCE.getLUWRecoverTypeEnum();

	}

}
