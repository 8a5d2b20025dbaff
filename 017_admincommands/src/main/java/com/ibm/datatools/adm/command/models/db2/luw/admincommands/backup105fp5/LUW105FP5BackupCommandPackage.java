package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW105FP5BackupCommandPackage extends EPackage {
	String eNAME = "backup105fp5";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5";

	String eNS_PREFIX = "LUW105FP5Backup";

	LUW105FP5BackupCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.impl.LUW105FP5BackupCommandPackageImpl.init();

	int LUW105_FP5_BACKUP_COMMAND = 0;

	int LUW105_FP5_BACKUP_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW105_FP5_BACKUP_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW105_FP5_BACKUP_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW105_FP5_BACKUP_COMMAND__PARTITIONS = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__PARTITIONS;

	int LUW105_FP5_BACKUP_COMMAND__MEDIA = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__MEDIA;

	int LUW105_FP5_BACKUP_COMMAND__BACKUP_TYPE = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__BACKUP_TYPE;

	int LUW105_FP5_BACKUP_COMMAND__INCLUDE_LOGS = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__INCLUDE_LOGS;

	int LUW105_FP5_BACKUP_COMMAND__PRIORITY = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__PRIORITY;

	int LUW105_FP5_BACKUP_COMMAND__DATABASE_AVAILABILITY_TYPE = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__DATABASE_AVAILABILITY_TYPE;

	int LUW105_FP5_BACKUP_COMMAND__COMPRESS = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__COMPRESS;

	int LUW105_FP5_BACKUP_COMMAND__QUIESCE = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__QUIESCE;

	int LUW105_FP5_BACKUP_COMMAND__THROTTLE = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__THROTTLE;

	int LUW105_FP5_BACKUP_COMMAND__FULL_DATABASE_BACKUP = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__FULL_DATABASE_BACKUP;

	int LUW105_FP5_BACKUP_COMMAND__TABLE_SPACES = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__TABLE_SPACES;

	int LUW105_FP5_BACKUP_COMMAND__PARALLELISM = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__PARALLELISM;

	int LUW105_FP5_BACKUP_COMMAND__BUFFER = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__BUFFER;

	int LUW105_FP5_BACKUP_COMMAND__BUFFER_SIZE = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__BUFFER_SIZE;

	int LUW105_FP5_BACKUP_COMMAND__DEDUP_DEVICE = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__DEDUP_DEVICE;

	int LUW105_FP5_BACKUP_COMMAND__ENCRLIB = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND_FEATURE_COUNT + 0;

	int LUW105_FP5_BACKUP_COMMAND__DB2_ENCRYPT_OPTIONS = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND_FEATURE_COUNT + 1;

	int LUW105_FP5_BACKUP_COMMAND__EXCLUDE_ENCRPT_LIB = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND_FEATURE_COUNT + 2;

	int LUW105_FP5_BACKUP_COMMAND_FEATURE_COUNT = LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND_FEATURE_COUNT + 3;

	EClass getLUW105FP5BackupCommand();

	EAttribute getLUW105FP5BackupCommand_Encrlib();

	EReference getLUW105FP5BackupCommand_Db2EncryptOptions();

	EAttribute getLUW105FP5BackupCommand_ExcludeEncrptLib();

	LUW105FP5BackupCommandFactory getLUW105FP5BackupCommandFactory();

	interface Literals {
		EClass LUW105_FP5_BACKUP_COMMAND = eINSTANCE.getLUW105FP5BackupCommand();

		EAttribute LUW105_FP5_BACKUP_COMMAND__ENCRLIB = eINSTANCE.getLUW105FP5BackupCommand_Encrlib();

		EReference LUW105_FP5_BACKUP_COMMAND__DB2_ENCRYPT_OPTIONS = eINSTANCE.getLUW105FP5BackupCommand_Db2EncryptOptions();

		EAttribute LUW105_FP5_BACKUP_COMMAND__EXCLUDE_ENCRPT_LIB = eINSTANCE.getLUW105FP5BackupCommand_ExcludeEncrptLib();
	}

} //LUW105FP5BackupCommandPackage
