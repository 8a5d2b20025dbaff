/*
 * Adds the partitions clause to the recovery text that the base recover adapter builds, for a
 * partitioned database's recover command.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverDPFCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

/**
 * The recovery of a partitioned database, on the partitions chosen (ON ALL DBPARTITIONNUMS or
 * ON DBPARTITIONNUMS (n, ...)).
 */
public class LUWRecoverDPFCommandScriptBuilderAdapter extends LUWRecoverCommandScriptBuilderAdapter {

	public LUWRecoverDPFCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	@Override
	protected void generatePartitionsClause(LUWRecoverCommand recoverCommand, StringBuffer command) {
		LUWRecoverDPFCommand dpfCommand = (LUWRecoverDPFCommand) recoverCommand;
		if (dpfCommand.getPartitions().size() > 0) {
			StringBuffer clause = new StringBuffer();
			// The clause is written into its own buffer, trimmed, and then joined with one space,
			// because the recovery text's clauses each begin with a space and end without one.
			// With no partitions chosen, nothing is added.
			generateDatabasePartitionDLL(dpfCommand, clause);
			command.append(" ").append(clause.toString().trim()); //$NON-NLS-1$
		}
	}
}
