package com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverTypeEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * The statements of a database recovery: the database deactivated first when asked, then
 * RECOVER DATABASE name TO END OF LOGS | TO time USING LOCAL TIME | USING UTC TIME [partitions]
 * [USING HISTORY FILE (path)] [OVERFLOW LOG PATH (path)].
 */
public class LUWRecoverCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter {

	/** DB2's time stamp form (yyyy-mm-dd-hh.mm.ss) */
	private static final String ISO_TIME = "yyyy-MM-dd-HH.mm.ss"; //$NON-NLS-1$

	public LUWRecoverCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	/** The partitions clause of a partitioned database's recovery; none here. */
	protected void generatePartitionsClause(LUWRecoverCommand recoverCommand, StringBuffer command) {
	}

	/** Adds the recovery's statements to the list. */
	public void generateStatements(ArrayList<String> statements) {
		LUWRecoverCommand recoverCommand = (LUWRecoverCommand) adminCommand;
		String database = delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile());
		if (recoverCommand.isDeactivateBeforeRecover()) {
			statements.add("DEACTIVATE DATABASE " + database); //$NON-NLS-1$
		}
		StringBuffer command = new StringBuffer("RECOVER DATABASE ").append(database); //$NON-NLS-1$
		LUWRecoverTypeEnum type = recoverCommand.getRecoverType();
		if (type == LUWRecoverTypeEnum.END_OF_LOGS || recoverCommand.getPointInTime() == null) {
			command.append(" TO END OF LOGS"); //$NON-NLS-1$
		} else {
			SimpleDateFormat format = new SimpleDateFormat(ISO_TIME);
			if (type == LUWRecoverTypeEnum.POINT_IN_TIME_UTC) {
				format.setTimeZone(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
			}
			command.append(" TO ").append(format.format(recoverCommand.getPointInTime())); //$NON-NLS-1$
			command.append(type == LUWRecoverTypeEnum.POINT_IN_TIME_UTC ? " USING UTC TIME" : " USING LOCAL TIME"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		generatePartitionsClause(recoverCommand, command);
		if (recoverCommand.isUseHistoryFilePath() && recoverCommand.getHistoryFilePath() != null) {
			command.append(" USING HISTORY FILE (").append(recoverCommand.getHistoryFilePath()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (recoverCommand.isUseOverflowLogPath() && recoverCommand.getOverflowLogPath() != null) {
			command.append(" OVERFLOW LOG PATH (").append(recoverCommand.getOverflowLogPath()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		statements.add(command.toString());
	}
}
