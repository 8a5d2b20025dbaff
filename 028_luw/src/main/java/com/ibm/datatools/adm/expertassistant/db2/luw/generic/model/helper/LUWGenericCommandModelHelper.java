package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import com.ibm.datatools.adm.db2.luw.connection.listener.LUWConnectionProfilePropertySetListener;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.ILUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.runner.clp.script.statement.AbstractCLPScriptStatement;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.core.runner.script.statement.factory.AbstractScriptStatementFactory;
import com.ibm.datatools.core.runner.script.statement.factory.ScriptStatementFactoryService;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.MemberStateType;
import com.ibm.db.models.db2.luw.TableSpaceType;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.DMToolsPlugin;
import com.ibm.dbtools.common.query.CommonQuery;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

/**
 * This class manages the model for a specific command.
 */
public abstract class LUWGenericCommandModelHelper extends AbstractCommandModelHelper implements ILUWGenericCommandModelHelper {

	// Value returned when a database property cannot be obtained.
	public String noInformationAvailable = IAManager.NO_INFORMATION_AVAILABLE;

	// Will hold queries that can be used to get database properties.
	protected HashMap<String,String> databasePropertyQueryMap = new HashMap<String,String>();

	/**
	 * Default constructor.
	 */
	public LUWGenericCommandModelHelper() {
		// empty constructor
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getPropertiesThatRequireRestart()
	 */
	@Override
	public ArrayList<String> getPropertiesThatRequireRestart() {
		// Add ID of properties that require restart, once.
		if (!propertiesThatRequireRestart.contains("com.ibm.dbtools.cme.db.instance")) { //$NON-NLS-1$
			propertiesThatRequireRestart.add("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
		}

		return super.getPropertiesThatRequireRestart();
	}

	/**
	 * This method will initialize <code>databasePropertyQueryMap</code> with key/value pairs containing the property ID and
	 * query used to retrieve the corresponding value.
	 */
	private void initializeDatabasePropertyQueryMap() {
		final String primaryLogArchiveMethodQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'"; //$NON-NLS-1$
		final String secondaryLogArchiveMethodQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth2'"; //$NON-NLS-1$
		final String automaticMaintenanceEnabledQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='auto_maint'"; //$NON-NLS-1$
		final String automaticBackupEnabledQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='auto_db_backup'"; //$NON-NLS-1$
		final String trackModifiedPagesEnabledQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='trackmod'"; //$NON-NLS-1$
		final String lastBackupTimeQuery = "SELECT MAX(END_TIME) FROM SYSIBMADM.DB_HISTORY WHERE OPERATION='B'"; //$NON-NLS-1$

		// Add key/value pairs to map.
		databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.LogArchMeth1", 		primaryLogArchiveMethodQuery); //$NON-NLS-1$
		databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.LogArchMeth2", 		secondaryLogArchiveMethodQuery); //$NON-NLS-1$
		databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.autoMaint", 			automaticMaintenanceEnabledQuery); //$NON-NLS-1$
		databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.autoDbBackup", 		automaticBackupEnabledQuery); //$NON-NLS-1$
		databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.trackmod", 			trackModifiedPagesEnabledQuery); //$NON-NLS-1$
		databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.LastBackupTime",	 	lastBackupTimeQuery); //$NON-NLS-1$
		databasePropertyQueryMap.put("com.ibm.dbtools.common.createDbOnPath",	 	CommonQuery.QUERY_CREATE_DB_ON_PATH); //$NON-NLS-1$
	}

	/**
	 * Get the localized message corresponding to the specified key.
	 *
	 * @param key
	 */
	public String getLocalizedMessage(String key) {
		// first look in EA, if message is not found then look in parent class
		String localizedMessage = getLocalizedMessage(IAManager.class, key);
		// Falls back to the parent lookup only when this bundle has no entry for the key.
		if (localizedMessage == null) {
			localizedMessage = super.getLocalizedMessage(key);
		}
		return localizedMessage;
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.helper.ILUWGenericCommandModelHelper#getDatabasePartitionsFromPartitionGroup
	 */
	@SuppressWarnings("unchecked")
	public EList<LUWDatabasePartition> getDatabasePartitionsFromPartitionGroup(String partitionGroupName) {
		LUWPartitionGroup partitionGroup = getDatabasePartitionGroup(partitionGroupName);
		if (partitionGroup != null) {
			return partitionGroup.getPartitions();
		}
		return null;
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.helper.ILUWGenericCommandModelHelper#getDatabasePartitionGroup
	 */
	public LUWPartitionGroup getDatabasePartitionGroup(String partitionGroupName) {
		Collection<LUWPartitionGroup> partitionGroups = getPartitionGroups();
		if (partitionGroups != null) {
			for(LUWPartitionGroup partitionGroup : partitionGroups) {
				// The comparison is case-insensitive and the first match wins. A group with a null
				// name throws NullPointerException.
				if (partitionGroup.getName().equalsIgnoreCase(partitionGroupName)) {
					return partitionGroup;
				}
			}
		}
		return null;
	}

	/**
	 * Utility method to get the partition groups for this connection.
	 *
	 * @return The collection of partition groups.
	 */
	public Collection<LUWPartitionGroup> getPartitionGroups() {
		// get referenced object
		Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);

		// return all partition groups
		return getAllDatabasePartitionGroups(referencedObject);
	}

	/**
	 * Utility method to get ALL the partition groups.
	 *
	 * @return The collection of partition groups.
	 */
	public static Collection<LUWPartitionGroup> getAllDatabasePartitionGroups(Object referencedObject) {
		Collection<LUWPartitionGroup> partitionGroups = null;
		if (referencedObject instanceof SQLObject) {
			Database database = SQLObjectUtilities.getDatabase((SQLObject)referencedObject);
			if (database != null) {
				// Assumes the database is an LUWDatabase; any other Database subtype throws
				// ClassCastException.
				partitionGroups = ((LUWDatabase)database).getGroups();
			}
		}
		else if (referencedObject instanceof IConnectionProfile) {
			IConnectionProfile connectionProfile = (IConnectionProfile)referencedObject;
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
				if (connectionInfo != null) {
					Database database = connectionInfo.getSharedDatabase();
					if (database != null) {
						partitionGroups = ((LUWDatabase)database).getGroups();
					}
				}
			}
			// Falls back to the profile's stored partition string when there is no live connection
			// or shared database.
			if (partitionGroups == null) {
				String partitionsInformation = connectionProfile
											   .getProperties(connectionProfile.getProviderId())
											   .getProperty("com.ibm.dbtools.cme.db.dpfInformation"); //$NON-NLS-1$
				if (partitionsInformation != null) {
					partitionGroups = parsePartitionsInformationString(partitionsInformation);
				}
			}
		}
		else if (referencedObject instanceof Instance) {
			Instance instance = (Instance)referencedObject;
			String partitionsInformation = instance.getProperties().getProperty("com.ibm.dbtools.cme.db.dpfInformation"); //$NON-NLS-1$
			if (partitionsInformation != null) {
				partitionGroups = parsePartitionsInformationString(partitionsInformation);
			}
		}

		return partitionGroups;
	}

	/**
	 * Utility method to get ALL the database partitions.
	 *
	 * @return The partitions of the default partition group.
	 */
	@SuppressWarnings("unchecked")
	public static List<LUWDatabasePartition> getAllDatabasePartitions(Object referencedObject) {
		Collection<LUWPartitionGroup> partitionGroups = getAllDatabasePartitionGroups(referencedObject);
		if (partitionGroups != null) {
			for(LUWPartitionGroup partitionGroup : partitionGroups) {
				// The group name is compared case-insensitively. Null is returned when the default
				// group is absent, even if other groups exist.
				if (partitionGroup.getName().equalsIgnoreCase("IBMDEFAULTGROUP")) { //$NON-NLS-1$
					List<LUWDatabasePartition> partitions = partitionGroup.getPartitions();
					return partitions;
				}
			}
		}
		return null;
	}

	/**
	 * Utility method used to parse a string containing partitions information.
	 *
	 * @return The collection of partition groups.
	 */
	public static Collection<LUWPartitionGroup> parsePartitionsInformationString(String partitionsInformation) {
		// Blank or null input gives null, not an empty collection, so callers must check for null.
		if (partitionsInformation == null || partitionsInformation.trim().equals("")) { //$NON-NLS-1$
			return null;
		}

		// Format: entries separated by ';', fields by ':' as
		// number:groupName:hostName:port:switchName, e.g.
		// "0:IBMCATGROUP:hostA:0:sw;1:IBMDEFAULTGROUP:hostB:1:sw". A token with fewer than five
		// fields throws, and a non-numeric number or port throws NumberFormatException.
		StringTokenizer tokenizer = new StringTokenizer(partitionsInformation, ";", false); //$NON-NLS-1$
		// LinkedHashMap keeps groups in first-seen order, so the returned collection follows the
		// order of the input string.
		LinkedHashMap<String,LUWPartitionGroup> partitionGroups = new LinkedHashMap<String,LUWPartitionGroup>();
		LUWPartitionGroup partitionGroup = null;
		LUWDatabasePartition databasePartition = null;
		String partitionString = null;
		// Stays -1 when no IBMCATGROUP entry exists, so no partition gets marked as catalog below.
		int catalogPartitionNumber = -1;
		String[] partitionInformationArray = null;
		int partitionNumber = 0;
		String partitionGroupName = null;
		String hostName = null;
		int portNumber = 0;
		String switchName = null;

		while(tokenizer.hasMoreTokens()) {
			partitionString = tokenizer.nextToken();
			// The -1 limit keeps trailing empty fields, so "1:G:h:5:" still yields five elements
			// with an empty switch name.
			partitionInformationArray = partitionString.split(":",-1); //$NON-NLS-1$

			partitionNumber = Integer.parseInt(partitionInformationArray[0]);
			partitionGroupName = partitionInformationArray[1];
			hostName = partitionInformationArray[2];
			portNumber = Integer.parseInt(partitionInformationArray[3]);
			switchName = partitionInformationArray[4];

			// The match is case-sensitive, unlike the group lookups elsewhere in this class. If
			// several entries name IBMCATGROUP, the last one wins.
			if (partitionGroupName.equals("IBMCATGROUP")) { //$NON-NLS-1$
				catalogPartitionNumber = partitionNumber;
			}

			// create partition and set attributes
			databasePartition = LUWFactory.eINSTANCE.createLUWDatabasePartition();
			setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_Number(), partitionNumber);
			setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_HostName(), hostName);
			setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_PortNumber(), portNumber);
			setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_SwitchName(), switchName);

