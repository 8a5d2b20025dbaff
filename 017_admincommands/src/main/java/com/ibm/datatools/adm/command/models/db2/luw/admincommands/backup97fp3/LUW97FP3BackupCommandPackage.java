package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW97FP3BackupCommandPackage extends EPackage {
	String eNAME = "backup97fp3";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3";

	String eNS_PREFIX = "LUW97FP3Backup";

	LUW97FP3BackupCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl.LUW97FP3BackupCommandPackageImpl.init();

	int LUW97_FP3_BACKUP_COMMAND = 0;

	int LUW97_FP3_BACKUP_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW97_FP3_BACKUP_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW97_FP3_BACKUP_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW97_FP3_BACKUP_COMMAND__PARTITIONS = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__PARTITIONS;

	int LUW97_FP3_BACKUP_COMMAND__MEDIA = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__MEDIA;

	int LUW97_FP3_BACKUP_COMMAND__BACKUP_TYPE = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__BACKUP_TYPE;

	int LUW97_FP3_BACKUP_COMMAND__INCLUDE_LOGS = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__INCLUDE_LOGS;

	int LUW97_FP3_BACKUP_COMMAND__PRIORITY = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__PRIORITY;

	int LUW97_FP3_BACKUP_COMMAND__DATABASE_AVAILABILITY_TYPE = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__DATABASE_AVAILABILITY_TYPE;

	int LUW97_FP3_BACKUP_COMMAND__COMPRESS = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__COMPRESS;

	int LUW97_FP3_BACKUP_COMMAND__QUIESCE = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__QUIESCE;

	int LUW97_FP3_BACKUP_COMMAND__THROTTLE = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__THROTTLE;

	int LUW97_FP3_BACKUP_COMMAND__FULL_DATABASE_BACKUP = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__FULL_DATABASE_BACKUP;

	int LUW97_FP3_BACKUP_COMMAND__TABLE_SPACES = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__TABLE_SPACES;

	int LUW97_FP3_BACKUP_COMMAND__PARALLELISM = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__PARALLELISM;

	int LUW97_FP3_BACKUP_COMMAND__BUFFER = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__BUFFER;

	int LUW97_FP3_BACKUP_COMMAND__BUFFER_SIZE = LUWBackupCommandPackage.LUW_BACKUP_COMMAND__BUFFER_SIZE;

	int LUW97_FP3_BACKUP_COMMAND__DEDUP_DEVICE = LUWBackupCommandPackage.LUW_BACKUP_COMMAND_FEATURE_COUNT + 0;

	int LUW97_FP3_BACKUP_COMMAND_FEATURE_COUNT = LUWBackupCommandPackage.LUW_BACKUP_COMMAND_FEATURE_COUNT + 1;

	EClass getLUW97FP3BackupCommand();

	EAttribute getLUW97FP3BackupCommand_DedupDevice();

	LUW97FP3BackupCommandFactory getLUW97FP3BackupCommandFactory();

	interface Literals {
		EClass LUW97_FP3_BACKUP_COMMAND = eINSTANCE.getLUW97FP3BackupCommand();

		EAttribute LUW97_FP3_BACKUP_COMMAND__DEDUP_DEVICE = eINSTANCE.getLUW97FP3BackupCommand_DedupDevice();
	}

} //LUW97FP3BackupCommandPackage
