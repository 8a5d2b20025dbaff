/*
 * Turns a configure-automatic-maintenance admin command into DB2 change commands.
 * generateChangeCommands looks up the command's model helper and keeps it and the command in
 * fields. generateUpdateParameterCommand then compares the helper's edited values for its current
 * partition with the values read from the database. It emits one UPDATE DATABASE CONFIGURATION
 * statement that covers only the changed parameters. On a partitioned database that statement is
 * repeated for each target partition, each copy preceded by a SET CLIENT CONNECT_DBPARTITIONNUM
 * command.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameterTypes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2UpdateDbCfgChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSetClientChangeCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class LUWConfigureAutomaticMaintenanceCommandBuilder extends LUWGenericCommandBuilder{
    /**
     * Set on each generateChangeCommands call and read by generateUpdateParameterCommand, so
     * generateUpdateParameterCommand works only after generateChangeCommands has set it.
     */
    protected LUWConfigureAutomaticMaintenanceCommandModelHelper helper;
    protected LUWConfigureAutomaticMaintenanceCommand configureAutomaticMaintenanceCommand;
	
	@Override
	public ArrayList<ChangeCommand> generateChangeCommands(
			AdminCommand command) {
        helper = (LUWConfigureAutomaticMaintenanceCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(command);
        configureAutomaticMaintenanceCommand = (LUWConfigureAutomaticMaintenanceCommand)command;
        ArrayList<ChangeCommand> changeCommands = generateUpdateParameterCommand();
		return changeCommands;
	}
	
	protected ArrayList<ChangeCommand> generateUpdateParameterCommand(){
		ArrayList<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
		// The edited values are fetched first because that getter loads the database values for
		// the current partition when no edited copy exists yet, so the database lookup on the next
		// line finds an entry.
		ConfigureAutomaticMaintenanceParameters parameterValues = helper.getAutomaticMaintenanceConfigurationParmeters();
		ConfigureAutomaticMaintenanceParameters databaseParameterValues =helper.getAutomaticMaintenanceConfigurationParmetersDatabaseValues();
		// Collects space-separated name/value pairs, one for each parameter whose edited value
		// differs from its database value; unchanged parameters are left out of the statement.
		StringBuffer configurationUpdatesBuffer = new StringBuffer();
		
		// Values are compared with != on the value objects; when they differ, the parameter type
		// literal and the new value literal are appended, each pair followed by a space.
		if(parameterValues.getAutomaticMaintenance()!=databaseParameterValues.getAutomaticMaintenance())
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_MAINT.getLiteral()).append(" ").append(parameterValues.getAutomaticMaintenance().getLiteral()).append(" ");
		if(parameterValues.getAutomaticDatabaseBackup()!=databaseParameterValues.getAutomaticDatabaseBackup())
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_DB_BACKUP.getLiteral()).append(" ").append(parameterValues.getAutomaticDatabaseBackup().getLiteral()).append(" ");
		if(parameterValues.getAutomaticTableMaintenance()!=databaseParameterValues.getAutomaticTableMaintenance())
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_TBL_MAINT.getLiteral()).append(" ").append(parameterValues.getAutomaticTableMaintenance().getLiteral()).append(" ");
		if(parameterValues.getAutomaticReorganization()!=databaseParameterValues.getAutomaticReorganization())
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_REORG.getLiteral()).append(" ").append(parameterValues.getAutomaticReorganization().getLiteral()).append(" ");
		if(parameterValues.getAutomaticRunstats()!=databaseParameterValues.getAutomaticRunstats())
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_RUNSTATS.getLiteral()).append(" ").append(parameterValues.getAutomaticRunstats().getLiteral()).append(" ");
		if(parameterValues.getAutomaticProfileUpdate()!=databaseParameterValues.getAutomaticProfileUpdate())
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_PROF_UPD.getLiteral()).append(" ").append(parameterValues.getAutomaticProfileUpdate().getLiteral()).append(" ");
		if(parameterValues.getAutomaticStatisticsProfiling()!=databaseParameterValues.getAutomaticStatisticsProfiling())
			configurationUpdatesBuffer.append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_STATS_PROF.getLiteral()).append(" ").append(parameterValues.getAutomaticStatisticsProfiling().getLiteral()).append(" ");
				
		// When no parameter differs the buffer stays empty and the empty list is returned, so no
		// command is generated at all.
		if(!configurationUpdatesBuffer.toString().isEmpty()){
			StringBuffer queryBuffer = new StringBuffer();
			queryBuffer.append("UPDATE DATABASE CONFIGURATION USING ").append(configurationUpdatesBuffer);
		    // trim drops the space left after the last pair.
		    String query = queryBuffer.toString().trim();
		    
            // if db is partitioned
            if (helper.isDatabasePartitioned()) {
                EList<LUWDatabasePartition> applyChangeToPartitions = null;
        
                // use applyToPartitions if it was selected and includes at least one database partition
                // otherwise, use the partitons of the default partition group
                if (configureAutomaticMaintenanceCommand.getPartitions() != null
                        && configureAutomaticMaintenanceCommand.getPartitions().size() > 0)
                    applyChangeToPartitions = configureAutomaticMaintenanceCommand.getPartitions();
                
                // default partition group partitions
                else 
                	applyChangeToPartitions = helper.getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
      	
                // for each partition
                // set client connect_dbpartitionnum partitionNumber
                // update database configuration auto maintenance ...
                for (int i = 0; i < applyChangeToPartitions.size(); i++) {
                	// set change commands for applying to all partitions
                	StringBuffer setClientCommand = new StringBuffer();
                	// Order matters, since each SET CLIENT command selects the partition for the
                	// update that follows it; with partitions 0 and 2 the list becomes SET CLIENT
                	// CONNECT_DBPARTITIONNUM 0, update, SET CLIENT CONNECT_DBPARTITIONNUM 2,
                	// update, and the same query text is reused for every partition.
                	changeCommands.add(new LuwSetClientChangeCommand(setClientCommand.append("SET CLIENT CONNECT_DBPARTITIONNUM ")
                		.append(applyChangeToPartitions.get(i).getNumber()).toString()));
                	
                	// update db auto maintenance parameter
                	changeCommands.add(new LuwDB2UpdateDbCfgChgCommand(query));
                }
                
                return changeCommands;
            }
            else
            	changeCommands.add(new LuwDB2UpdateDbCfgChgCommand(query));
        }
		return changeCommands;
	}
}
