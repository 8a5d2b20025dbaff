package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW95LoadCommandPackage extends EPackage
{
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "load95";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUW95Load";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUW95LoadCommandPackage eINSTANCE = LUW95LoadCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandImpl <em>LUW95 Load Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl#getLUW95LoadCommand()
	 * @generated
	 */
	int LUW95_LOAD_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>File Names</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__FILE_NAMES = 4;

	/**
	 * The feature id for the '<em><b>Query Statement</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__QUERY_STATEMENT = 5;

	/**
	 * The feature id for the '<em><b>File Format</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__FILE_FORMAT = 6;

	/**
	 * The feature id for the '<em><b>Save Count</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__SAVE_COUNT = 7;

	/**
	 * The feature id for the '<em><b>Temp File Path</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__TEMP_FILE_PATH = 8;

	/**
	 * The feature id for the '<em><b>Load Mode</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__LOAD_MODE = 9;

	/**
	 * The feature id for the '<em><b>Exception Table</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__EXCEPTION_TABLE = 10;

	/**
	 * The feature id for the '<em><b>No Entry On Exception Types</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__NO_ENTRY_ON_EXCEPTION_TYPES = 11;

	/**
	 * The feature id for the '<em><b>Statistics Collection</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__STATISTICS_COLLECTION = 12;

	/**
	 * The feature id for the '<em><b>Recovery Details</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__RECOVERY_DETAILS = 13;

	/**
	 * The feature id for the '<em><b>Data Buffer</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__DATA_BUFFER = 14;

	/**
	 * The feature id for the '<em><b>Cpu Parallelism</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__CPU_PARALLELISM = 15;

	/**
	 * The feature id for the '<em><b>Disk Parallelism</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__DISK_PARALLELISM = 16;

	/**
	 * The feature id for the '<em><b>Indexing Mode</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__INDEXING_MODE = 17;

	/**
	 * The feature id for the '<em><b>Access Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__ACCESS_TYPE = 18;

	/**
	 * The feature id for the '<em><b>Read Access Tablespace</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__READ_ACCESS_TABLESPACE = 19;

	/**
	 * The feature id for the '<em><b>Set Integrity Pending Cascade Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__SET_INTEGRITY_PENDING_CASCADE_TYPE = 20;

	/**
	 * The feature id for the '<em><b>Lock With Force</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__LOCK_WITH_FORCE = 21;

	/**
	 * The feature id for the '<em><b>Import Load Comman Features</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__IMPORT_LOAD_COMMAN_FEATURES = 22;

	/**
	 * The feature id for the '<em><b>Should Run Set Integrity Statement</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__SHOULD_RUN_SET_INTEGRITY_STATEMENT = 23;

	/**
	 * The feature id for the '<em><b>Partition Options</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__PARTITION_OPTIONS = 24;

	/**
	 * The feature id for the '<em><b>Xml Parse</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__XML_PARSE = 25;

	/**
	 * The feature id for the '<em><b>Xml Validate</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__XML_VALIDATE = 26;

	/**
	 * The feature id for the '<em><b>Replace Mode Dictionary Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND__REPLACE_MODE_DICTIONARY_OPTION = 27;

	/**
	 * The number of structural features of the '<em>LUW95 Load Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_LOAD_COMMAND_FEATURE_COUNT = 28;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum <em>LUW Load Replace Mode Dictionary Option Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl#getLUWLoadReplaceModeDictionaryOptionEnum()
	 * @generated
	 */
	int LUW_LOAD_REPLACE_MODE_DICTIONARY_OPTION_ENUM = 1;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant <em>LUW Load Generic Modifier Constant</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl#getLUWLoadGenericModifierConstant()
	 * @generated
	 */
	int LUW_LOAD_GENERIC_MODIFIER_CONSTANT = 2;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadASCDELModifierConstant <em>LUW Load ASCDEL Modifier Constant</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadASCDELModifierConstant
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl#getLUWLoadASCDELModifierConstant()
	 * @generated
	 */
	int LUW_LOAD_ASCDEL_MODIFIER_CONSTANT = 3;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand <em>LUW95 Load Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW95 Load Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand
	 * @generated
	 */
	EClass getLUW95LoadCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getXmlParse <em>Xml Parse</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Xml Parse</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getXmlParse()
	 * @see #getLUW95LoadCommand()
	 * @generated
	 */
	EAttribute getLUW95LoadCommand_XmlParse();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getXmlValidate <em>Xml Validate</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Xml Validate</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getXmlValidate()
	 * @see #getLUW95LoadCommand()
	 * @generated
	 */
	EReference getLUW95LoadCommand_XmlValidate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getReplaceModeDictionaryOption <em>Replace Mode Dictionary Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Replace Mode Dictionary Option</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand#getReplaceModeDictionaryOption()
	 * @see #getLUW95LoadCommand()
	 * @generated
	 */
	EAttribute getLUW95LoadCommand_ReplaceModeDictionaryOption();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum <em>LUW Load Replace Mode Dictionary Option Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUW Load Replace Mode Dictionary Option Enum</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum
	 * @generated
	 */
	EEnum getLUWLoadReplaceModeDictionaryOptionEnum();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant <em>LUW Load Generic Modifier Constant</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUW Load Generic Modifier Constant</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant
	 * @generated
	 */
	EEnum getLUWLoadGenericModifierConstant();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadASCDELModifierConstant <em>LUW Load ASCDEL Modifier Constant</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUW Load ASCDEL Modifier Constant</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadASCDELModifierConstant
	 * @generated
	 */
	EEnum getLUWLoadASCDELModifierConstant();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUW95LoadCommandFactory getLUW95LoadCommandFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandImpl <em>LUW95 Load Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl#getLUW95LoadCommand()
		 * @generated
		 */
		EClass LUW95_LOAD_COMMAND = eINSTANCE.getLUW95LoadCommand();
		/**
		 * The meta object literal for the '<em><b>Xml Parse</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW95_LOAD_COMMAND__XML_PARSE = eINSTANCE.getLUW95LoadCommand_XmlParse();
		/**
		 * The meta object literal for the '<em><b>Xml Validate</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LUW95_LOAD_COMMAND__XML_VALIDATE = eINSTANCE.getLUW95LoadCommand_XmlValidate();
		/**
		 * The meta object literal for the '<em><b>Replace Mode Dictionary Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW95_LOAD_COMMAND__REPLACE_MODE_DICTIONARY_OPTION = eINSTANCE.getLUW95LoadCommand_ReplaceModeDictionaryOption();
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum <em>LUW Load Replace Mode Dictionary Option Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl#getLUWLoadReplaceModeDictionaryOptionEnum()
		 * @generated
		 */
		EEnum LUW_LOAD_REPLACE_MODE_DICTIONARY_OPTION_ENUM = eINSTANCE.getLUWLoadReplaceModeDictionaryOptionEnum();
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant <em>LUW Load Generic Modifier Constant</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl#getLUWLoadGenericModifierConstant()
		 * @generated
		 */
		EEnum LUW_LOAD_GENERIC_MODIFIER_CONSTANT = eINSTANCE.getLUWLoadGenericModifierConstant();
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadASCDELModifierConstant <em>LUW Load ASCDEL Modifier Constant</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadASCDELModifierConstant
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl#getLUWLoadASCDELModifierConstant()
		 * @generated
		 */
		EEnum LUW_LOAD_ASCDEL_MODIFIER_CONSTANT = eINSTANCE.getLUWLoadASCDELModifierConstant();

	}

} //LUW95LoadCommandPackage
