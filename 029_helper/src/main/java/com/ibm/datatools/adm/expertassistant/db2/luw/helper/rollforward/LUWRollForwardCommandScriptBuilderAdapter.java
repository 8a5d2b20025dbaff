/*
 * Builds a single ROLLFORWARD DATABASE statement from a roll forward command model.
 * generateStatements picks the database through getDatabaseName and appends the action clause
 * chosen by the roll forward type. It then appends the optional table space, overflow log path,
 * NORETRIEVE and dropped-table clauses in that fixed order, and returns a list holding only this
 * statement.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;

/**
 * The ROLLFORWARD DATABASE statement: TO END OF LOGS | END OF BACKUP | a time USING LOCAL TIME |
 * USING UTC TIME [AND COMPLETE], or COMPLETE, STOP or CANCEL; of table spaces (TABLESPACE (...)
 * [ONLINE]) or the database; [OVERFLOW LOG PATH (path)] [NORETRIEVE] [RECOVER DROPPED TABLE id TO
 * directory].
 */
public class LUWRollForwardCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter {

	/**
	 * The pattern joins the date to the time with a dash and puts dots between hours, minutes and
	 * seconds.
	 */
	private static final String ISO_TIME = "yyyy-MM-dd-HH.mm.ss"; //$NON-NLS-1$

	public LUWRollForwardCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	/** the database rolled forward: the target database when one is named, else the command's */
	protected String getDatabaseName(LUWRollForwardCommand command) {
		// A target database is used only when the flag is set and the name is non-null and
		// non-empty; otherwise the connection profile's database name is used.
		if (command.isRollForwardTargetDatabase() && command.getTargetDatabase() != null && command.getTargetDatabase().length() > 0) {
			return command.getTargetDatabase();
		}
		return connectionUtilities.getDatabaseNameFromProfile();
	}

	public ArrayList<String> generateStatements(AdminCommand adminCommand) {
		LUWRollForwardCommand command = (LUWRollForwardCommand) adminCommand;
		StringBuffer statement = new StringBuffer("ROLLFORWARD DATABASE ").append(delimitedIdentifier(getDatabaseName(command))); //$NON-NLS-1$
		LUWRollForwardType type = command.getRollForwardType();
		boolean tableSpaces = command.getRollForwardTargetObject() == LUWRollForwardTargetObjectEnum.TABLESPACE;
		// COMPLETE, STOP and CANCEL stand alone: they take no TO clause and ignore the AND
		// COMPLETE flag.
		if (type == LUWRollForwardType.COMPLETE) {
			statement.append(" COMPLETE"); //$NON-NLS-1$
		} else if (type == LUWRollForwardType.STOP) {
			statement.append(" STOP"); //$NON-NLS-1$
		} else if (type == LUWRollForwardType.CANCEL) {
			statement.append(" CANCEL"); //$NON-NLS-1$
		} else {
			if (type == LUWRollForwardType.END_OF_BACKUP) {
				statement.append(" TO END OF BACKUP"); //$NON-NLS-1$
			} else if ((type == LUWRollForwardType.POINT_IN_TIME_LOCAL || type == LUWRollForwardType.POINT_IN_TIME_UTC) && command.getPointInTime() != null) {
				SimpleDateFormat format = new SimpleDateFormat(ISO_TIME);
				// Only the UTC type sets a zone; the local type formats in the JVM default zone,
				// so the same Date prints differently for the two types, and the suffix appended
				// below names the zone that was used.
				if (type == LUWRollForwardType.POINT_IN_TIME_UTC) format.setTimeZone(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
				statement.append(" TO ").append(format.format(command.getPointInTime())); //$NON-NLS-1$
				statement.append(type == LUWRollForwardType.POINT_IN_TIME_UTC ? " USING UTC TIME" : " USING LOCAL TIME"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				statement.append(" TO END OF LOGS"); //$NON-NLS-1$
			}
			if (command.isCompleteRollForward()) {
				statement.append(" AND COMPLETE"); //$NON-NLS-1$
			}
		}
		// A TABLESPACE target with an empty list emits neither the table space clause nor ONLINE;
		// names are delimited and joined by a comma and a space.
		if (tableSpaces && !command.getRollForwardTableSpaces().isEmpty()) {
			statement.append(" TABLESPACE ("); //$NON-NLS-1$
			for (Iterator<LUWTableSpace> it = command.getRollForwardTableSpaces().iterator(); it.hasNext();) {
				statement.append(delimitedIdentifier(it.next().getName()));
				if (it.hasNext()) statement.append(", "); //$NON-NLS-1$
			}
			statement.append(")"); //$NON-NLS-1$
			if (command.isOnline()) statement.append(" ONLINE"); //$NON-NLS-1$
		}
		// The path is appended as given, without delimiting, and an empty path leaves out the
		// clause even when the flag is set.
		if (command.isAlternateArchiveLogLocation() && command.getOverFlowLogPath() != null && command.getOverFlowLogPath().length() > 0) {
			statement.append(" OVERFLOW LOG PATH (").append(command.getOverFlowLogPath()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (command.isNoRetrieve()) {
			statement.append(" NORETRIEVE"); //$NON-NLS-1$
		}
		// The clause needs both the flag and a non-null id; the id and the export directory are
		// appended as given.
		if (command.isRecoverDroppedTable() && command.getDroppedTableId() != null) {
			statement.append(" RECOVER DROPPED TABLE ").append(command.getDroppedTableId()); //$NON-NLS-1$
			statement.append(" TO ").append(command.getExportDirectoryLocation()); //$NON-NLS-1$
		}
		ArrayList<String> statements = new ArrayList<String>();
		statements.add(statement.toString());
		return statements;
	}
}
