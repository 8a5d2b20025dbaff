package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to allow
 * programmatic access to the metadata and static
 * instance access. <!-- end-user-doc -->
 * 
 * @model kind="package" <!-- begin-model-doc --> The model for basic migration command support <!--
 *        end-model-doc -->
 * @generated
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandFactory
 * @noextend This interface is not intended to be extended by clients.
 * @noimplement This interface is not intended to be implemented by clients.
 */
public interface LUWHighPerformanceUnloadCommandPackage extends EPackage {
    
	/**
     * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    final static String eNAME = "highperformanceunload"; //$NON-NLS-1$

    /**
     * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    final static String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload"; //$NON-NLS-1$

    /**
     * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    final static String eNS_PREFIX = "LUWHighPerformanceUnload"; //$NON-NLS-1$
    
	/**
     * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    final static LUWHighPerformanceUnloadCommandPackage eINSTANCE = LUWHighPerformanceUnloadCommandPackageImpl
            .init();
    
    /**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandImpl
     * <em>LUW High Performance Unload Command</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND = 0;
    
    /**
     * The feature id for the '<em><b>Annotations</b></em>' containment reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__ANNOTATIONS = 0;
    
    /**
     * The feature id for the '<em><b>Command Objects</b></em>' containment reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated NOT
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__COMMAND_OBJECTS = 1;
    
    /**
     * The feature id for the '<em><b>Execution Runner</b></em>' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__EXECUTION_RUNNER = 2;
    
    /**
     * The feature id for the '<em><b>Partitions</b></em>' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__PARTITIONS = 3;

    /**
     * The feature id for the '<em><b>Source Table</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SOURCE_TABLE = 4;

    /**
     * The feature id for the '<em><b>Unload</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__UNLOAD = 5;

    /**
     * The feature id for the '<em><b>File Format</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__FILE_FORMAT = 6;

    /**
     * The feature id for the '<em><b>Unload Directory</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__UNLOAD_DIRECTORY = 7;

	/**
	 * The feature id for the '<em><b>Unload File Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__UNLOAD_FILE_NAME = 8;

    /**
     * The feature id for the '<em><b>Source Connection Name</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SOURCE_CONNECTION_NAME = 9;

    /**
     * The feature id for the '<em><b>Source Schema Name</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SOURCE_SCHEMA_NAME = 10;

    /**
     * The feature id for the '<em><b>Source Table Name</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SOURCE_TABLE_NAME = 11;

    /**
     * The feature id for the '<em><b>Target Connection Name</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_CONNECTION_NAME = 12;

    /**
     * The feature id for the '<em><b>Target Schema Name</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_SCHEMA_NAME = 13;

    /**
     * The feature id for the '<em><b>Target Table Name</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_TABLE_NAME = 14;

    /**
     * The feature id for the '<em><b>Target Directory</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_DIRECTORY = 15;

    /**
     * The feature id for the '<em><b>Target Instance</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_INSTANCE = 16;

    /**
     * The feature id for the '<em><b>Target Database</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_DATABASE = 17;

    /**
     * The feature id for the '<em><b>Target Host</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_HOST = 18;

    /**
     * The feature id for the '<em><b>Target Operating System</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_OPERATING_SYSTEM = 19;

    /**
     * The feature id for the '<em><b>Target Bit Width</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_BIT_WIDTH = 20;

    /**
     * The feature id for the '<em><b>Specify Columns</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SPECIFY_COLUMNS = 21;

    /**
     * The feature id for the '<em><b>Use Default Control File</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__USE_DEFAULT_CONTROL_FILE = 22;

    /**
     * The feature id for the '<em><b>Modified Default Unload Control File Contents</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__MODIFIED_DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS = 23;

    /**
     * The feature id for the '<em><b>Modified Default Migrate Control File Contents</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__MODIFIED_DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS = 24;

    /**
     * The feature id for the '<em><b>Modified User Control File Contents</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__MODIFIED_USER_CONTROL_FILE_CONTENTS = 25;

    /**
     * The feature id for the '<em><b>Unload Source Columns Selection</b></em>' reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__UNLOAD_SOURCE_COLUMNS_SELECTION = 26;

    /**
     * The feature id for the '<em><b>Migrate Source Columns Selection</b></em>' reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__MIGRATE_SOURCE_COLUMNS_SELECTION = 27;

    /**
     * The feature id for the '<em><b>Target Columns</b></em>' attribute list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_COLUMNS = 28;
    
    /**
     * The feature id for the '<em><b>Column Selected</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__COLUMN_SELECTED = 29;

    /**
     * The feature id for the '<em><b>HPU Version</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__HPU_VERSION = 30;

    /**
     * The number of structural features of the '<em>LUW High Performance Unload Command</em>' class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_FEATURE_COUNT = 31;

	/**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandAttributesImpl <em>LUW High Performance Unload Command Attributes</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandAttributesImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#getLUWHighPerformanceUnloadCommandAttributes()
     * @generated
     */
	final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES = 1;
    
