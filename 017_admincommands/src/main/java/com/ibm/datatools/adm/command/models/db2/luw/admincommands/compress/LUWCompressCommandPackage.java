package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWCompressCommandPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	String eNAME = "compress"; //$NON-NLS-1$

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * 
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress"; //$NON-NLS-1$

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "LUWCompress"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> This is a
	 * constant used for referring to classes, features, enums and other
	 * constructs within this model. For example: <code>
	 * LUWCompressCommandPackage.eINSTANCE.getLUWCompressTableCommand();
	 * </code> <!-- end-user-doc -->
	 */
	LUWCompressCommandPackage eINSTANCE = LUWCompressCommandPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandImpl
	 * <em>LUW Compress Table Command</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWCompressTableCommand()
	 * @generated
	 */
	int LUW_COMPRESS_TABLE_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' map. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Execution Runner</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND__EXECUTION_RUNNER = 0;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' map. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Compression Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND__COMPRESSION_TYPE = 4;

	/**
	 * The feature id for the '<em><b>Value Compression</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND__VALUE_COMPRESSION = 5;

	/**
	 * The feature id for the '<em><b>Use Value Compression</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND__USE_VALUE_COMPRESSION = 6;

	/**
	 * The feature id for the '<em><b>Use Compression</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND__USE_COMPRESSION = 7;

	/**
	 * The feature id for the '<em><b>Table Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND__TABLE_TYPE = 8;

	/**
	 * The number of structural features of the '<em>LUW Compress Table
	 * Command</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandAttributesImpl
	 * <em>LUW Compress Table Command Attributes</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandAttributesImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWCompressTableCommandAttributes()
	 * @generated
	 */
	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Title</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__TITLE = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>Referenced Object</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>Current Compression Type</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__CURRENT_COMPRESSION_TYPE = 4;

	/**
	 * The feature id for the '<em><b>Current Value Compression</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__CURRENT_VALUE_COMPRESSION = 5;

	/**
	 * The number of structural features of the '<em>LUW Compress Table
	 * Command Attributes</em>' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandImpl
	 * <em>LUW Compress Index Command</em>}' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWCompressIndexCommand()
	 * @generated
	 */
	int LUW_COMPRESS_INDEX_COMMAND = 2;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' map. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Execution Runner</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND__EXECUTION_RUNNER = 0;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' map. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Compress</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND__COMPRESS = 4;

	/**
	 * The number of structural features of the '<em>LUW Compress Index
	 * Command</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandAttributesImpl
	 * <em>LUW Compress Index Command Attributes</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandAttributesImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWCompressIndexCommandAttributes()
	 * @generated
	 */
	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES = 3;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Title</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__TITLE = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>Referenced Object</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>Current Compress</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__CURRENT_COMPRESS = 4;

	/**
	 * The number of structural features of the '<em>LUW Compress Index
	 * Command Attributes</em>' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType
	 * <em>LUW Table Compression Type</em>}' enum. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWTableCompressionType()
	 * @generated
	 */
	int LUW_TABLE_COMPRESSION_TYPE = 4;

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand
	 * <em>LUW Compress Table Command</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>LUW Compress Table Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand
	 * @generated
	 */
	EClass getLUWCompressTableCommand();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#getCompressionType
	 * <em>Compression Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for the attribute '<em>Compression Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#getCompressionType()
	 * @see #getLUWCompressTableCommand()
	 * @generated
	 */
	EAttribute getLUWCompressTableCommand_CompressionType();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isValueCompression
	 * <em>Value Compression</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for the attribute '<em>Value Compression</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isValueCompression()
	 * @see #getLUWCompressTableCommand()
	 * @generated
	 */
	EAttribute getLUWCompressTableCommand_ValueCompression();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isUseValueCompression
	 * <em>Use Value Compression</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '
	 *         <em>Use Value Compression</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isUseValueCompression()
	 * @see #getLUWCompressTableCommand()
	 * @generated
	 */
	EAttribute getLUWCompressTableCommand_UseValueCompression();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isUseCompression
	 * <em>Use Compression</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '
	 *         <em>Use Compression</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isUseCompression()
	 * @see #getLUWCompressTableCommand()
	 * @generated
	 */
	EAttribute getLUWCompressTableCommand_UseCompression();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#getTableType
	 * <em>Table Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Table Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#getTableType()
	 * @see #getLUWCompressTableCommand()
	 * @generated
	 */
	EAttribute getLUWCompressTableCommand_TableType();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes
	 * <em>LUW Compress Table Command Attributes</em>}'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>LUW Compress Table Command
	 *         Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes
	 * @generated
	 */
	EClass getLUWCompressTableCommandAttributes();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes#getCurrentCompressionType
	 * <em>Current Compression Type</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Current Compression
	 *         Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes#getCurrentCompressionType()
	 * @see #getLUWCompressTableCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWCompressTableCommandAttributes_CurrentCompressionType();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes#isCurrentValueCompression
	 * <em>Current Value Compression</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Current Value
	 *         Compression</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes#isCurrentValueCompression()
	 * @see #getLUWCompressTableCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWCompressTableCommandAttributes_CurrentValueCompression();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand
	 * <em>LUW Compress Index Command</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>LUW Compress Index Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand
	 * @generated
	 */
	EClass getLUWCompressIndexCommand();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand#isCompress
	 * <em>Compress</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Compress</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand#isCompress()
	 * @see #getLUWCompressIndexCommand()
	 * @generated
	 */
	EAttribute getLUWCompressIndexCommand_Compress();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes
	 * <em>LUW Compress Index Command Attributes</em>}'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>LUW Compress Index Command
	 *         Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes
	 * @generated
	 */
	EClass getLUWCompressIndexCommandAttributes();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes#isCurrentCompress
	 * <em>Current Compress</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '
	 *         <em>Current Compress</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes#isCurrentCompress()
	 * @see #getLUWCompressIndexCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWCompressIndexCommandAttributes_CurrentCompress();

	/**
	 * Returns the meta object for enum '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType
	 * <em>LUW Table Compression Type</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for enum '<em>LUW Table Compression Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType
	 * @generated
	 */
	EEnum getLUWTableCompressionType();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUWCompressCommandFactory getLUWCompressCommandFactory();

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
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandImpl
		 * <em>LUW Compress Table Command</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWCompressTableCommand()
		 * @generated
		 */
		EClass LUW_COMPRESS_TABLE_COMMAND = eINSTANCE.getLUWCompressTableCommand();

		/**
		 * The meta object literal for the '<em><b>Compression Type</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_COMPRESS_TABLE_COMMAND__COMPRESSION_TYPE = eINSTANCE.getLUWCompressTableCommand_CompressionType();

		/**
		 * The meta object literal for the '<em><b>Value Compression</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_COMPRESS_TABLE_COMMAND__VALUE_COMPRESSION = eINSTANCE.getLUWCompressTableCommand_ValueCompression();

		/**
		 * The meta object literal for the '<em><b>Use Value Compression</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_COMPRESS_TABLE_COMMAND__USE_VALUE_COMPRESSION = eINSTANCE.getLUWCompressTableCommand_UseValueCompression();

		/**
		 * The meta object literal for the '<em><b>Use Compression</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_COMPRESS_TABLE_COMMAND__USE_COMPRESSION = eINSTANCE.getLUWCompressTableCommand_UseCompression();

		/**
		 * The meta object literal for the '<em><b>Table Type</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_COMPRESS_TABLE_COMMAND__TABLE_TYPE = eINSTANCE.getLUWCompressTableCommand_TableType();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandAttributesImpl
		 * <em>LUW Compress Table Command Attributes</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandAttributesImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWCompressTableCommandAttributes()
		 * @generated
		 */
		EClass LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES = eINSTANCE.getLUWCompressTableCommandAttributes();

		/**
		 * The meta object literal for the '<em><b>Current Compression Type</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__CURRENT_COMPRESSION_TYPE = eINSTANCE.getLUWCompressTableCommandAttributes_CurrentCompressionType();

		/**
		 * The meta object literal for the '<em><b>Current Value Compression</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__CURRENT_VALUE_COMPRESSION = eINSTANCE.getLUWCompressTableCommandAttributes_CurrentValueCompression();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandImpl
		 * <em>LUW Compress Index Command</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWCompressIndexCommand()
		 * @generated
		 */
		EClass LUW_COMPRESS_INDEX_COMMAND = eINSTANCE.getLUWCompressIndexCommand();

		/**
		 * The meta object literal for the '<em><b>Compress</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_COMPRESS_INDEX_COMMAND__COMPRESS = eINSTANCE.getLUWCompressIndexCommand_Compress();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandAttributesImpl
		 * <em>LUW Compress Index Command Attributes</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandAttributesImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWCompressIndexCommandAttributes()
		 * @generated
		 */
		EClass LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES = eINSTANCE.getLUWCompressIndexCommandAttributes();

		/**
		 * The meta object literal for the '<em><b>Current Compress</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__CURRENT_COMPRESS = eINSTANCE
				.getLUWCompressIndexCommandAttributes_CurrentCompress();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType
		 * <em>LUW Table Compression Type</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl#getLUWTableCompressionType()
		 * @generated
		 */
		EEnum LUW_TABLE_COMPRESSION_TYPE = eINSTANCE.getLUWTableCompressionType();

	}

} // LUWCompressCommandPackage
