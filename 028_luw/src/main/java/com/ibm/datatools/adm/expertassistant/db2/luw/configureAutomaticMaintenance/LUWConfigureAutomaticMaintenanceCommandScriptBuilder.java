/*
 * Turns the edited automatic maintenance settings into command line script statements.
 * generateScriptStatements looks up the model helper for the command. It then compares the
 * helper's edited values with the values read from the database for the helper's current
 * partition, and emits one UPDATE DATABASE CONFIGURATION that names only the parameters that
 * differ. Nothing is emitted when no value changed. Otherwise the update is wrapped in CONNECT TO
 * and CONNECT RESET, and on a partitioned database it is repeated for each target partition.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameterTypes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

/**
 * This class generates a script for the given AdminCommand.
 */
public class LUWConfigureAutomaticMaintenanceCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	protected LUWConfigureAutomaticMaintenanceCommandModelHelper helper;
	protected LUWConfigureAutomaticMaintenanceCommand configureAutomaticMaintenanceCommand;

	/**
	 * Generate the statements that are used to write the command to a script with the given adminCommand model object.
	 * @param command, The AdminCommand that the script needs to be generated for.
	 * 
	 * @return the script statements, empty if no parameter was changed
	 */
	public ArrayList<String> generateScriptStatements(final AdminCommand command) {
		// Both fields are set here and read by generateUpdateParameterCommand, so that method
		// relies on this call having happened first.
		helper = (LUWConfigureAutomaticMaintenanceCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		configureAutomaticMaintenanceCommand = (LUWConfigureAutomaticMaintenanceCommand)command;
		ArrayList<String> scriptStatements = generateUpdateParameterCommand();
		return scriptStatements;
	}
	protected ArrayList<String>  generateUpdateParameterCommand() {
		
		ArrayList<String> scriptStatements = new ArrayList<String>();
		// This getter must run before the next line: on first access it loads the database values
		// that the next line reads.
		ConfigureAutomaticMaintenanceParameters parameterValues = helper.getAutomaticMaintenanceConfigurationParmeters();
		ConfigureAutomaticMaintenanceParameters databaseParameterValues = helper.getAutomaticMaintenanceConfigurationParmetersDatabaseValues();
		StringBuffer configurationUpdatesBuffer = new StringBuffer();
		
		// Identity comparison works because EMF enum literals are single instances. Each changed
		// setting appends its parameter literal, a space, the new value literal and another space;
		// the last trailing space is trimmed later.
		if (parameterValues.getAutomaticMaintenance() != databaseParameterValues.getAutomaticMaintenance()) {
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_MAINT.getLiteral()).append(" ").append(parameterValues.getAutomaticMaintenance().getLiteral()).append(" ");
		}
		
		if (parameterValues.getAutomaticDatabaseBackup() != databaseParameterValues.getAutomaticDatabaseBackup()) {
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_DB_BACKUP.getLiteral()).append(" ").append(parameterValues.getAutomaticDatabaseBackup().getLiteral()).append(" ");
		}
		if (parameterValues.getAutomaticTableMaintenance() != databaseParameterValues.getAutomaticTableMaintenance()) {
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_TBL_MAINT.getLiteral()).append(" ").append(parameterValues.getAutomaticTableMaintenance().getLiteral()).append(" ");
		}
		if (parameterValues.getAutomaticReorganization() != databaseParameterValues.getAutomaticReorganization()) {
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_REORG.getLiteral()).append(" ").append(parameterValues.getAutomaticReorganization().getLiteral()).append(" ");
		}
		if (parameterValues.getAutomaticRunstats() != databaseParameterValues.getAutomaticRunstats()) {
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_RUNSTATS.getLiteral()).append(" ").append(parameterValues.getAutomaticRunstats().getLiteral()).append(" ");
		}
		if (parameterValues.getAutomaticProfileUpdate() != databaseParameterValues.getAutomaticProfileUpdate()) {
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_PROF_UPD.getLiteral()).append(" ").append(parameterValues.getAutomaticProfileUpdate().getLiteral()).append(" ");
		}
		if (parameterValues.getAutomaticStatisticsProfiling() != databaseParameterValues.getAutomaticStatisticsProfiling()) {
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_STATS_PROF.getLiteral()).append(" ").append(parameterValues.getAutomaticStatisticsProfiling().getLiteral()).append(" ");
		}
		// An empty buffer means nothing changed, and the empty list is returned.
		if (!configurationUpdatesBuffer.toString().isEmpty()) {
			StringBuffer connectBuffer = new StringBuffer("CONNECT TO ");
			connectBuffer.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
			StringBuffer queryBuffer = new StringBuffer(); 
			queryBuffer.append("UPDATE DATABASE CONFIGURATION USING ").append(configurationUpdatesBuffer);
			// trim drops the space left after the last name and value pair.
			String query = queryBuffer.toString().trim();	
			if (helper.isDatabasePartitioned()) {
				
				EList<LUWDatabasePartition> applyChangeToPartitions;
				// Partitions chosen on the command take precedence; when there are none, the
				// update goes to every partition of IBMDEFAULTGROUP.
				if (configureAutomaticMaintenanceCommand.getPartitions() != null && configureAutomaticMaintenanceCommand.getPartitions().size() > 0) {
					applyChangeToPartitions = configureAutomaticMaintenanceCommand.getPartitions();
				} else {
					applyChangeToPartitions = helper.getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
				}
				// Each partition gets four statements: SET CLIENT CONNECT_DBPARTITIONNUM n,
				// CONNECT TO, the update and CONNECT RESET, so two partitions yield eight
				// statements. The client setting comes before the connect because it picks the
				// partition that the next connect attaches to.
				for (int i = 0; i < applyChangeToPartitions.size(); i++) {
					StringBuffer setClientCommand = new StringBuffer();
					scriptStatements.add(setClientCommand.append("SET CLIENT CONNECT_DBPARTITIONNUM ").append(applyChangeToPartitions.get(i).getNumber()).toString());
					scriptStatements.add(connectBuffer.toString());
					scriptStatements.add(query);
					scriptStatements.add("CONNECT RESET");
				}
			} else {
				// For an unpartitioned database the script is a single connect, the update, and a
				// reset.
				scriptStatements.add(connectBuffer.toString());
				scriptStatements.add(query);
				scriptStatements.add("CONNECT RESET");
			}
		}
		return scriptStatements;
	}
}
