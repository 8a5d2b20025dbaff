/*
 * Builds the ordered statements of a database restore from the restore command: an optional
 * DEACTIVATE, then one RESTORE statement. For a redirected restore, these are followed by the
 * container statements of each redirected table space and then RESTORE ... CONTINUE.
 * generateStatements writes the clauses in order and hands the media clause to appendMedia, which
 * reads the first backup image's media. The container statements come from the SET TABLESPACE
 * CONTAINERS script builder.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.settablespacecontainers.LUWSetTablespaceContainersCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * The statements of a restore: RESTORE DATABASE name [TABLESPACE (...) [ONLINE] | HISTORY FILE]
 * {FROM locations | USE TSM | USE XBSA | LOAD library | USE SNAPSHOT} [TAKEN AT timestamp]
 * [TO directory] [INTO database] [LOGTARGET path] [NEWLOGPATH path] [REDIRECT]
 * [REPLACE HISTORY FILE] [WITHOUT ROLLING FORWARD] WITHOUT PROMPTING; a redirected restore goes on
 * with the new containers of its table spaces (SET TABLESPACE CONTAINERS) and RESTORE ... CONTINUE.
 */
public class LUWRestoreCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter {

	/** the backup image time stamp form */
	private static final String TIMESTAMP = "yyyyMMddHHmmss"; //$NON-NLS-1$

	public LUWRestoreCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	/** the database restored from: the source database named, else the command's */
	protected String getSourceDatabaseName(LUWRestoreCommand command) {
		// A source name that is unused, null or blank falls back to the connection profile's
		// database; a source name that is used is trimmed.
		if (command.isUseSourceDatabase() && command.getSourceDatabase() != null && command.getSourceDatabase().trim().length() > 0) {
			return command.getSourceDatabase().trim();
		}
		return connectionUtilities.getDatabaseNameFromProfile();
	}

