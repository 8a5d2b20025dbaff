package com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.ILUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * The statements of a backup: BACKUP DATABASE name [partitions] [TABLESPACE (...)] [ONLINE]
 * [INCREMENTAL [DELTA]] {TO locations | USE TSM|XBSA [OPTIONS ...] OPEN n SESSIONS | LOAD library
 * OPEN n SESSIONS | USE SNAPSHOT} [WITH n BUFFERS] [BUFFER size] [PARALLELISM n] [COMPRESS]
 * [UTIL_IMPACT_PRIORITY n] {INCLUDE | EXCLUDE} LOGS WITHOUT PROMPTING; an offline backup with
 * quiesce is done between QUIESCE DATABASE and UNQUIESCE DATABASE, the database deactivated.
 */
public class LUWBackupCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter {

	public LUWBackupCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	/** The partitions clause of the versions that back up partitions; none here. */
	public void generateDatabasePartitionDDL(LUWBackupCommand backupCommand, StringBuffer command) {
	}

	/** The statements of an offline backup with quiesce of a partitioned database; none here. */
	public void generateSetClientWithQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
	}

	/** The statements of a backup of a partitioned database; none here. */
	public void generateSetClientWithoutQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
	}

	/** The DEDUP_DEVICE option of the versions that have it; none here. */
	public void generateDedupDeviceOption(LUWBackupCommand backupCommand, StringBuffer command) {
	}

	/** The OPTIONS string of a storage manager and its OPEN n SESSIONS clause. */
	public void appendOptionsAndOpenClause(StringBuffer command, LUWBackupMedia media) {
		if (media.getOptions() != null && media.getOptions().trim().length() != 0) {
			command.append("OPTIONS '").append(media.getOptions().replace("'", "''")).append("' "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		command.append("OPEN ").append(media.getSessions()).append(" SESSIONS "); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public ArrayList<String> generateStatements(AdminCommand command) {
		LUWBackupCommand backupCommand = (LUWBackupCommand) command;
		ArrayList<String> statements = new ArrayList<String>();
		Object helper = ExpertAssistantUtilities.getAdminCommandModelHelper(command);

		// a partitioned database is backed up on the partitions chosen: none chosen, no statement
		if (helper instanceof ILUWGenericCommandModelHelper && ((ILUWGenericCommandModelHelper) helper).isDatabasePartitioned()
				&& backupCommand.getPartitions().size() == 0) {
			return statements;
		}

		StringBuffer text = new StringBuffer("BACKUP DATABASE "); //$NON-NLS-1$
		text.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
		text.append(" "); //$NON-NLS-1$
		if (backupCommand.getPartitions().size() > 0) {
			generateDatabasePartitionDDL(backupCommand, text);
		}
		LUWBackupMedia media = backupCommand.getMedia();
		LUWBackupMediaType mediaType = media.getMediaType();
		if (!backupCommand.isFullDatabaseBackup() && mediaType != LUWBackupMediaType.SNAPSHOT) {
			EList<LUWTableSpace> tableSpaces = backupCommand.getTableSpaces();
			text.append("TABLESPACE ( "); //$NON-NLS-1$
			for (int i = 0; i < tableSpaces.size(); i++) {
				if (i >= 1) text.append(", "); //$NON-NLS-1$
				text.append(delimitedIdentifier(tableSpaces.get(i).getName()));
			}
			text.append(" ) "); //$NON-NLS-1$
		}
		if (backupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.get(0)) {
			text.append("ONLINE "); //$NON-NLS-1$
		}
		if (backupCommand.getBackupType() == LUWBackupType.get(1)) {
			text.append("INCREMENTAL "); //$NON-NLS-1$
		} else if (backupCommand.getBackupType() == LUWBackupType.get(2)) {
			text.append("INCREMENTAL DELTA "); //$NON-NLS-1$
		}
		if (mediaType == LUWBackupMediaType.FILE_SYSTEM || mediaType == LUWBackupMediaType.TAPE) {
			text.append("TO "); //$NON-NLS-1$
			for (Iterator<LUWBackupLocation> locations = media.getBackupLocations().iterator(); locations.hasNext();) {
				text.append('"').append(locations.next().getBackupLocation()).append('"');
				text.append(locations.hasNext() ? ", " : " "); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else if (mediaType == LUWBackupMediaType.TSM || mediaType == LUWBackupMediaType.XBSA) {
			text.append("USE ").append(mediaType == LUWBackupMediaType.TSM ? "TSM " : "XBSA "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			appendOptionsAndOpenClause(text, media);
		} else if (mediaType == LUWBackupMediaType.VENDOR_DLL) {
			text.append("LOAD \"").append(media.getLibrary()).append("\" "); //$NON-NLS-1$ //$NON-NLS-2$
			appendOptionsAndOpenClause(text, media);
		} else if (mediaType == LUWBackupMediaType.SNAPSHOT) {
			text.append("USE SNAPSHOT "); //$NON-NLS-1$
		}
		generateDedupDeviceOption(backupCommand, text);
		if (backupCommand.getBuffer() > 0) text.append("WITH ").append(backupCommand.getBuffer()).append(" BUFFERS "); //$NON-NLS-1$ //$NON-NLS-2$
		if (backupCommand.getBufferSize() > 0) text.append("BUFFER ").append(backupCommand.getBufferSize()).append(" "); //$NON-NLS-1$ //$NON-NLS-2$
		if (backupCommand.getParallelism() > 0) text.append("PARALLELISM ").append(backupCommand.getParallelism()).append(" "); //$NON-NLS-1$ //$NON-NLS-2$
		if (backupCommand.isCompress()) text.append("COMPRESS "); //$NON-NLS-1$
		if (backupCommand.isThrottle()) text.append("UTIL_IMPACT_PRIORITY ").append(backupCommand.getPriority()).append(" "); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(backupCommand.isIncludeLogs() ? "INCLUDE LOGS " : "EXCLUDE LOGS "); //$NON-NLS-1$ //$NON-NLS-2$
		text.append("WITHOUT PROMPTING"); //$NON-NLS-1$

		boolean offline = backupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.get(1);
		if (backupCommand.isQuiesce() && offline) {
			if (backupCommand.getPartitions().size() > 0) {
				generateSetClientWithQuiesceStatements(backupCommand, statements, text);
			} else {
				statements.add("CONNECT TO " + delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile())); //$NON-NLS-1$
				statements.add("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"); //$NON-NLS-1$
				statements.add("CONNECT RESET"); //$NON-NLS-1$
				statements.add("DEACTIVATE DATABASE " + delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile())); //$NON-NLS-1$
				statements.add(text.toString());
				statements.add("CONNECT TO " + delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile())); //$NON-NLS-1$
				statements.add("UNQUIESCE DATABASE"); //$NON-NLS-1$
				statements.add("CONNECT RESET"); //$NON-NLS-1$
			}
		} else if (backupCommand.getPartitions().size() > 0) {
			generateSetClientWithoutQuiesceStatements(backupCommand, statements, text);
		} else {
			statements.add(text.toString());
		}
		return statements;
	}
}
