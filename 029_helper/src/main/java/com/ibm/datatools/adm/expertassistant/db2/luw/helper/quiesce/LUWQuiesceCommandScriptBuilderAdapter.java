package com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.ArrayList;

/**
 * The QUIESCE statement of a quiesce command: QUIESCE INSTANCE name [USER user | GROUP group]
 * for an instance, QUIESCE DATABASE (on a connection to it) for a database; then IMMEDIATE or
 * DEFER [WITH TIMEOUT minutes].
 */
public class LUWQuiesceCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter {

	public LUWQuiesceCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	/** The statements of the quiesce: a database's between a connection to it and its reset. */
	public ArrayList<String> generateStatements(AdminCommand adminCommand) {
		LUWQuiesceCommand quiesceCommand = (LUWQuiesceCommand) adminCommand;
		StringBuffer buffer = new StringBuffer("QUIESCE"); //$NON-NLS-1$
		boolean instance = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand) instanceof Instance;
		if (instance) {
			buffer.append(" INSTANCE "); //$NON-NLS-1$
			buffer.append(delimitedIdentifier(quiesceCommand.getInstanceName()));
			if (quiesceCommand.getAccessType() == LUWQuiescedInstanceAccessType.USER) {
				buffer.append(" USER "); //$NON-NLS-1$
				buffer.append(delimitedIdentifier(quiesceCommand.getUserName()));
			} else if (quiesceCommand.getAccessType() == LUWQuiescedInstanceAccessType.GROUP) {
				buffer.append(" GROUP "); //$NON-NLS-1$
				buffer.append(delimitedIdentifier(quiesceCommand.getGroupName()));
			}
			generateRestrictedAccessClause(quiesceCommand, buffer);
		} else {
			buffer.append(" DATABASE"); //$NON-NLS-1$
		}
		if (quiesceCommand.getActionType() == LUWQuiesceActionType.IMMEDIATE) {
			buffer.append(" IMMEDIATE"); //$NON-NLS-1$
		} else if (quiesceCommand.getActionType() == LUWQuiesceActionType.DEFER) {
			buffer.append(" DEFER"); //$NON-NLS-1$
			if (quiesceCommand.isDeferWithTimeout() && quiesceCommand.getTimeoutMinutes() >= 0) {
				buffer.append(" WITH TIMEOUT "); //$NON-NLS-1$
				buffer.append(quiesceCommand.getTimeoutMinutes());
			}
		}
		ArrayList<String> statements = new ArrayList<String>();
		statements.add(buffer.toString());
		return instance ? statements : addConnectCommands(statements);
	}

	/** The RESTRICTED ACCESS clause of the versions that have it; none here. */
	protected void generateRestrictedAccessClause(LUWQuiesceCommand quiesceCommand, StringBuffer stringBuffer) {
	}
}