	public ArrayList<String> generateStatements() {
		LUWRestoreCommand command = (LUWRestoreCommand) adminCommand;
		ArrayList<String> statements = new ArrayList<String>();
		// The same delimited source name is used by DEACTIVATE, RESTORE and the closing CONTINUE,
		// so all three refer to the same database.
		String source = delimitedIdentifier(getSourceDatabaseName(command));
		if (command.isDeactivateBeforeRestore()) {
			statements.add("DEACTIVATE DATABASE " + source); //$NON-NLS-1$
		}
		StringBuffer text = new StringBuffer("RESTORE DATABASE ").append(source); //$NON-NLS-1$
		// A selection of table spaces that is empty falls through to a whole-database restore,
		// with no TABLESPACE clause and no ONLINE.
		if (command.getObjectType() == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES && !command.getTableSpaces().isEmpty()) {
			text.append(" TABLESPACE ("); //$NON-NLS-1$
			for (Iterator<LUWTableSpace> it = command.getTableSpaces().iterator(); it.hasNext();) {
				text.append(delimitedIdentifier(it.next().getName()));
				if (it.hasNext()) text.append(", "); //$NON-NLS-1$
			}
			text.append(")"); //$NON-NLS-1$
			if (command.isRestoreOnline()) text.append(" ONLINE"); //$NON-NLS-1$
		} else if (command.getObjectType() == LUWRestoreObjectTypeEnum.HISTORY_FILE) {
			text.append(" HISTORY FILE"); //$NON-NLS-1$
		}
		// Only the first backup image is read. With no image, TAKEN AT is skipped, though
		// appendMedia can still write a remote FROM location.
		LUWBackupImage image = command.getBackupImages().isEmpty() ? null : command.getBackupImages().get(0);
		appendMedia(command, image, text);
		// The time stamp is 14 digits (year, month, day, hour, minute and second) in the JVM's
		// default time zone.
		if (image != null && image.getTimeStamp() != null) {
			text.append(" TAKEN AT ").append(new SimpleDateFormat(TIMESTAMP).format(image.getTimeStamp())); //$NON-NLS-1$
		}
		// The target is read only when the command asks for one; a blank directory or name drops
		// just that clause.
		LUWRestoreTargetDatabase target = command.isRestoreTargetDatabase() ? command.getTargetDatabase() : null;
		if (target != null) {
			if (target.getDatabaseDirectory() != null && target.getDatabaseDirectory().trim().length() > 0) {
				text.append(" TO \"").append(target.getDatabaseDirectory().trim()).append('"'); //$NON-NLS-1$
			}
			if (target.getName() != null && target.getName().trim().length() > 0) {
				text.append(" INTO ").append(delimitedIdentifier(target.getName().trim())); //$NON-NLS-1$
			}
		}
		if (command.getLogTarget() != null && command.getLogTarget().trim().length() > 0) {
			text.append(" LOGTARGET \"").append(command.getLogTarget().trim()).append('"'); //$NON-NLS-1$
		}
		if (command.getNewLogPath() != null && command.getNewLogPath().trim().length() > 0) {
			text.append(" NEWLOGPATH \"").append(command.getNewLogPath().trim()).append('"'); //$NON-NLS-1$
		}
		// Whether to redirect follows from the map of redirected table spaces, not from a separate
		// flag.
		boolean redirect = !command.getRedirectedTablespaces().isEmpty();
		if (redirect) text.append(" REDIRECT"); //$NON-NLS-1$
		if (command.isReplaceHistoryFile()) text.append(" REPLACE HISTORY FILE"); //$NON-NLS-1$
		if (command.isWithoutRollingForward()) text.append(" WITHOUT ROLLING FORWARD"); //$NON-NLS-1$
		text.append(" WITHOUT PROMPTING"); //$NON-NLS-1$
		// The RESTORE ... REDIRECT statement must come before the container statements and
		// CONTINUE after them, so the list order is the run order.
		statements.add(text.toString());
		if (redirect) {
			for (Map.Entry<String, LUWSetTablespaceContainersCommand> entry : command.getRedirectedTablespaces()) {
				// An anonymous subclass exposes the script builder's generateScriptStatements
				// through statementsOf. Only each entry's container command is used, not its key.
				statements.addAll(new LUWSetTablespaceContainersCommandScriptBuilder() {
					ArrayList<String> statementsOf(AdminCommand containers) {
						return generateScriptStatements(containers);
					}
				}.statementsOf(entry.getValue()));
			}
			statements.add("RESTORE DATABASE " + source + " CONTINUE"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return statements;
	}

	/** Where the backup image is read from: its media's locations (or the remote copy's), a storage manager, a library. */
	protected void appendMedia(LUWRestoreCommand command, LUWBackupImage image, StringBuffer text) {
		LUWBackupMedia media = image == null ? null : image.getMedia();
		// With no image or no media, the type counts as a file system, which lets the remote
		// location branch apply.
		LUWBackupMediaType type = media == null ? LUWBackupMediaType.FILE_SYSTEM : media.getMediaType();
		// A storage manager, library or snapshot wins over any remote location. For any other
		// type, a remote location, if set, replaces the media's own locations.
		if (type == LUWBackupMediaType.TSM) {
			text.append(" USE TSM"); //$NON-NLS-1$
		} else if (type == LUWBackupMediaType.XBSA) {
			text.append(" USE XBSA"); //$NON-NLS-1$
		} else if (type == LUWBackupMediaType.VENDOR_DLL) {
			// media is not null here, because a null media gives FILE_SYSTEM above.
			text.append(" LOAD \"").append(media.getLibrary()).append('"'); //$NON-NLS-1$
		} else if (type == LUWBackupMediaType.SNAPSHOT) {
			text.append(" USE SNAPSHOT"); //$NON-NLS-1$
		} else if (command.isUseRemoteBackupImageLocation() && command.getRemoteBackupImageLocation() != null
				&& command.getRemoteBackupImageLocation().trim().length() > 0) {
			text.append(" FROM \"").append(command.getRemoteBackupImageLocation().trim()).append('"'); //$NON-NLS-1$
		} else if (media != null && !media.getBackupLocations().isEmpty()) {
			// Locations are quoted and joined by commas, as in FROM "a", "b". With no locations,
			// no FROM clause is written.
			text.append(" FROM "); //$NON-NLS-1$
			for (Iterator<LUWBackupLocation> it = media.getBackupLocations().iterator(); it.hasNext();) {
				text.append('"').append(it.next().getBackupLocation()).append('"');
				if (it.hasNext()) text.append(", "); //$NON-NLS-1$
			}
		}
	}
}
