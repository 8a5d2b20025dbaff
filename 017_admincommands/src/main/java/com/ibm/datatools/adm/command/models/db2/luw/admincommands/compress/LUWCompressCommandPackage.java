package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWCompressCommandPackage extends EPackage {
	String eNAME = "compress";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress";

	String eNS_PREFIX = "LUWCompress";

	LUWCompressCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl.init();

	int LUW_COMPRESS_TABLE_COMMAND = 0;

	int LUW_COMPRESS_TABLE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_COMPRESS_TABLE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_COMPRESS_TABLE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_COMPRESS_TABLE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_COMPRESS_TABLE_COMMAND__COMPRESSION_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_COMPRESS_TABLE_COMMAND__VALUE_COMPRESSION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_COMPRESS_TABLE_COMMAND__USE_VALUE_COMPRESSION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_COMPRESS_TABLE_COMMAND__USE_COMPRESSION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_COMPRESS_TABLE_COMMAND__TABLE_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_COMPRESS_TABLE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES = 1;

	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__CURRENT_COMPRESSION_TYPE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__CURRENT_VALUE_COMPRESSION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_COMPRESS_INDEX_COMMAND = 2;

	int LUW_COMPRESS_INDEX_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_COMPRESS_INDEX_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_COMPRESS_INDEX_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_COMPRESS_INDEX_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_COMPRESS_INDEX_COMMAND__COMPRESS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_COMPRESS_INDEX_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES = 3;

	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__CURRENT_COMPRESS = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_TABLE_COMPRESSION_TYPE = 4;

	EClass getLUWCompressTableCommand();

	EAttribute getLUWCompressTableCommand_CompressionType();

	EAttribute getLUWCompressTableCommand_ValueCompression();

	EAttribute getLUWCompressTableCommand_UseValueCompression();

	EAttribute getLUWCompressTableCommand_UseCompression();

	EAttribute getLUWCompressTableCommand_TableType();

	EClass getLUWCompressTableCommandAttributes();

	EAttribute getLUWCompressTableCommandAttributes_CurrentCompressionType();

	EAttribute getLUWCompressTableCommandAttributes_CurrentValueCompression();

	EClass getLUWCompressIndexCommand();

	EAttribute getLUWCompressIndexCommand_Compress();

	EClass getLUWCompressIndexCommandAttributes();

	EAttribute getLUWCompressIndexCommandAttributes_CurrentCompress();

	EEnum getLUWTableCompressionType();

	LUWCompressCommandFactory getLUWCompressCommandFactory();

	interface Literals {
		EClass LUW_COMPRESS_TABLE_COMMAND = eINSTANCE.getLUWCompressTableCommand();

		EAttribute LUW_COMPRESS_TABLE_COMMAND__COMPRESSION_TYPE = eINSTANCE.getLUWCompressTableCommand_CompressionType();

		EAttribute LUW_COMPRESS_TABLE_COMMAND__VALUE_COMPRESSION = eINSTANCE.getLUWCompressTableCommand_ValueCompression();

		EAttribute LUW_COMPRESS_TABLE_COMMAND__USE_VALUE_COMPRESSION = eINSTANCE.getLUWCompressTableCommand_UseValueCompression();

		EAttribute LUW_COMPRESS_TABLE_COMMAND__USE_COMPRESSION = eINSTANCE.getLUWCompressTableCommand_UseCompression();

		EAttribute LUW_COMPRESS_TABLE_COMMAND__TABLE_TYPE = eINSTANCE.getLUWCompressTableCommand_TableType();

		EClass LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES = eINSTANCE.getLUWCompressTableCommandAttributes();

		EAttribute LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__CURRENT_COMPRESSION_TYPE = eINSTANCE.getLUWCompressTableCommandAttributes_CurrentCompressionType();

		EAttribute LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES__CURRENT_VALUE_COMPRESSION = eINSTANCE.getLUWCompressTableCommandAttributes_CurrentValueCompression();

		EClass LUW_COMPRESS_INDEX_COMMAND = eINSTANCE.getLUWCompressIndexCommand();

		EAttribute LUW_COMPRESS_INDEX_COMMAND__COMPRESS = eINSTANCE.getLUWCompressIndexCommand_Compress();

		EClass LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES = eINSTANCE.getLUWCompressIndexCommandAttributes();

		EAttribute LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES__CURRENT_COMPRESS = eINSTANCE.getLUWCompressIndexCommandAttributes_CurrentCompress();

		EEnum LUW_TABLE_COMPRESSION_TYPE = eINSTANCE.getLUWTableCompressionType();
	}

} //LUWCompressCommandPackage
