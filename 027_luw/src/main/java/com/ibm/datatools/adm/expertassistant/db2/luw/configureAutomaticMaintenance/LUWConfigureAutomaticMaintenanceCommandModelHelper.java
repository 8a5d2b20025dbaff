/*
 * Supplies the model behind the configure-automatic-maintenance command by reading the seven
 * automatic maintenance settings from SYSIBMADM.DBCFG over the profile's JDBC connection. It keeps
 * two maps keyed by partition number, one holding the values as read and one holding editable
 * copies. initializeModel binds both maps to the command and its attributes, determines the
 * current partition, loads its database values and records whether the instance is federated. The
 * getters serve the current partition and load lazily, and the command builder compares the two
 * maps' entries to decide what to update. setApplyToPartition keeps the command's partition list
 * in step with the selection.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameterTypes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class LUWConfigureAutomaticMaintenanceCommandModelHelper extends LUWGenericCommandModelHelper{
    
    /**
     * Obtained from the connection profile in initializeModel; every query method returns early
     * when it is null or closed.
     */
    protected Connection connection;
    /**
     * Partition the getters serve; -1 on an unpartitioned database, which also drops the partition
     * filter from the load query. The int overload of
     * getAutomaticMaintenanceConfigurationParmeters changes it.
     */
    private int currentPartitionNumber;
	/**
	 * Editable values per partition number, referring to the command's own partition parameter map
	 * so that edits land in the command model.
	 */
	EMap<Integer, ConfigureAutomaticMaintenanceParameters> partitionAndParameterValues;
	/**
	 * List from the last setApplyToPartition call, used to work out removals and additions on the
	 * next call; null until then.
	 */
	private EList<LUWDatabasePartition> applyToPartition; 
	/**
	 * Values as last read from the database per partition number, held in the attributes' map; the
	 * builder compares the edited values against these.
	 */
	protected EMap<Integer, ConfigureAutomaticMaintenanceParameters> partitionAndParameterDatabaseValues;


	@Override
	public void initializeModel() {
		super.initializeModel();
        connection = connectionProfileUtilities.getConnection();
		partitionAndParameterValues = ((LUWConfigureAutomaticMaintenanceCommand)adminCommand).getPartitionParametersMap();
		partitionAndParameterDatabaseValues = ((LUWConfigureAutomaticMaintenanceCommandAttributes)adminCommandAttributes).getCurrentPartitionParamterMap();
		// Runs after both maps are bound because the load stores its result in
		// partitionAndParameterDatabaseValues; it fills only the database map, and the editable
		// copy is made on the first getter call.
		loadAutomaticMaintenanceConfigurationParmeters();
		setFederated();
		applyToPartition = null;
	}
	
	private void loadAutomaticMaintenanceConfigurationParmeters(){
		if(isDatabasePartitioned())
			currentPartitionNumber = Integer.parseInt(getCurrentDatabasePartition());
		else
			currentPartitionNumber = -1;
		loadAutomaticMaintenanceConfigurationParmeters(currentPartitionNumber);
	}
	
	/**
	 * Builds the SELECT for the seven parameter names; a partition number of 0 or more adds a
	 * filter (3 appends " AND dbpartitionnum = 3"), while -1 adds nothing.
	 */
	protected String getLoadParameterValuesQuery(int partitionNumber){
	    StringBuffer partitionQueryBuffer = new StringBuffer();
	    if(partitionNumber>=0)
	    	partitionQueryBuffer.append(" AND dbpartitionnum = ").append(partitionNumber);
	    
	    StringBuffer queryBuffer = new StringBuffer();
	    queryBuffer.append("SELECT name, value FROM SYSIBMADM.DBCFG WHERE name in (");
	    queryBuffer.append("'").append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_MAINT.getLiteral()).append("', ");
	    queryBuffer.append("'").append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_DB_BACKUP.getLiteral()).append("', ");
	    queryBuffer.append("'").append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_TBL_MAINT.getLiteral()).append("', ");
	    queryBuffer.append("'").append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_REORG.getLiteral()).append("', ");
	    queryBuffer.append("'").append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_RUNSTATS.getLiteral()).append("', ");
	    queryBuffer.append("'").append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_PROF_UPD.getLiteral()).append("', ");
	    queryBuffer.append("'").append(ConfigureAutomaticMaintenanceParameterTypes.AUTO_STATS_PROF.getLiteral()).append("'");
	    queryBuffer.append(")");
	    queryBuffer.append(partitionQueryBuffer);
	    return queryBuffer.toString();
	}
	
	/**
	 * Maps a DBCFG row name onto the matching setter and converts the value text through
	 * ParameterValues.get; a name that matches none of the seven types changes nothing.
	 */
	protected void setParameterValues(ConfigureAutomaticMaintenanceParameters parameterValues, String name, String currentValue){
	    ConfigureAutomaticMaintenanceParameterTypes enumName = ConfigureAutomaticMaintenanceParameterTypes.get(name);
	    if(enumName==ConfigureAutomaticMaintenanceParameterTypes.AUTO_MAINT) 
	        parameterValues.setAutomaticMaintenance(ParameterValues.get(currentValue));
	    else if(enumName==ConfigureAutomaticMaintenanceParameterTypes.AUTO_DB_BACKUP) 
	        parameterValues.setAutomaticDatabaseBackup(ParameterValues.get(currentValue));
	    else if(enumName==ConfigureAutomaticMaintenanceParameterTypes.AUTO_TBL_MAINT) 
	        parameterValues.setAutomaticTableMaintenance(ParameterValues.get(currentValue));
	    else if(enumName==ConfigureAutomaticMaintenanceParameterTypes.AUTO_REORG) 
	        parameterValues.setAutomaticReorganization(ParameterValues.get(currentValue));
	    else if(enumName==ConfigureAutomaticMaintenanceParameterTypes.AUTO_RUNSTATS) 
	        parameterValues.setAutomaticRunstats(ParameterValues.get(currentValue));
	    else if(enumName==ConfigureAutomaticMaintenanceParameterTypes.AUTO_PROF_UPD) 
	        parameterValues.setAutomaticProfileUpdate(ParameterValues.get(currentValue));
	    else if(enumName==ConfigureAutomaticMaintenanceParameterTypes.AUTO_STATS_PROF) 
	        parameterValues.setAutomaticStatisticsProfiling(ParameterValues.get(currentValue));
	}
	
	protected ConfigureAutomaticMaintenanceParameters createConfigureAutomaticMaintenanceParameterValues(){
	    return LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createConfigureAutomaticMaintenanceParameters();
	}
	
	/**
	 * Reads one partition's values into a new parameters object and returns it, or returns null
	 * when there is no open connection or after logging an SQLException; the finally block closes
	 * the statement in every case, which under JDBC also closes its result set.
	 */
	protected ConfigureAutomaticMaintenanceParameters loadAutomaticMaintenanceConfigurationParmeters(int partitionNumber){	    
		Statement statement = null;
		try {
		    if(connection==null || connection.isClosed())
		        return null;
	        statement = connection.createStatement();
	        ResultSet result = statement.executeQuery(getLoadParameterValuesQuery(partitionNumber));
	        ConfigureAutomaticMaintenanceParameters parameterValues = createConfigureAutomaticMaintenanceParameterValues();
	        // Replaces any earlier entry for this partition, so calling this again refreshes the
	        // database values.
	        partitionAndParameterDatabaseValues.put(new Integer(partitionNumber), parameterValues);
	        while (result.next()) {
	        	String name = result.getString(1);
	        	String value = result.getString(2);
	        	setParameterValues(parameterValues, name, value);
	        }
	        return parameterValues;
        } catch (SQLException e) {
            Activator.getDefault().log(IStatus.ERROR, IStatus.OK, "Failed to retrieve configuration parameters information due to: "+ e.getMessage(), e);
        } finally {
            closeStatement(statement);
        }
        return null;
	}
	
	/**
	 * Creates the editable copy for a partition, registers it in partitionAndParameterValues and
	 * copies all seven values from the database object, so the two compare equal until one is
	 * edited.
	 */
	protected ConfigureAutomaticMaintenanceParameters initializePartitionAndParameterValuesWithDatabaseValues(ConfigureAutomaticMaintenanceParameters parameterValuesInDatabase, int partitionNumber){
		ConfigureAutomaticMaintenanceParameters parameterValues = createConfigureAutomaticMaintenanceParameterValues();
		partitionAndParameterValues.put(new Integer(partitionNumber), parameterValues);

		parameterValues.setAutomaticMaintenance(parameterValuesInDatabase.getAutomaticMaintenance());
	    parameterValues.setAutomaticDatabaseBackup(parameterValuesInDatabase.getAutomaticDatabaseBackup());
	    parameterValues.setAutomaticTableMaintenance(parameterValuesInDatabase.getAutomaticTableMaintenance());
	    parameterValues.setAutomaticReorganization(parameterValuesInDatabase.getAutomaticReorganization());
	    parameterValues.setAutomaticRunstats(parameterValuesInDatabase.getAutomaticRunstats());
	    parameterValues.setAutomaticProfileUpdate(parameterValuesInDatabase.getAutomaticProfileUpdate());
	    parameterValues.setAutomaticStatisticsProfiling(parameterValuesInDatabase.getAutomaticStatisticsProfiling());
	    
	    return parameterValues;
	}
	
	
	/**
	 * Switches the current partition before delegating, so later calls, including
	 * getAutomaticMaintenanceConfigurationParmetersDatabaseValues, also use this partition.
	 */
	public ConfigureAutomaticMaintenanceParameters getAutomaticMaintenanceConfigurationParmeters(int partitionNumber){
		currentPartitionNumber = partitionNumber;
		return getAutomaticMaintenanceConfigurationParmeters();
	}

	/**
	 * Loads lazily: when the current partition has no editable entry, its database values are
	 * re-read and copied into a new editable entry; later calls return that same object, so edits
	 * persist.
	 */
	public ConfigureAutomaticMaintenanceParameters getAutomaticMaintenanceConfigurationParmeters(){
		if(partitionAndParameterValues.get(new Integer(currentPartitionNumber))==null){
			loadAutomaticMaintenanceConfigurationParmeters(currentPartitionNumber);
			initializePartitionAndParameterValuesWithDatabaseValues(partitionAndParameterDatabaseValues.get(new Integer(currentPartitionNumber)), currentPartitionNumber);
		}
		return partitionAndParameterValues.get(new Integer(currentPartitionNumber));
	}

	/**
	 * Only a map lookup, so it can return null unless the editable getter has already run for the
	 * same partition.
	 */
	public ConfigureAutomaticMaintenanceParameters getAutomaticMaintenanceConfigurationParmetersDatabaseValues(){
		return partitionAndParameterDatabaseValues.get(new Integer(currentPartitionNumber));
	}
	
	/**
	 * Returns the number reported by VALUES(CURRENT DBPARTITIONNUM) as text for the caller to
	 * parse; it stays "0" when there is no open connection, no row or an SQL failure, and if
	 * several rows came back the last would win.
	 */
	private String getCurrentDatabasePartition(){
		String currentDBPartitionNUMQUery = "VALUES(CURRENT DBPARTITIONNUM)";
		String currentPartition = "0";
		Statement statement = null;
	    try {
		    if(connection==null || connection.isClosed())
		        return currentPartition;
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(currentDBPartitionNUMQUery);
            while (resultSet!=null && resultSet.next())
            	currentPartition = resultSet.getString(1);
        } catch (SQLException e) {
            Activator.getDefault().log(IStatus.ERROR, IStatus.OK, "Failed to retrieve current partition number due to: "+ e.getMessage(), e);
        } finally {
            closeStatement(statement);
        }
	    return currentPartition;
	}	
	
	/**
	 * Sets the federated attribute to true when the DBMCFG 'federated' value equals "YES" exactly
	 * and to false for any other non-null value; a null value or a missing row leaves it unset,
	 * and failures are only logged.
	 */
	private void setFederated(){
		String executeFederatedQuery = "SELECT value FROM SYSIBMADM.DBMCFG WHERE name = 'federated'";
		Statement statement = null;
	    try {
		    if(connection==null || connection.isClosed())
		        return;
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(executeFederatedQuery);
            while (resultSet!=null && resultSet.next() && resultSet.getString(1)!=null){
            	setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_Federated(),resultSet.getString(1).equals("YES"));
            }
        } catch (SQLException e) {
            Activator.getDefault().log(IStatus.ERROR, IStatus.OK, "Failed to retrieve database federation information due to: "+ e.getMessage(), e);
        } finally {
            closeStatement(statement);
        }
	}

	/**
	 * Accepts null and logs close failures instead of throwing, so the finally blocks that call it
	 * cannot replace the caller's result or exception.
	 */
	private void closeStatement(Statement statement){
		if(statement==null)
			return;
		try {
			statement.close();
		} catch (SQLException e) {
			Activator.getDefault().log(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}
	}

	public int getCurrentPartitionNumber() {
		return currentPartitionNumber;
	}
	
	/**
	 * Reconciles the command model with a new partition selection by comparing it with the
	 * previous list: with [0, 1] before and [1, 2] now, partition 0 is removed, 2 is added and 1
	 * is left alone. Null counts as an empty selection, and the list reference itself is kept for
	 * the next call.
	 */
	public void setApplyToPartition(EList<LUWDatabasePartition> partitionList){
		// remove from model the databasePartitions previously set but not longer in use
		if(applyToPartition!=null){
			for(int i=0; i<applyToPartition.size(); i++){
				if(partitionList==null || !partitionList.contains(applyToPartition.get(i)))
					removeDatabasePartitionsFromModel((LUWGenericCommand)adminCommand, applyToPartition.get(i));
			}
		}
		
		// add to model the databasePartitions that were selected
		if(partitionList!=null){
			for(int i=0; i<partitionList.size(); i++){
				// add to model only the ones that weren't previously set
				if(applyToPartition==null || !applyToPartition.contains(partitionList.get(i)))
					addDatabasePartitionsToModel((LUWGenericCommand)adminCommand, partitionList.get(i));
			}
		}
		
		applyToPartition = partitionList;
	}
	
	
	@Override
	protected void addSelectedObjectsToAdminCommand() {
		// Only LUWDatabase objects in the selection become command objects, each added through the
		// command manager as an add command on the CommandObjects feature; other selected types
		// are skipped.
		Iterator iterator = selection.iterator();
		while(iterator.hasNext()){
			Object selectedObject = iterator.next();
			if(selectedObject instanceof LUWDatabase){
				CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
				commandObject.setSqlObject((SQLObject) selectedObject);
				EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
				ICommand cmd = CommandFactory.INSTANCE.createAddCommand("add CommandObject", adminCommand, feature, commandObject);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}			
	}
	
	@Override
	protected AdminCommand getAdminCommand() {
		return LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createLUWConfigureAutomaticMaintenanceCommand();
	}
	
	@Override
	protected AdminCommandAttributes getAdminCommandAttributes(){
		return LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createLUWConfigureAutomaticMaintenanceCommandAttributes();
	}
	
    @Override
    protected AdminCommandAttributes getCurrentAdminCommandAttributes(){
        // Returns the attributes already held, unlike getAdminCommandAttributes, which creates a
        // new instance.
        return adminCommandAttributes;
    }	
    

	@Override
	protected String getAdminCommandDescription() {
	    return IAManager.CONFIGURE_AUTOMATIC_MAINTENANCE_GENERAL_DESCRIPTION;
	}

	@Override
	protected String getAdminCommandName() {
		// Name and title are built the same way: the localized title, a space, then the referenced
		// object's name.
		return new StringBuilder(String.valueOf(IAManager.CONFIGURE_AUTOMATIC_MAINTENANCE_TITLE)).append(" ").append(getReferencedObjectName()).toString();
	}

	@Override
	protected String getAdminCommandTitle() {
		return new StringBuilder(String.valueOf(IAManager.CONFIGURE_AUTOMATIC_MAINTENANCE_TITLE)).append(" ").append(getReferencedObjectName()).toString();
	}

}