    /**
     * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__NAME = 0;

    /**
     * The feature id for the '<em><b>Title</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__TITLE = 1;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

    /**
     * The feature id for the '<em><b>Referenced Object</b></em>' reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

    /**
     * The feature id for the '<em><b>Database Server OS Windows</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__DATABASE_SERVER_OS_WINDOWS = 4;

    /**
     * The feature id for the '<em><b>Default Unload Control File Contents</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS = 5;

    /**
     * The feature id for the '<em><b>Default Migrate Control File Contents</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS = 6;

    /**
     * The feature id for the '<em><b>User Control File Contents</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__USER_CONTROL_FILE_CONTENTS = 7;

    /**
     * The feature id for the '<em><b>Operation Change</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__OPERATION_CHANGE = 8;
    
    /**
     * The feature id for the '<em><b>Table Change</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__TABLE_CHANGE = 9;
    
    /**
     * The number of structural features of the '<em>LUW High Performance Unload Command Attributes</em>' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES_FEATURE_COUNT = 10;

    /**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadColumnSelectionImpl
     * <em>LUW High Performance Unload Column Selection</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadColumnSelectionImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#getLUWHighPerformanceUnloadColumnSelection()
     * @generated
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION = 2;
    
    /**
     * The feature id for the '<em><b>Column Name</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__COLUMN_NAME = 0;

    /**
     * The feature id for the '<em><b>Selected</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__SELECTED = 1;

    /**
     * The number of structural features of the '<em>LUW High Performance Unload Column Selection</em>' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadFileFormatEnumImpl
     * <em>LUW High Performance Unload File Format Enum</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadFileFormatEnumImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#getLUWHighPerformanceUnloadFileFormatEnum()
     * @generated
     */
    final static int LUW_HIGH_PERFORMANCE_UNLOAD_FILE_FORMAT_ENUM = 3;
    
    /**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadVersionEnumImpl
     * <em>LUW High Performance Unload Version Enum</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadVersionEnumImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#getLUWHighPerformanceUnloadVersionEnum()
     * @generated
     */
	final static int LUW_HIGH_PERFORMANCE_UNLOAD_VERSION_ENUM = 4;
    
    /**
     * Returns the meta object for class '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand
     * <em>LUW High Performance Unload Command</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for class '<em>LUW High Performance Unload Command</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand
     * @generated
     */
    EClass getLUWHighPerformanceUnloadCommand();

    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getFileFormat
     * <em>File Format</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>File Format</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getFileFormat()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_FileFormat();

    /**
     * Returns the meta object for the attribute
     * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadDirectory <em>Unload Directory</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Unload Directory</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadDirectory()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_UnloadDirectory();

	/**
	* Returns the meta object for the attribute
	* '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadFileName <em>Unload File Name</em>}'.
	* <!-- begin-user-doc --> <!-- end-user-doc -->
	* @return the meta object for the attribute '<em>Unload File Name</em>'.
	* @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadFileName()
	* @see #getLUWHighPerformanceUnloadCommand()
	* @generated
	*/
	EAttribute getLUWHighPerformanceUnloadCommand_UnloadFileName();

    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceConnectionName
     * <em>Source Connection Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Source Connection Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceConnectionName()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_SourceConnectionName();

    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceSchemaName
     * <em>Source Schema Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Source Schema Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceSchemaName()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_SourceSchemaName();

    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceTableName
     * <em>Source Table Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Source Table Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceTableName()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_SourceTableName();

    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetConnectionName
     * <em>Target Connection Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Target Connection Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetConnectionName()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_TargetConnectionName();

    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetSchemaName
     * <em>Target Schema Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Target Schema Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetSchemaName()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_TargetSchemaName();

    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetTableName
     * <em>Target Table Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Target Table Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetTableName()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_TargetTableName();