			partitionGroup = null;
			if (!partitionGroups.containsKey(partitionGroupName)) {
				// create partition group and set attributes
				partitionGroup = LUWFactory.eINSTANCE.createLUWPartitionGroup();
				partitionGroup.setName(partitionGroupName);

				// add partition to its group
				addModelMultiplicityFeatureValue(partitionGroup, LUWPackage.eINSTANCE.getLUWPartitionGroup_Partitions(), databasePartition);

				// add partition group to map
				partitionGroups.put(partitionGroupName, partitionGroup);
			}
			else {
				partitionGroup = partitionGroups.get(partitionGroupName);

				// add partition to its group
				addModelMultiplicityFeatureValue(partitionGroup, LUWPackage.eINSTANCE.getLUWPartitionGroup_Partitions(), databasePartition);
			}
		}
		// mark catalog partition
		Iterator<LUWPartitionGroup> groupIterator = partitionGroups.values().iterator();
		while(groupIterator.hasNext()) {
			partitionGroup = groupIterator.next();
			Iterator<LUWDatabasePartition> partitionsIterator = partitionGroup.getPartitions().iterator();
			while(partitionsIterator.hasNext()) {
				databasePartition = partitionsIterator.next();
				if (databasePartition.getNumber() == catalogPartitionNumber) {
					setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_CatalogPartition(), true);
				}
			}
		}
		// Returns a view of the map's values, in insertion order. A string with only separators,
		// such as ";;", yields an empty collection rather than null.
		return partitionGroups.values();
	}

	/**
	 * Get database property from corresponding source.
	 *
	 * @param propertyName
	 * @return The corresponding property value.
	 */
	protected String getDatabaseProperty(String propertyName) {
		// Lookup order is the connection profile, then a database query, then the no-information
		// text, so this never returns null.
		String databaseProperty = getDatabasePropertyFromConnectionProfile(propertyName);
		if (databaseProperty == null) {
			// If the property could not be obtained from the connection profile, run a query.
			databaseProperty = getDatabasePropertyFromDatabase(propertyName);
		}
		if (databaseProperty == null) {
			databaseProperty = noInformationAvailable;
		}

		return databaseProperty;
	}

	/**
	 * Get database property from the connection profile instance.
	 *
	 * @param propertyName
	 * @return The corresponding property values.
	 */
	protected String getDatabasePropertyFromConnectionProfile(String propertyName) {
		ConnectionProfile connectionProfile = (ConnectionProfile)connectionProfileUtilities.getConnectionProfile();
		if (connectionProfile == null) {
			return null;
		}
		return connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty(propertyName);
	}

	/**
	 * Get database property by running a query.
	 *
	 * @param propertyName
	 * @return The corresponding property value.
	 */
	private String getDatabasePropertyFromDatabase(String propertyName) {
		// Properties with no query in the map, or with no connection, return null without running
		// SQL.
		String databaseQuery = (String) databasePropertyQueryMap.get(propertyName);
		Connection connection = connectionProfileUtilities.getConnection();
		if (connection == null || databaseQuery == null) {
			return null;
		}

		String databaseProperty = null;
		Statement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.createStatement();
			resultSet = statement.executeQuery(databaseQuery);
			// If the query returns several rows, the last row's first column is kept.
			while (resultSet.next()) {
				databaseProperty = resultSet.getString(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			DMToolsPlugin.log(e);
		} finally {
			// The result set and statement are closed whether or not an exception is thrown.
			try {
				if (resultSet != null) {
					resultSet.close();
				}
				if (statement != null) {
					statement.close();
				}
			} catch (SQLException e) {
				DMToolsPlugin.log(e);
			}
		}

		return databaseProperty;
	}

	/**
	 * Utility method used to add partition information to the specified model instance.
	 *
	 * @param adminCommand The model instance to use.
	 * @param partitions The partitions to add to the model.
	 */
	public static void addDatabasePartitionsToModel(LUWGenericCommand adminCommand, Object partitions) {
		addModelMultiplicityFeatureValue(adminCommand, LUWGenericCommandPackage.eINSTANCE.getLUWGenericCommand_Partitions(), partitions);
	}

	/**
	 * Utility method used to add partition information to the specified model instance.
	 *
	 * @param adminCommand The model instance to use.
	 * @param partitions The partitions to add to the model.
	 * @param index The index to add the partition to
	 */
	public static void addDatabasePartitionsToModelAtIndex(LUWGenericCommand adminCommand, Object partitions, int index) {
		addModelMultiplicityFeatureValueAtIndex(adminCommand, LUWGenericCommandPackage.eINSTANCE.getLUWGenericCommand_Partitions(), partitions, index);
	}

	/**
	 * Utility method used to remove partitions from the specified model instance.
	 *
	 * @param adminCommand The model instance to use.
	 * @param partitions The partitions to remove from the model.
	 */
	@SuppressWarnings("unchecked")
	public static void removeDatabasePartitionsFromModel(LUWGenericCommand adminCommand, Object partitions) {
		Object objectToBeRemoved = null;

		// if partitions is a list of LUWDatabasePartition objects
		if (partitions instanceof List) {
			List<LUWDatabasePartition> targetPartitionList = (List<LUWDatabasePartition>)partitions;
			// An empty list, or a list with no matches, leaves the model untouched.
			if (targetPartitionList.size() == 0) {
				return;
			}
			ArrayList<LUWDatabasePartition> partitionsToBeRemoved = new ArrayList<LUWDatabasePartition>();
			LUWDatabasePartition partitionInModel = null;

			for(LUWDatabasePartition targetPartition : targetPartitionList) {
				for(Iterator iterator = adminCommand.getPartitions().iterator(); iterator.hasNext(); /**/) {
					partitionInModel = (LUWDatabasePartition)iterator.next();
					// Matching is by partition number, not identity, because target partitions may
					// be separate instances from those held in the model.
					if (targetPartition.getNumber() == partitionInModel.getNumber()) {
						partitionsToBeRemoved.add(partitionInModel);
						break;
					}
				}
			}

			if (partitionsToBeRemoved.size() == 0) {
				return;
			}
			objectToBeRemoved = partitionsToBeRemoved;
		}
		else if (partitions instanceof LUWDatabasePartition) {
			LUWDatabasePartition targetPartition = (LUWDatabasePartition)partitions;
			for(LUWDatabasePartition partitionInModel : adminCommand.getPartitions()) {
				if (targetPartition.getNumber() == partitionInModel.getNumber()) {
					objectToBeRemoved = partitionInModel;
					break;
				}
			}

			if (objectToBeRemoved == null) {
				return;
			}
		}

		// A partitions argument that is neither a List nor a partition reaches here with null to
		// remove.
		removeModelMultiplicityFeatureValue(adminCommand, LUWGenericCommandPackage.eINSTANCE.getLUWGenericCommand_Partitions(), objectToBeRemoved);
	}

	/**
	 * @return true if the database referenced by this command is partitioned.
	 */
	public boolean isDatabasePartitioned() {
		// get referenced object
		Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);

		return isDatabasePartitioned(referencedObject);
	}

	/**
	 * @param referencedObject
	 * @return true if the database of the specified object is partitioned.
	 */
	public static boolean isDatabasePartitioned(Object referencedObject) {
		// we want to know if it is running in a PureScale environment and if not, to return true on partitioned database
		if (isPureScaleEnvironment(referencedObject)) {
			return false;
		}

		// we should be able to get the value from the model
		if (referencedObject instanceof IConnectionProfile) {
			IConnectionProfile connectionProfile = (IConnectionProfile)referencedObject;
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
				if (connectionInfo != null) {
					Database database = connectionInfo.getSharedDatabase();
					if (database != null) {
						// The model value from a live connection takes precedence over the parsed
						// partition string.
						return ((LUWDatabase)database).isPartitioned();
					}
				}
			}
		}

		List<LUWDatabasePartition> partitions = getAllDatabasePartitions(referencedObject);
		if (partitions != null) {
			// Only the partitions of IBMDEFAULTGROUP are counted; a single partition means not
			// partitioned.
			if (partitions.size() > 1) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @return true if the object referenced by this command is in a PureScale environment.
	 */
	public boolean isPureScaleEnvironment() {
		// get referenced object
		Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);

		return isPureScaleEnvironment(referencedObject);
	}

	/**
	 * @param referencedObject
	 * @return true if the specified object is in a PureScale environment.
	 */
	public static boolean isPureScaleEnvironment(Object referencedObject) {
		// we should be able to get the value from the model
		if (referencedObject instanceof LUWMember) {
			return true;
		}

		// one of the properties should be non-null
		if (referencedObject instanceof IConnectionProfile) {
			IConnectionProfile connectionProfile = (IConnectionProfile)referencedObject;
			Properties properties = connectionProfile.getProperties(connectionProfile.getProviderId());
			if (properties != null) {
				// Only the presence of the key matters; an empty value still counts as pureScale.
				if (properties.get("com.ibm.dbtools.cme.db.sdClusterInformation") != null) { //$NON-NLS-1$
					return true;
				}
			}
		}
		else if (referencedObject instanceof Instance) {
			Instance instance = (Instance)referencedObject;
			Properties properties = instance.getProperties();
			if (properties != null) {
				if (properties.get("com.ibm.dbtools.cme.db.sdClusterInformation") != null) { //$NON-NLS-1$
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * This method should be only called when the model is initialized for the first time.
	 */
	public void initializeModel() {
		// Initialize map with database properties and their corresponding query.
		initializeDatabasePropertyQueryMap();

		// Use connection profile instance to initialize the database and instance properties in the model.
		initializeConnectionProfileWithInstanceAndDatabaseProperties();

		// Obtain database and instance properties from the connection profile or the database.
		initializeModelWithInstanceAndDatabaseProperties();
	}

	/**
	 * This method makes sure that the connection profile has its properties loaded.
	 */
	@SuppressWarnings("restriction")
	private void initializeConnectionProfileWithInstanceAndDatabaseProperties() {
		ConnectionProfile connectionProfile = (ConnectionProfile)connectionProfileUtilities.getConnectionProfile();
		if (connectionProfile == null) {
			return;
		}

		// This is needed for the case where the connection profile is connected, in which case the querying thread may take some
		// time to retrieve properties from the database.
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			// Blocks until the background property query for a connected profile finishes, so that
			// the property reads that follow see the loaded values.
			LUWConnectionProfilePropertySetListener.INSTANCE.waitForQueryingThreadOnConnectionProfile(connectionProfile);
		}
		else {
			// If the connection profile is already disconnected, retrieve all its properties by reconnecting and disconnecting
			Properties properties = connectionProfile.getBaseProperties();
			final String allPropertiesUpdated = properties.getProperty("com.ibm.dbtools.common.allPropertiesUpdated"); //$NON-NLS-1$
			// The flag's absence means the profile's properties were never fully loaded.
			// Connecting starts the property query, and disconnecting afterwards leaves the
			// profile in the state it was found.
			if (allPropertiesUpdated == null) {
				IStatus status = connectionProfile.connectWithoutJob();
				// On a failed connect the profile is left as is, and its properties may stay
				// incomplete.
				if (status.isOK()) {
					LUWConnectionProfilePropertySetListener.INSTANCE.waitForQueryingThreadOnConnectionProfile(connectionProfile);
					connectionProfile.disconnect(null);
				}
			}
		}
	}

	/**
	 * Method initializes model with instance and database properties.
	 */
	protected void initializeModelWithInstanceAndDatabaseProperties() {
		// No implementation
	}

	/**
	 * If the database is partitioned and the command is a database-level command, this method will explicitly set the partitions
	 * to apply the command to.
	 */
	protected void initializeModelWithPartitionProperties() {
		EList<LUWDatabasePartition> partitions = getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP"); //$NON-NLS-1$

		// add partitions in specified partition group to model
		initializeModelWithPartitionProperties(partitions);
	}

	/**
	 * If the database is partitioned and the command is a database-level command, this method will explicitly set the partitions
	 * to apply the command to.
	 *
	 * @param partitions The database partitions to apply command to.
	 */
	protected void initializeModelWithPartitionProperties(EList<LUWDatabasePartition> partitions) {
		if (partitions != null) {
			// Requires the command to be an LUWGenericCommand; any other type throws
			// ClassCastException.
			LUWGenericCommand command = (LUWGenericCommand)adminCommand;
			addDatabasePartitionsToModel(command, partitions);
		}
	}

	/**
	 * This method should be called when initializing model with pure scale node properties.
	 */
	public void initializeModelWithPureScaleNodeProperties(EList<LUWMember> pureScaleNodes) {
		// Requires a pureScale command; any other type throws ClassCastException.
		LUWGenericPureScaleCommand command = (LUWGenericPureScaleCommand)adminCommand;

		// remove old pure scale nodes
		removePureScaleNodesFromModel(command, command.getPureScaleNodes());

		// add current pure scale nodes from instance
		addPureScaleNodesToModel(command, pureScaleNodes);
	}

	/**
	 * Get the list of pure scale nodes associated with the specified instance.
	 *
	 * @param adminCommand
	 * @return List of pure scale nodes associated with instance from the specified admin command instance.
	 */
	@SuppressWarnings("restriction")
	public EList<LUWMember> getPureScaleNodes(AdminCommand adminCommand) {
		// get referenced object
		Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);

		String pureScaleNodesInformation = null;
		EList<LUWMember> pureScaleNodes = null;

		if (referencedObject instanceof Instance) {
			Instance instance = (Instance)referencedObject;
			pureScaleNodesInformation = instance.getProperties().getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
		}
		else if (referencedObject instanceof LUWMember) {
			// Assumes a profile exists under this name; a null profile throws NullPointerException
			// on the next line.
			IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(ConnectionUtil.getConnectionProfileName((SQLObject)referencedObject));
			pureScaleNodesInformation = connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
		}
		else if (referencedObject instanceof IConnectionProfile) {
			// System profiles keep cluster data in their base properties, while database profiles
			// keep it under the provider's properties.
			if (((IConnectionProfile)referencedObject).getCategory().getId().equalsIgnoreCase("com.ibm.datatools.adm.explorer.systems")) { //$NON-NLS-1$
				pureScaleNodesInformation = ((IConnectionProfile)referencedObject).getBaseProperties().getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
			}
			else {
				pureScaleNodesInformation = getDatabasePropertyFromConnectionProfile("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
			}
		}

		// create list of nodes from information
		if (pureScaleNodesInformation != null) {
			pureScaleNodes = parsePureScaleNodesInformationString(pureScaleNodesInformation);
		}

		return pureScaleNodes;
	}

	/**
	 * Utility method used to parse a string containing pure scale node information.
	 *
	 * @return The EList of LUWMember objects.
	 */
	private static EList<LUWMember> parsePureScaleNodesInformationString(String pureScaleNodesInformation) {
		if (pureScaleNodesInformation == null || pureScaleNodesInformation.trim().equals("")) { //$NON-NLS-1$
			return null;
		}

		// Format: entries separated by ';', fields by ':' as
		// id:homeHost:currentHost:state:type:alert:dbPartitionNum:logicalPort:netName. Any token
		// with fewer than nine fields throws, and the numeric fields throw NumberFormatException
		// on bad text.
		StringTokenizer tokenizer = new StringTokenizer(pureScaleNodesInformation, ";", false); //$NON-NLS-1$
		EList<LUWMember> pureScaleNodesList = new BasicEList<LUWMember>();
		String pureScaleNodeString = null;
		String[] pureScaleNodeInformationArray = null;
		LUWMember luwMember = null;

		while(tokenizer.hasMoreTokens()) {
			pureScaleNodeString = tokenizer.nextToken();
			pureScaleNodeInformationArray = pureScaleNodeString.split(":",-1); //$NON-NLS-1$

			luwMember = LUWFactory.eINSTANCE.createLUWMember();
			setModelSingleFeatureValue(luwMember, LUWPackage.eINSTANCE.getLUWMember_Id(), Integer.parseInt(pureScaleNodeInformationArray[0]));
			setModelSingleFeatureValue(luwMember, LUWPackage.eINSTANCE.getLUWMember_HomeHost(), pureScaleNodeInformationArray[1]);
			setModelSingleFeatureValue(luwMember, LUWPackage.eINSTANCE.getLUWMember_CurrentHost(), pureScaleNodeInformationArray[2]);
			// getByName is given the raw text. A name it does not recognize is passed on as its
			// result, with no check here.
			setModelSingleFeatureValue(luwMember, LUWPackage.eINSTANCE.getLUWMember_Type(), LUWMemberType.getByName(pureScaleNodeInformationArray[4]));
			setModelSingleFeatureValue(luwMember, LUWPackage.eINSTANCE.getLUWMember_State(), MemberStateType.getByName(pureScaleNodeInformationArray[3]));
			setModelSingleFeatureValue(luwMember, LUWPackage.eINSTANCE.getLUWMember_Alert(), "YES".equalsIgnoreCase(pureScaleNodeInformationArray[5])); //$NON-NLS-1$
			setModelSingleFeatureValue(luwMember, LUWPackage.eINSTANCE.getLUWMember_DbPartitionNum(), Integer.parseInt(pureScaleNodeInformationArray[6]));
			setModelSingleFeatureValue(luwMember, LUWPackage.eINSTANCE.getLUWMember_LogicalPort(), Integer.parseInt(pureScaleNodeInformationArray[7]));
			setModelSingleFeatureValue(luwMember, LUWPackage.eINSTANCE.getLUWMember_NetName(), pureScaleNodeInformationArray[8]);

			pureScaleNodesList.add(luwMember);
		}

		return pureScaleNodesList;
	}

	/**
	 * Utility method used to add pure scale node information to the specified model instance.
	 *
	 * @param adminCommand The model instance to use.
	 * @param pureScaleNodes The pure scale nodes to add to the model.
	 */
	public static void addPureScaleNodesToModel(LUWGenericPureScaleCommand adminCommand, Object pureScaleNodes) {
		addModelMultiplicityFeatureValue(adminCommand, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWGenericPureScaleCommand_PureScaleNodes(), pureScaleNodes);
	}

	/**
	 * Utility method used to add pure scale node information to the specified model instance.
	 *
	 * @param adminCommand The model instance to use.
	 * @param pureScaleNodes The pure scale nodes to add to the model.
	 * @param index The index at which to add the specified list of nodes
	 */
	public static void addPureScaleNodesToModelAtIndex(LUWGenericPureScaleCommand adminCommand, Object pureScaleNodes, int index) {
		addModelMultiplicityFeatureValueAtIndex(adminCommand, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWGenericPureScaleCommand_PureScaleNodes(), pureScaleNodes, index);
	}

	/**
	 * Utility method used to remove pure scale nodes from the specified model instance.
	 *
	 * @param adminCommand The model instance to use.
	 * @param pureScaleNodes The pure scale nodes to remove from the model.
	 */
	public static void removePureScaleNodesFromModel(LUWGenericPureScaleCommand adminCommand, Object pureScaleNodes) {
		Object objectToBeRemoved = null;

		// if pureScaleNodes is a list of LUWMember objects
		if (pureScaleNodes instanceof List) {
			if (((List)pureScaleNodes).size() == 0) {
				return;
			}
			ArrayList<LUWMember> pureScaleNodesToBeRemoved = new ArrayList<LUWMember>();
			LUWMember pureScaleNodeInModel = null;

			for(LUWMember targetPureScaleNode : (List<LUWMember>)pureScaleNodes) {
				for(Iterator iterator = adminCommand.getPureScaleNodes().iterator(); iterator.hasNext(); /**/) {
					pureScaleNodeInModel = (LUWMember)iterator.next();
					// Nodes are matched by member id rather than by object identity.
					if (targetPureScaleNode.getId() == pureScaleNodeInModel.getId()) {
						pureScaleNodesToBeRemoved.add(pureScaleNodeInModel);
						break;
					}
				}
			}

			if (pureScaleNodesToBeRemoved.size() == 0) {
				return;
			}
			objectToBeRemoved = pureScaleNodesToBeRemoved;
		}
		else if (pureScaleNodes instanceof LUWMember) {
			LUWMember targetPartition = (LUWMember)pureScaleNodes;
			for(Iterator iterator = adminCommand.getPureScaleNodes().iterator(); iterator.hasNext(); /**/) {
				LUWMember partitionInModel = (LUWMember)iterator.next();
				if (targetPartition.getId() == partitionInModel.getId()) {
					objectToBeRemoved = partitionInModel;
					break;
				}
			}
		}

		// Also covers arguments that are neither a List nor an LUWMember.
		if (objectToBeRemoved == null) {
			return;
		}

		removeModelMultiplicityFeatureValue(adminCommand, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWGenericPureScaleCommand_PureScaleNodes(), objectToBeRemoved);
	}

	/**
	 * @param tablespace
	 * @return true if the table space is a system or user temporary table space.
	 */
	public static boolean isTemporaryTableSpace(LUWTableSpace tablespace){
		if (tablespace.getTablespaceType() == TableSpaceType.SYSTEM_TEMP_LITERAL
					|| tablespace.getTablespaceType() == TableSpaceType.USER_TEMP_LITERAL) {
			return true;
		}

		return false;
	}

	/**
	 * @param clpCommand
	 * @param connectionDescriptor
	 * @param executionProferences
	 * @return The output of the executed command.
	 */
	public static String executeCLPCommand(String clpCommand, IConnectionDescriptor connectionDescriptor, GenericScriptExecutionPreferences executionProferences) {
		List<String> commands = new ArrayList<String>();
		commands.add(clpCommand);

		List<String> outputList = executeCLPCommands(commands, connectionDescriptor, executionProferences);
		// Assumes at least one output entry was produced; an empty list throws
		// IndexOutOfBoundsException.
		return outputList.get(0);
	}

	/**
	 * @param clpCommands
	 * @param connectionDescriptor
	 * @param executionProferences
	 * @return The outputs of the executed commands.
	 */
	public static List<String> executeCLPCommands(List<String> clpCommands, IConnectionDescriptor connectionDescriptor, GenericScriptExecutionPreferences executionProferences) {
		// new list to store commands to execute
		ArrayList<String> statementList = new ArrayList<String>();
		ArrayList<String> outputList = new ArrayList<String>();

		statementList.addAll(clpCommands);

		// The factory is looked up by this exact name; changing the string selects a different
		// factory or none.
		AbstractScriptStatementFactory factory =
			ScriptStatementFactoryService.getScriptStatementFactory(connectionDescriptor, "Command Line Processor"); //$NON-NLS-1$

		ArrayList<AbstractScriptStatement> scriptStatementList = factory.getScriptStatementList(statementList);
		String commandOutput = null;
		int start = 0;
		int end = 0;
		RemoteExecManager executionManager = null;

		for(int i = 0; i < scriptStatementList.size(); i++) {
			commandOutput = null;
			try {
				AbstractCLPScriptStatement scriptStatement = (AbstractCLPScriptStatement)scriptStatementList.get(i);
				String className = scriptStatement.getClass().getSimpleName();

				scriptStatement.setSequenceNumber(i);
				scriptStatement.setExecutionPreferences(executionProferences);
				executionManager = scriptStatement.getRemoteExecutionManager();

				scriptStatement.execute(connectionDescriptor);
				commandOutput = scriptStatement.getStatementExecutionOutput();

				if (commandOutput == null) {
					commandOutput = ""; //$NON-NLS-1$
				}

				// a batch statement runs all commands at once; split its output per command
				if ("LUWCLPScriptBatchStatement".equals(className) || "LUWCLPWindowsScriptBatchStatement".equals(className)) { //$NON-NLS-1$ //$NON-NLS-2$
					// Each command's output is taken as the text after its own echoed command and
					// up to the next command's echo. If a command is not found, its slice starts
					// at 0. If the next one is not found, the slice runs to the end. For example,
					// with output "c1 A c2 B" and commands c1 and c2, the slices are " A " and "
					// B".
					for (int j=0; j< clpCommands.size(); j++) {
						String command = clpCommands.get(j);
						int len = command.length();
						start = commandOutput.indexOf(command);
						end = -1;
						if (j < clpCommands.size()-1) {
							String nextCommand = clpCommands.get(j+1);
							end = commandOutput.indexOf(nextCommand);
						}
						start = start < 0 ? 0 : start + len;
						end = end < 0 ? commandOutput.length() : end;

						outputList.add(commandOutput.substring(start, end));
					}
					// This skips the add below, so a batch adds one entry per command instead of
					// one per statement.
					continue;
				}
			} catch (Exception e) {
				// This indexes clpCommands by statement index, which assumes the factory returns
				// one statement per command.
				DMToolsPlugin.log(IStatus.ERROR, 0, "Failed to execute CLP command (" + clpCommands.get(i) + ") due to: " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// If an exception was thrown, null is added, so the output list stays aligned with the
			// statement indexes.
			outputList.add(commandOutput);
		}

		// Only the manager from the last statement processed is ended, and this happens once after
		// all statements have run.
		if (executionManager != null) {
			executionManager.endSession();
		}

		return outputList;
	}

	/**
	 * Utility method to get the DB2 instance name associated with the current connection profile.
	 *
	 * @param adminCommand
	 * @return The DB2 instance name associated with this admin command.
	 */
	public static String getInstanceName(AdminCommand adminCommand) {
		String instanceName = null;

		// get referenced object
		Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);

		if (referencedObject instanceof IConnectionProfile) {
			IConnectionProfile connectionProfile = (IConnectionProfile)referencedObject;
			// System profiles store the instance name directly; other profiles get it from the
			// connection information service.
			if (connectionProfile.getCategory().getId().equalsIgnoreCase("com.ibm.datatools.adm.explorer.systems")) { //$NON-NLS-1$
				instanceName = connectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
			}
			else {
				instanceName = IConnectionInformationService.INSTANCE
										.getConnectionInformation(connectionProfile)
										.getInstanceName();
			}
		}
		else if (referencedObject instanceof Instance) {
			instanceName = ((Instance)referencedObject).getName();
		}
		else if (referencedObject instanceof SQLObject) {
			IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(ConnectionUtil.getConnectionProfileName((SQLObject)referencedObject));
			instanceName = IConnectionInformationService.INSTANCE
										.getConnectionInformation(connectionProfile)
										.getInstanceName();
		}

		return instanceName;
	}

	/**
	 * @param adminCommand
	 * @return DB2PureCluster sqllib bin subdir path
	 */
	public static String getDB2PureClusterSqlLibPath(AdminCommand adminCommand){
		// Yields "~inst/sqllib/bin/" for instance "inst". A null instance name becomes
		// "~null/sqllib/bin/".
		return "~" + getInstanceName(adminCommand) + "/sqllib/bin/"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param adminCommand
	 * @param subdir
	 * @return DB2PureCluster sqllib subdir path
	 */
	public static String getDB2PureClusterSqlLibPath(AdminCommand adminCommand, String subdir){
		return "~" + getInstanceName(adminCommand) + "/sqllib/" + subdir; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Utility method that displays NLS message with the name the referenced object.
	 *
	 * @param titleText NLS message to bind object name to
	 * @return Bound NLS message
	 */
	protected String bindTitleAndReferenceObjectName(String titleText){
		return NLS.bind(titleText, getReferencedObjectName());
	}

	/**
	 * Get the database property query map.
	 *
	 * @return Database property query map.
	 */
	public HashMap<String, String> getDatabasePropertyQueryMap() {
		return databasePropertyQueryMap;
	}

	/**
	 * Create command object feature and insert it into the model
	 * @param selectedObject object selected from the object explorer
	 */
	protected void createCommandObjectFeature(SQLObject selectedObject) {
		CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
		commandObject.setSqlObject(selectedObject);
		EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
		addModelMultiplicityFeatureValue(adminCommand, feature, commandObject);
	}


	/**
	 * Removes the previously created command object feature from the model
	 * @param selectedObject object selected from the object explorer
	 */
	@SuppressWarnings("unchecked")
	protected void removeCommandObjectFeature(SQLObject selectedObject){
		EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
		EList<CommandObject> objects = adminCommand.getCommandObjects();
		if(selectedObject != null){
			for(Iterator<CommandObject> iterator = objects.iterator(); iterator.hasNext();){
				CommandObject commandObject = iterator.next();
				// Only the first command object holding the selected object is removed.
				if(selectedObject.equals(commandObject.getSqlObject())){
					removeModelMultiplicityFeatureValue(adminCommand, feature, commandObject);
					break;
				}
			}
		}

	}

	/**
	 * Checks that a selected system has the properties required by a DB2 pureCluster action.
	 *
	 * @param currentStructuredSelection
	 * @return true if the action should be enabled, false otherwise
	 */
	@SuppressWarnings("restriction")
	public static boolean isADB2PureClusterActionValid(IStructuredSelection currentStructuredSelection){
		Object currentSelection = currentStructuredSelection.getFirstElement();
		// Selections that are not system profiles always pass this check, and return true.
		if (currentSelection instanceof IConnectionProfile && ((IConnectionProfile)currentSelection).getCategory().getId().equalsIgnoreCase("com.ibm.datatools.adm.explorer.systems")) { //$NON-NLS-1$
			Properties systemProperties = ((IConnectionProfile)currentSelection).getBaseProperties();

			// Every one of these properties must be present for the action to be enabled.
			if (systemProperties.getProperty("com.ibm.dbtools.cme.db.sdClusterInformation") == null || //$NON-NLS-1$
					systemProperties.getProperty("com.ibm.dbtools.cme.db.dataServerOS") == null|| //$NON-NLS-1$
					systemProperties.getProperty("org.eclipse.datatools.connectivity.db.vendor") == null || //$NON-NLS-1$
					systemProperties.getProperty("com.ibm.dbtools.cme.db.instance") == null || //$NON-NLS-1$
					systemProperties.getProperty("org.eclipse.datatools.connectivity.db.version") == null || //$NON-NLS-1$
					systemProperties.getProperty("com.ibm.dbtools.common.databaseFixPackLevel") == null) { //$NON-NLS-1$
				return false;
			}
		}
		return true;
	}

}
