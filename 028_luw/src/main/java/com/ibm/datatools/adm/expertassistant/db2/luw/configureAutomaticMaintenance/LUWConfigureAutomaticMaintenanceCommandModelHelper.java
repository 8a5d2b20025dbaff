/*
 * Builds and holds the model for the configure-automatic-maintenance command on a DB2 LUW
 * database. On initialization it reads the seven automatic maintenance settings from
 * SYSIBMADM.DBCFG into a per-partition map of database values. It also reads the federated setting
 * from SYSIBMADM.DBMCFG into the command attributes. A second per-partition map, filled lazily by
 * the getters with a copy of the database values, holds the values the user edits, and the script
 * builder compares the two maps. currentPartitionNumber, set at initialization or by the
 * partition-taking getter, selects which entry both getters return, with -1 meaning the database
 * is not partitioned.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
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
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.osgi.util.NLS;

public class LUWConfigureAutomaticMaintenanceCommandModelHelper extends LUWGenericCommandModelHelper {
	/**
	 * Obtained in initializeModel; every query method checks that it is non-null and open, and
	 * otherwise does nothing.
	 */
	protected Connection connection;
	/**
	 * Key into both partition maps; -1 when the database is not partitioned, so the queries carry
	 * no partition filter.
	 */
	private int currentPartitionNumber;
	
	/**
	 * The partitionAndParameterValues is a Map, because of the 2 types of configuration parameters
	 * Database Level or Database Partition Level
	 * The map's key is the partition number
	 */
	EMap<Integer, ConfigureAutomaticMaintenanceParameters> partitionAndParameterValues;
	/**
	 * The partition list last passed to setApplyToPartition, kept so the next call can diff
	 * against it; reset to null by each initializeModel.
	 */
	private EList<LUWDatabasePartition> applyToPartition;
	/**
	 * Values as read from the database, keyed like partitionAndParameterValues; each load replaces
	 * the entry for its partition.
	 */
	protected EMap<Integer, ConfigureAutomaticMaintenanceParameters> partitionAndParameterDatabaseValues ;
	
	@Override
	public void initializeModel() {
		super.initializeModel();
		// Order matters here: the connection and both maps must be in place before the load,
		// because the load queries through connection and puts its result into
		// partitionAndParameterDatabaseValues. Only database values are loaded at this point; the
		// editable copy is made on the first call of the getter.
		connection = connectionProfileUtilities.getConnection();
		partitionAndParameterValues = ((LUWConfigureAutomaticMaintenanceCommand)adminCommand).getPartitionParametersMap();
		partitionAndParameterDatabaseValues = ((LUWConfigureAutomaticMaintenanceCommandAttributes)adminCommandAttributes).getCurrentPartitionParamterMap();
		loadAutomaticMaintenanceConfigurationParmeters();
		setFederated();
		applyToPartition = null;
	}
	/**
	 * Picks the partition the connection is on, or -1 when the database is unpartitioned, and
	 * loads that partition's database values.
	 */
	private void loadAutomaticMaintenanceConfigurationParmeters() {
		if (isDatabasePartitioned()) {
			currentPartitionNumber = Integer.parseInt(getCurrentDatabasePartition());
		} else {
			currentPartitionNumber = -1;
		}
		loadAutomaticMaintenanceConfigurationParmeters(currentPartitionNumber);
	}
	/**
	 * Builds the DBCFG query for the seven parameter names. A non-negative partition adds a
	 * filter, so 3 gives "... ) AND dbpartitionnum = 3", while -1 adds no filter and reads the
	 * rows for every partition.
	 */
	protected String getLoadParameterValuesQuery(int partitionNumber) {
		StringBuffer partitionQueryBuffer = new StringBuffer();
		if (partitionNumber >= 0) {
			partitionQueryBuffer.append(" AND dbpartitionnum = ").append(partitionNumber);
		}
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
	 * Maps one DBCFG row onto the matching property; a name outside the seven is ignored, and the
	 * property is set to whatever ParameterValues.get returns for the value text.
	 */
	protected void setParameterValues(ConfigureAutomaticMaintenanceParameters parameterValues, String name, String currentValue) {
		ConfigureAutomaticMaintenanceParameterTypes enumName = ConfigureAutomaticMaintenanceParameterTypes.get(name);
		if (enumName == ConfigureAutomaticMaintenanceParameterTypes.AUTO_MAINT) {
			parameterValues.setAutomaticMaintenance(ParameterValues.get(currentValue));
		} else if (enumName == ConfigureAutomaticMaintenanceParameterTypes.AUTO_DB_BACKUP) {
			parameterValues.setAutomaticDatabaseBackup(ParameterValues.get(currentValue));
		} else if (enumName == ConfigureAutomaticMaintenanceParameterTypes.AUTO_TBL_MAINT) {
			parameterValues.setAutomaticTableMaintenance(ParameterValues.get(currentValue));
		} else if (enumName == ConfigureAutomaticMaintenanceParameterTypes.AUTO_REORG) {
			parameterValues.setAutomaticReorganization(ParameterValues.get(currentValue));
		} else if (enumName == ConfigureAutomaticMaintenanceParameterTypes.AUTO_RUNSTATS) {
			parameterValues.setAutomaticRunstats(ParameterValues.get(currentValue));
		} else if (enumName == ConfigureAutomaticMaintenanceParameterTypes.AUTO_PROF_UPD) {
			parameterValues.setAutomaticProfileUpdate(ParameterValues.get(currentValue));
		} else if (enumName == ConfigureAutomaticMaintenanceParameterTypes.AUTO_STATS_PROF) {
			parameterValues.setAutomaticStatisticsProfiling(ParameterValues.get(currentValue));
		}
	}
	/**
	 * Creates an empty parameters object through the EMF factory; both the load path and the copy
	 * path use it.
	 */
	protected ConfigureAutomaticMaintenanceParameters createConfigureAutomaticMaintenanceParameterValues() {
		return LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createConfigureAutomaticMaintenanceParameters();
	}
	/**
	 * Runs the query for the partition, stores a new parameters object in the database-values map
	 * before filling it from the rows, and returns that object. Returns null without touching the
	 * map when the connection is null or closed. On an SQL error the failure is logged and null is
	 * returned, though if the error comes while reading rows the map already holds the partly
	 * filled object.
	 */
	protected ConfigureAutomaticMaintenanceParameters loadAutomaticMaintenanceConfigurationParmeters(int partitionNumber) {
		try {
			if (connection != null && !connection.isClosed()) {
				Statement statement = connection.createStatement();
				try {
					ResultSet result = statement.executeQuery(getLoadParameterValuesQuery(partitionNumber));
					ConfigureAutomaticMaintenanceParameters parameterValues = createConfigureAutomaticMaintenanceParameterValues();
					partitionAndParameterDatabaseValues.put(new Integer(partitionNumber), parameterValues);
					while (result.next()) {
						String name = result.getString(1);
						String value = result.getString(2);
						setParameterValues(parameterValues, name, value);
					}
					return parameterValues;
				} finally {
					// Closing in finally releases the statement whether the rows were read or an
					// exception was thrown.
					statement.close();
				}
			}
		} catch (SQLException exception) {
			Activator.getDefault().log(Status.ERROR, 0, "Failed to retrieve configuration parameters information due to: " + exception.getMessage(), exception);
		}
		return null;
	}
	/**
	 * Copies the seven database values into a new object registered in the editable map under the
	 * partition. Later edits change only this copy, and the database map keeps the values as read,
	 * for comparison.
	 */
	protected ConfigureAutomaticMaintenanceParameters initializePartitionAndParameterValuesWithDatabaseValues(ConfigureAutomaticMaintenanceParameters parameterValuesInDatabase, int partitionNumber) {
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
	 * Switches the current partition, which also changes what the no-argument getters return
	 * afterward, then delegates.
	 */
	public ConfigureAutomaticMaintenanceParameters getAutomaticMaintenanceConfigurationParmeters(int partitionNumber) {
		currentPartitionNumber = partitionNumber;
		return getAutomaticMaintenanceConfigurationParmeters();
	}
	public ConfigureAutomaticMaintenanceParameters getAutomaticMaintenanceConfigurationParmeters() {
		
		// On first access for a partition, this reloads the database values and seeds the editable
		// map with a copy; later calls return the same edited object.
		if (partitionAndParameterValues.get(new Integer(currentPartitionNumber)) == null) {
			//Query the database
			loadAutomaticMaintenanceConfigurationParmeters(currentPartitionNumber);
			initializePartitionAndParameterValuesWithDatabaseValues(partitionAndParameterDatabaseValues.get(new Integer(currentPartitionNumber)), currentPartitionNumber);
		}

		return partitionAndParameterValues.get(new Integer(currentPartitionNumber));
	}
	/**
	 * Reads only the map; it returns null if nothing was loaded for the current partition.
	 */
	public ConfigureAutomaticMaintenanceParameters getAutomaticMaintenanceConfigurationParmetersDatabaseValues() {
		
		return partitionAndParameterDatabaseValues.get(new Integer(currentPartitionNumber));
	}
    /**
     * Returns the connection's partition number as text. It defaults to "0" when the connection is
     * null or closed, when no row comes back, or when the query fails; if several rows come back,
     * the last one wins.
     */
    private String getCurrentDatabasePartition() {
    	String command = "VALUES(CURRENT DBPARTITIONNUM)";
    	String partitionNumber = "0";
		try {
			if (connection != null && !connection.isClosed()) {
				Statement statement = connection.createStatement();
				try {
					ResultSet resultSet = statement.executeQuery(command);
					while (resultSet != null && resultSet.next()) {
						partitionNumber = resultSet.getString(1);
					}
				} finally {
					statement.close();
				}
			}
		} catch (SQLException exception) {
			Activator.getDefault().log(Status.ERROR, 0, "Failed to retrieve current partition number due to: " + exception.getMessage(), exception);
		}
		return partitionNumber;
    }
	/**
	 * Sets the attributes' federated flag to true only when the DBMCFG value is exactly "YES"; any
	 * other non-null value gives false. No row, a null value, or no connection leaves the flag
	 * unset.
	 */
	private void setFederated() {
		String command = "SELECT value FROM SYSIBMADM.DBMCFG WHERE name = 'federated'";
		try {
			if (connection != null && !connection.isClosed()) {
				Statement statement = connection.createStatement();
				try {
					ResultSet resultSet = statement.executeQuery(command);
					while (resultSet != null && resultSet.next() && resultSet.getString(1) != null) {
						setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_Federated(), resultSet.getString(1).equals("YES"));
					}
				} finally {
					statement.close();
				}

			}
		} catch (SQLException exception) {
			Activator.getDefault().log(Status.ERROR, 0, "Failed to retrieve database federation information due to: " + exception.getMessage(), exception);
		}
	}
	/**
	 * Partition used by the two no-argument getters; -1 when the database is not partitioned.
	 */
	public int getCurrentPartitionNumber() {
		return currentPartitionNumber;
	}
	/**
	 * Replace the list of database partitions where the command will be run.
	 */
	public void setApplyToPartition(final EList<LUWDatabasePartition> partitionList) {

		// Remove all the partitions that are not in the partitionList model
		if (applyToPartition != null) {
			// Diffs the old list against the new one, treating null as empty. For example, old
			// {0,1} and new {1,2} removes partition 0, then adds partition 2, and leaves partition
			// 1 untouched.
			for (int i = 0; i < applyToPartition.size(); i++) {
				if (partitionList == null || !partitionList.contains(applyToPartition.get(i))) {
					removeDatabasePartitionsFromModel((LUWGenericCommand) adminCommand, applyToPartition.get(i));
				}
			}
		}

		// Add all the partitions that are in the partitionList model
		if (partitionList != null) {
			for (int i = 0; i < partitionList.size(); i++) {
				if (applyToPartition == null || !applyToPartition.contains(partitionList.get(i))) {
					addDatabasePartitionsToModel((LUWGenericCommand) adminCommand, partitionList.get(i));
				}
			}
		}

		// Keeps the caller's list itself, so the next call diffs against that list.
		this.applyToPartition = partitionList;
	}
	/**
	 * Only LUWDatabase objects in the selection become command objects; anything else is skipped.
	 */
	protected void addSelectedObjectsToAdminCommand() {
		for (Object selectedObject : selection.toArray()) {
			if (selectedObject instanceof LUWDatabase) {
				createCommandObjectFeature((SQLObject)selectedObject);
			}
		}
	}



	/**
	 * The factory gives the command and attributes types that the casts in initializeModel expect.
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		return LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createLUWConfigureAutomaticMaintenanceCommand();
	}
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createLUWConfigureAutomaticMaintenanceCommandAttributes();
	}
	protected AdminCommandAttributes getCurrentAdminCommandAttributes() {
		return adminCommandAttributes;
	}

	protected String getAdminCommandDescription() {
		return IAManager.CONFIGURE_AUTOMATIC_MAINTENANCE_GENERAL_DESCRIPTION;
	}

	/**
	 * Name and title bind the same title text to the referenced object's name, so both produce the
	 * same string.
	 */
	protected String getAdminCommandName() {
		return NLS.bind(IAManager.CONFIGURE_AUTOMATIC_MAINTENANCE_TITLE, getReferencedObjectName());
	}

	protected String getAdminCommandTitle() {
		return NLS.bind(IAManager.CONFIGURE_AUTOMATIC_MAINTENANCE_TITLE, getReferencedObjectName());
	}
	/**
	 * Returns a fixed legal notice string.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Acme Ltd. 5724-L29 \ufffd Copyright Acme Ltd. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	}

}