    /**
     * Returns the meta object for the reference '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceTable
     * <em>Source Table</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the reference '<em>Source Table</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceTable()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EReference getLUWHighPerformanceUnloadCommand_SourceTable();

    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isUnload
     * <em>Unload</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Unload</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isUnload()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_Unload();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetDirectory <em>Target Directory</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Target Directory</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetDirectory()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_TargetDirectory();
	 
	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetInstance <em>Target Instance</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Target Instance</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetInstance()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_TargetInstance();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetDatabase <em>Target Database</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Target Database</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetDatabase()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_TargetDatabase();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetHost <em>Target Host</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Target Host</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetHost()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_TargetHost();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetOperatingSystem <em>Target Operating System</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Target Operating System</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetOperatingSystem()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_TargetOperatingSystem();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetBitWidth <em>Target Bit Width</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Target Bit Width</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetBitWidth()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_TargetBitWidth();

    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isSpecifyColumns
     * <em>Specify Columns</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Specify Columns</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isSpecifyColumns()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_SpecifyColumns();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isUseDefaultControlFile <em>Use Default Control File</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Use Default Control File</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isUseDefaultControlFile()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_UseDefaultControlFile();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedDefaultUnloadControlFileContents <em>Modified Default Unload Control File Contents</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Modified Default Unload Control File Contents</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedDefaultUnloadControlFileContents()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_ModifiedDefaultUnloadControlFileContents();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedDefaultMigrateControlFileContents <em>Modified Default Migrate Control File Contents</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Modified Default Migrate Control File Contents</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedDefaultMigrateControlFileContents()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedUserControlFileContents <em>Modified User Control File Contents</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Modified User Control File Contents</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedUserControlFileContents()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_ModifiedUserControlFileContents();
	
    /**
    * Returns the meta object for the reference list '
    * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadSourceColumnsSelection <em>Unload Source Columns Selection</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @return the meta object for the reference list '<em>Unload Source Columns Selection</em>'.
    * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadSourceColumnsSelection()
    * @see #getLUWHighPerformanceUnloadCommand()
    * @generated
    */
	EReference getLUWHighPerformanceUnloadCommand_UnloadSourceColumnsSelection();
	   
    /**
    * Returns the meta object for the reference list '
    * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getMigrateSourceColumnsSelection <em>Migrate Source Columns Selection</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @return the meta object for the reference list '<em>Migrate Source Columns Selection</em>'.
    * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getMigrateSourceColumnsSelection()
    * @see #getLUWHighPerformanceUnloadCommand()
    * @generated
    */
	EReference getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection();
      
    /**
     * Returns the meta object for the attribute list '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetColumns <em>Target Columns</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute list '<em>Target Columns</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetColumns()
     * @see #getLUWHighPerformanceUnloadCommand()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommand_TargetColumns();
      
	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getColumnSelected <em>Column Selected</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Column Selected</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getColumnSelected()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_ColumnSelected();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getHpuVersion <em>HPU Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>HPU Version</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getHpuVersion()
	 * @see #getLUWHighPerformanceUnloadCommand()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommand_HpuVersion();

    /**
     * Returns the meta object for class '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes
     * <em>LUW High Performance Unload Command Attributes</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for class '<em>LUW High Performance Unload Command Attributes</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes
     * @generated
     */
    EClass getLUWHighPerformanceUnloadCommandAttributes();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#isDatabaseServerOSWindows <em>DatabaseServerOSWindows</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>DatabaseServerOSWindows</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#isDatabaseServerOSWindows()
     * @see #getLUWHighPerformanceUnloadCommandAttributes()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommandAttributes_DatabaseServerOSWindows();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getDefaultUnloadControlFileContents <em>Default Unload Control File Contents</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Default Unload Control File Contents</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getDefaultUnloadControlFileContents()
	 * @see #getLUWHighPerformanceUnloadCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommandAttributes_DefaultUnloadControlFileContents();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getDefaultMigrateControlFileContents <em>Default Migrate Control File Contents</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Default Migrate Control File Contents</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getDefaultMigrateControlFileContents()
	 * @see #getLUWHighPerformanceUnloadCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommandAttributes_DefaultMigrateControlFileContents();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getUserControlFileContents <em>User Control File Contents</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Control File Contents</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getUserControlFileContents()
	 * @see #getLUWHighPerformanceUnloadCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWHighPerformanceUnloadCommandAttributes_UserControlFileContents();

	/**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getOperationChange <em>Operation Change</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Operation Change</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getOperationChange()
     * @see #getLUWHighPerformanceUnloadCommandAttributes()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommandAttributes_OperationChange();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getTableChange <em>Table Change</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Table Change</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getTableChange()
     * @see #getLUWHighPerformanceUnloadCommandAttributes()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadCommandAttributes_TableChange();

    /**
     * Returns the meta object for class '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection
     * <em>LUW High Performance Unload Column Selection</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for class '<em>LUW High Performance Unload Column Selection</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection
     * @generated
     */
    EClass getLUWHighPerformanceUnloadColumnSelection();

