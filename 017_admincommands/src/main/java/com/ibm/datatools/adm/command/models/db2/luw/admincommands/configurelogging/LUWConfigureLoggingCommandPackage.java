package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

public interface LUWConfigureLoggingCommandPackage extends EPackage {

	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "configurelogging";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUWConfigureLogging";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWConfigureLoggingCommandPackage eINSTANCE = LUWConfigureLoggingCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl <em>Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl#getLUWConfigureLoggingCommand()
	 * @generated
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Log Arch Meth1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_ARCH_METH1 = 4;

	/**
	 * The feature id for the '<em><b>Log Arch Meth2</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_ARCH_METH2 = 5;

	/**
	 * The feature id for the '<em><b>Log Primary</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_PRIMARY = 6;

	/**
	 * The feature id for the '<em><b>Log Secondary</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_SECONDARY = 7;

	/**
	 * The feature id for the '<em><b>Log File Size</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_FILE_SIZE = 8;

	/**
	 * The feature id for the '<em><b>Primary Archive Log Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__PRIMARY_ARCHIVE_LOG_PATH = 9;

	/**
	 * The feature id for the '<em><b>Failure Archive Log Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__FAILURE_ARCHIVE_LOG_PATH = 10;

	/**
	 * The feature id for the '<em><b>New Log Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__NEW_LOG_PATH = 11;

	/**
	 * The feature id for the '<em><b>Mirror Log Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__MIRROR_LOG_PATH = 12;

	/**
	 * The feature id for the '<em><b>Infinite Logging</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__INFINITE_LOGGING = 13;

	/**
	 * The feature id for the '<em><b>Log Index Build</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_INDEX_BUILD = 14;

	/**
	 * The feature id for the '<em><b>Vendor DLL Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND__VENDOR_DLL_PATH = 15;

	/**
	 * The number of structural features of the '<em>Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_FEATURE_COUNT = 16;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandAttributesImpl <em>Command Attributes</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandAttributesImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl#getLUWConfigureLoggingCommandAttributes()
	 * @generated
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Title</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__TITLE = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>Referenced Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>Current Log Arch Meth1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__CURRENT_LOG_ARCH_METH1 = 4;

	/**
	 * The feature id for the '<em><b>Current New Log Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__CURRENT_NEW_LOG_PATH = 5;

	/**
	 * The feature id for the '<em><b>HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__HADR = 6;

	/**
	 * The number of structural features of the '<em>Command Attributes</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1 <em>Log Arch Meth1</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl#getLUWLogArchMeth1()
	 * @generated
	 */
	int LUW_LOG_ARCH_METH1 = 2;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2 <em>Log Arch Meth2</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl#getLUWLogArchMeth2()
	 * @generated
	 */
	int LUW_LOG_ARCH_METH2 = 3;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand <em>Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand
	 * @generated
	 */
	EClass getLUWConfigureLoggingCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogArchMeth1 <em>Log Arch Meth1</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log Arch Meth1</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogArchMeth1()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_LogArchMeth1();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogArchMeth2 <em>Log Arch Meth2</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log Arch Meth2</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogArchMeth2()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_LogArchMeth2();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogPrimary <em>Log Primary</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log Primary</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogPrimary()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_LogPrimary();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogSecondary <em>Log Secondary</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log Secondary</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogSecondary()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_LogSecondary();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogFileSize <em>Log File Size</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log File Size</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogFileSize()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_LogFileSize();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getPrimaryArchiveLogPath <em>Primary Archive Log Path</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Primary Archive Log Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getPrimaryArchiveLogPath()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_PrimaryArchiveLogPath();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getFailureArchiveLogPath <em>Failure Archive Log Path</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Failure Archive Log Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getFailureArchiveLogPath()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_FailureArchiveLogPath();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getNewLogPath <em>New Log Path</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>New Log Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getNewLogPath()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_NewLogPath();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getMirrorLogPath <em>Mirror Log Path</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Mirror Log Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getMirrorLogPath()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_MirrorLogPath();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#isInfiniteLogging <em>Infinite Logging</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Infinite Logging</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#isInfiniteLogging()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_InfiniteLogging();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#isLogIndexBuild <em>Log Index Build</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log Index Build</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#isLogIndexBuild()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_LogIndexBuild();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getVendorDLLPath <em>Vendor DLL Path</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Vendor DLL Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getVendorDLLPath()
	 * @see #getLUWConfigureLoggingCommand()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommand_VendorDLLPath();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes <em>Command Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Command Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes
	 * @generated
	 */
	EClass getLUWConfigureLoggingCommandAttributes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes#getCurrentLogArchMeth1 <em>Current Log Arch Meth1</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Current Log Arch Meth1</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes#getCurrentLogArchMeth1()
	 * @see #getLUWConfigureLoggingCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes#getCurrentNewLogPath <em>Current New Log Path</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Current New Log Path</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes#getCurrentNewLogPath()
	 * @see #getLUWConfigureLoggingCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes#isHADR <em>HADR</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>HADR</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes#isHADR()
	 * @see #getLUWConfigureLoggingCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWConfigureLoggingCommandAttributes_HADR();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1 <em>Log Arch Meth1</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Log Arch Meth1</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1
	 * @generated
	 */
	EEnum getLUWLogArchMeth1();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2 <em>Log Arch Meth2</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Log Arch Meth2</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2
	 * @generated
	 */
	EEnum getLUWLogArchMeth2();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUWConfigureLoggingCommandFactory getLUWConfigureLoggingCommandFactory();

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
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl <em>Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl#getLUWConfigureLoggingCommand()
		 * @generated
		 */
		EClass LUW_CONFIGURE_LOGGING_COMMAND = eINSTANCE.getLUWConfigureLoggingCommand();