    /**
     * Returns the meta object for the attribute
     * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection#getColumnName
     * <em>Column Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Column Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection#getColumnName()
     * @see #getLUWHighPerformanceUnloadColumnSelection()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadColumnSelection_ColumnName();
	
    /**
     * Returns the meta object for the attribute '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection#isSelected
     * <em>Selected</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for the attribute '<em>Selected</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection#isSelected()
     * @see #getLUWHighPerformanceUnloadColumnSelection()
     * @generated
     */
    EAttribute getLUWHighPerformanceUnloadColumnSelection_Selected();

    /**
     * Returns the meta object for enum '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.HighPerformanceUnloadFileFormatEnum
     * <em>LUW High Performance Unload File Format Enum</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the meta object for enum '<em>LUW High Performance Unload File Format Enum</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.HighPerformanceUnloadFileFormatEnum
     * @generated
     */
    EEnum getLUWHighPerformanceUnloadFileFormatEnum();

	/**
     * Returns the meta object for enum '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.HighPerformanceUnloadVersionEnum
     * <em>LUW High Performance Unload Version Enum</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for enum '<em>LUW High Performance Unload Version Enum</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.HighPerformanceUnloadVersionEnum
     * @generated
     */
    EEnum getLUWHighPerformanceUnloadVersionEnum();
	
	/**
     * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the factory that creates the instances of the model.
     * @generated
     */
    LUWHighPerformanceUnloadCommandFactory getLUWHighPerformanceUnloadCommandFactory();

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
     * @generated
     */
    interface Literals {

        /**
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandImpl
         * <em>LUW High Performance Unload Command</em>}' class. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandImpl
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#
         *      getLUWHighPerformanceUnloadCommand()
         * @generated
         */
        EClass LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND = eINSTANCE.getLUWHighPerformanceUnloadCommand();

        /**
         * The meta object literal for the '<em><b>File Format</b></em>' attribute feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__FILE_FORMAT = eINSTANCE.getLUWHighPerformanceUnloadCommand_FileFormat();
        
		/**
		 * The meta object literal for the '<em><b>Unload Directory</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__UNLOAD_DIRECTORY = eINSTANCE.getLUWHighPerformanceUnloadCommand_UnloadDirectory();

        /**
         * The meta object literal for the '<em><b>Unload File Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__UNLOAD_FILE_NAME = eINSTANCE.getLUWHighPerformanceUnloadCommand_UnloadFileName();

        /**
         * The meta object literal for the '<em><b>Source Connection Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SOURCE_CONNECTION_NAME = eINSTANCE.getLUWHighPerformanceUnloadCommand_SourceConnectionName();

        /**
         * The meta object literal for the '<em><b>Source Schema Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SOURCE_SCHEMA_NAME = eINSTANCE.getLUWHighPerformanceUnloadCommand_SourceSchemaName();

        /**
         * The meta object literal for the '<em><b>Source Table Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SOURCE_TABLE_NAME = eINSTANCE.getLUWHighPerformanceUnloadCommand_SourceTableName();

        /**
         * The meta object literal for the '<em><b>Target Connection Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_CONNECTION_NAME = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetConnectionName();

        /**
         * The meta object literal for the '<em><b>Target Schema Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_SCHEMA_NAME = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetSchemaName();

        /**
         * The meta object literal for the '<em><b>Target Table Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_TABLE_NAME = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetTableName();

        /**
         * The meta object literal for the '<em><b>Source Table</b></em>' reference feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @generated
         */
        EReference LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SOURCE_TABLE = eINSTANCE.getLUWHighPerformanceUnloadCommand_SourceTable();