		/**
		 * The meta object literal for the '<em><b>Log Arch Meth1</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_ARCH_METH1 = eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1();

		/**
		 * The meta object literal for the '<em><b>Log Arch Meth2</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_ARCH_METH2 = eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth2();

		/**
		 * The meta object literal for the '<em><b>Log Primary</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_PRIMARY = eINSTANCE.getLUWConfigureLoggingCommand_LogPrimary();

		/**
		 * The meta object literal for the '<em><b>Log Secondary</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_SECONDARY = eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary();

		/**
		 * The meta object literal for the '<em><b>Log File Size</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_FILE_SIZE = eINSTANCE.getLUWConfigureLoggingCommand_LogFileSize();

		/**
		 * The meta object literal for the '<em><b>Primary Archive Log Path</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__PRIMARY_ARCHIVE_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath();

		/**
		 * The meta object literal for the '<em><b>Failure Archive Log Path</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__FAILURE_ARCHIVE_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommand_FailureArchiveLogPath();

		/**
		 * The meta object literal for the '<em><b>New Log Path</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__NEW_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommand_NewLogPath();

		/**
		 * The meta object literal for the '<em><b>Mirror Log Path</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__MIRROR_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommand_MirrorLogPath();

		/**
		 * The meta object literal for the '<em><b>Infinite Logging</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__INFINITE_LOGGING = eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging();

		/**
		 * The meta object literal for the '<em><b>Log Index Build</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_INDEX_BUILD = eINSTANCE.getLUWConfigureLoggingCommand_LogIndexBuild();

		/**
		 * The meta object literal for the '<em><b>Vendor DLL Path</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__VENDOR_DLL_PATH = eINSTANCE.getLUWConfigureLoggingCommand_VendorDLLPath();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandAttributesImpl <em>Command Attributes</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandAttributesImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl#getLUWConfigureLoggingCommandAttributes()
		 * @generated
		 */
		EClass LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES = eINSTANCE.getLUWConfigureLoggingCommandAttributes();

		/**
		 * The meta object literal for the '<em><b>Current Log Arch Meth1</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__CURRENT_LOG_ARCH_METH1 = eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1();

		/**
		 * The meta object literal for the '<em><b>Current New Log Path</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__CURRENT_NEW_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath();

		/**
		 * The meta object literal for the '<em><b>HADR</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__HADR = eINSTANCE.getLUWConfigureLoggingCommandAttributes_HADR();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1 <em>Log Arch Meth1</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl#getLUWLogArchMeth1()
		 * @generated
		 */
		EEnum LUW_LOG_ARCH_METH1 = eINSTANCE.getLUWLogArchMeth1();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2 <em>Log Arch Meth2</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl#getLUWLogArchMeth2()
		 * @generated
		 */
		EEnum LUW_LOG_ARCH_METH2 = eINSTANCE.getLUWLogArchMeth2();

	}

}