        /**
         * The meta object literal for the '<em><b>Unload</b></em>' attribute feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__UNLOAD = eINSTANCE.getLUWHighPerformanceUnloadCommand_Unload();

		/**
		 * The meta object literal for the '<em><b>Target Directory</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_DIRECTORY = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetDirectory();

		/**
		 * The meta object literal for the '<em><b>Target Instance</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_INSTANCE = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetInstance();

		/**
		 * The meta object literal for the '<em><b>Target Database</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_DATABASE = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetDatabase();

		/**
		 * The meta object literal for the '<em><b>Target Host</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_HOST = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetHost();

		/**
		 * The meta object literal for the '<em><b>Target Operating System</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_OPERATING_SYSTEM = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetOperatingSystem();

		/**
		 * The meta object literal for the '<em><b>Target Bit Width</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_BIT_WIDTH = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetBitWidth();

        /**
         * The meta object literal for the '<em><b>Specify Columns</b></em>' attribute feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__SPECIFY_COLUMNS = eINSTANCE.getLUWHighPerformanceUnloadCommand_SpecifyColumns();

		/**
		 * The meta object literal for the '<em><b>Use Default Control File</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__USE_DEFAULT_CONTROL_FILE = eINSTANCE.getLUWHighPerformanceUnloadCommand_UseDefaultControlFile();

		/**
		 * The meta object literal for the '<em><b>Modified Default Unload Control File Contents</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__MODIFIED_DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS = eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultUnloadControlFileContents();

		/**
		 * The meta object literal for the '<em><b>Modified Default Migrate Control File Contents</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__MODIFIED_DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS = eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents();

		/**
		 * The meta object literal for the '<em><b>Modified User Control File Contents</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__MODIFIED_USER_CONTROL_FILE_CONTENTS = eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedUserControlFileContents();

		/**
         * The meta object literal for the '<em><b>Unload Source Columns Selection</b></em>' reference list feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__UNLOAD_SOURCE_COLUMNS_SELECTION = eINSTANCE.getLUWHighPerformanceUnloadCommand_UnloadSourceColumnsSelection();
		   
        /**
         * The meta object literal for the '<em><b>Migrate Source Columns Selection</b></em>' reference list feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__MIGRATE_SOURCE_COLUMNS_SELECTION = eINSTANCE.getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection();

        /**
         * The meta object literal for the '<em><b>Target Columns</b></em>' attribute list feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__TARGET_COLUMNS = eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetColumns();   
				
		/**
		 * The meta object literal for the '<em><b>Column Selected</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__COLUMN_SELECTED = eINSTANCE.getLUWHighPerformanceUnloadCommand_ColumnSelected();
		
		/**
		 * The meta object literal for the '<em><b>HPU Version</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND__HPU_VERSION = eINSTANCE.getLUWHighPerformanceUnloadCommand_HpuVersion();

        /**
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandAttributesImpl
         * <em>LUW High Performance Unload Command Attributes</em>}' class. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandAttributesImpl
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#
         *      getLUWHighPerformanceUnloadCommandAttributes()
         * @generated
         */
        EClass LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES = eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes();

        /**
         * The meta object literal for the '<em><b>Database Server OS Windows</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__DATABASE_SERVER_OS_WINDOWS = eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_DatabaseServerOSWindows();

		/**
		 * The meta object literal for the '<em><b>Default Unload Control File Contents</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS = eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_DefaultUnloadControlFileContents();

		/**
		 * The meta object literal for the '<em><b>Default Migrate Control File Contents</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS = eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_DefaultMigrateControlFileContents();

		/**
		 * The meta object literal for the '<em><b>User Control File Contents</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__USER_CONTROL_FILE_CONTENTS = eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_UserControlFileContents();

		/**
         * The meta object literal for the '<em><b>Operation Change</b></em>' attribute feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__OPERATION_CHANGE = eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_OperationChange();
		
		/**
		 * The meta object literal for the '<em><b>Table Change</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES__TABLE_CHANGE = eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_TableChange();
		

        /**
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadColumnSelectionImpl
         * <em>LUW High Performance Unload Column Selection</em>}' class. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadColumnSelectionImpl
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#
         *      getLUWHighPerformanceUnloadColumnSelection()
         * @generated
         */
        EClass LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION = eINSTANCE.getLUWHighPerformanceUnloadColumnSelection(); 
		
		/**
         * The meta object literal for the '<em><b>Column Name</b></em>' attribute feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__COLUMN_NAME = eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_ColumnName();
		
        /**
         * The meta object literal for the '<em><b>Selected</b></em>' attribute feature. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @generated
         */
        EAttribute LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__SELECTED = eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_Selected();


        /**
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadFileFormatEnumImpl
         * <em>LUW High Performance Unload File Format Enum</em>}' enum. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadFileFormatEnumImpl
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#
         *      getLUWHighPerformanceUnloadFileFormatEnum()
         * @generated
         */
        EEnum LUW_HIGH_PERFORMANCE_UNLOAD_FILE_FORMAT_ENUM = eINSTANCE.getLUWHighPerformanceUnloadFileFormatEnum();

		/**
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadVersionEnumImpl
         * <em>LUW High Performance Unload Version Enum</em>}' enum. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadVersionEnumImpl
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl#
         *      getLUWHighPerformanceUnloadVersionEnum()
         * @generated
         */
        EEnum LUW_HIGH_PERFORMANCE_UNLOAD_VERSION_ENUM = eINSTANCE.getLUWHighPerformanceUnloadVersionEnum();
    }
}
