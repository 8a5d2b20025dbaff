/*
 * Reads DB2 instance and database settings for admin command models and builds partition-group and
 * pureScale node model objects. A setting is first read from the connection profile properties; if
 * it is missing, a SQL query against the SYSIBMADM views is run instead. Partition groups and
 * pureScale nodes are parsed from semicolon-separated strings stored in the profile.
 * initializeModel is the entry point: it fills the query map, registers the shared property-set
 * listener, makes sure the profile holds the database properties, then hands backup,
 * configure-logging and configure commands to a subclass hook. Static helpers add or remove
 * partitions and nodes on a command, matching by number or id rather than by object identity.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.dbtools.common.DMToolsPlugin;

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
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public abstract class LUWGenericCommandModelHelper extends AbstractCommandModelHelper
{
    /**
     * Value that getDatabaseProperty returns when neither the profile nor the database query
     * yields a value, so callers never receive null from it.
     */
    protected String noInformationAvailable = IAManager.NO_INFORMATION_AVAILABLE;

    /**
     * Maps profile property keys to single-value SQL queries. It stays empty until initializeModel
     * runs initializeDatabasePropertyQueryMap, and until then getDatabasePropertyFromDatabase
     * finds no query and returns null.
     */
    protected HashMap<String, String> databasePropertyQueryMap = new HashMap<String, String>();

    /**
     * Adds the instance key to the inherited list only when it is absent, so calling this
     * repeatedly does not add duplicates; the list itself is returned by the superclass.
     */
    @Override
    public ArrayList<String> getPropertiesThatRequireRestart()
    {
        // add instance restart properties, once.
        if (!propertiesThatRequireRestart.contains("com.ibm.dbtools.cme.db.instance")) //$NON-NLS-1$
        {
            propertiesThatRequireRestart.add("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
        }

        return super.getPropertiesThatRequireRestart();
    }

    // Caches the queries used to retrieve database properties that are not found
    // in the connection profile.
    private void initializeDatabasePropertyQueryMap()
    {
        // Each DBCFG query selects the VALUE of one configuration parameter by name;
        // getDatabasePropertyFromDatabase reads column 1 of the result.
        String primaryLogArchiveMethodQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'"; //$NON-NLS-1$
        String secondaryLogArchiveMethodQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth2'"; //$NON-NLS-1$
        String automaticMaintenanceEnabledQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='auto_maint'"; //$NON-NLS-1$
        String automaticBackupEnabledQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='auto_db_backup'"; //$NON-NLS-1$
        String trackModifiedPagesEnabledQuery = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='trackmod'"; //$NON-NLS-1$
        // End time of the last backup.
        String lastBackupTimeQuery = "SELECT MAX(END_TIME) FROM SYSIBMADM.DB_HISTORY WHERE OPERATION IN ('B', 'M')"; //$NON-NLS-1$

        // The keys are the same names used for profile properties, so getDatabaseProperty can look
        // up one key in both sources.
        databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.LogArchMeth1", //$NON-NLS-1$
                                     primaryLogArchiveMethodQuery);
        databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.LogArchMeth2", //$NON-NLS-1$
                                     secondaryLogArchiveMethodQuery);
        databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.autoMaint", //$NON-NLS-1$
                                     automaticMaintenanceEnabledQuery);
        databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.autoDbBackup", //$NON-NLS-1$
                                     automaticBackupEnabledQuery);
        databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.trackmod", //$NON-NLS-1$
                                     trackModifiedPagesEnabledQuery);
        databasePropertyQueryMap.put("com.ibm.dbtools.cme.db.LastBackupTime", //$NON-NLS-1$
                                     lastBackupTimeQuery);
    }

    /**
     * Returns null both when the named group is not found and when no group information is
     * available at all.
     */
    public EList<LUWDatabasePartition> getDatabasePartitionsFromPartitionGroup(String partitionGroupName)
    {
        LUWPartitionGroup partitionGroup = getDatabasePartitionGroup(partitionGroupName);
        if (partitionGroup != null)
        {
            return partitionGroup.getPartitions();
        }
        return null;
    }

    /**
     * The name match ignores case and the first matching group wins; returns null if nothing
     * matches or there are no groups.
     */
    public LUWPartitionGroup getDatabasePartitionGroup(String partitionGroupName)
    {
        Collection<LUWPartitionGroup> partitionGroups = getPartitionGroups();

        if (partitionGroups != null)
        {
            for (LUWPartitionGroup partitionGroup : partitionGroups)
            {
                if (partitionGroup.getName().equalsIgnoreCase(partitionGroupName))
                {
                    return partitionGroup;
                }
            }
        }
        return null;
    }
    
    /**
     * Prefers the database model attached to the profile; only when there is none does it parse
     * the dpfInformation profile string, and it returns null when both are absent.
     */
    public Collection<LUWPartitionGroup> getPartitionGroups()
    {
        Collection<LUWPartitionGroup> partitionGroups = null;

        LUWDatabase database = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile();
        if (database != null)
        {
            partitionGroups = database.getGroups();
        }
        else
        {
            String partitionsInformation = getDatabasePropertyFromConnectionProfile("com.ibm.dbtools.cme.db.dpfInformation"); //$NON-NLS-1$
            if (partitionsInformation != null)
            {
                partitionGroups = parsePartitionsInformationString(partitionsInformation);
            }
        }

        return partitionGroups;
    }

    /**
     * Each ';' token is "number:group:host:port:switch", one token per partition in one group. For
     * example "0:IBMCATGROUP:h1:60000:s;0:IBMDEFAULTGROUP:h1:60000:s;1:IBMDEFAULTGROUP:h2:60001:s"
     * gives IBMCATGROUP with partition 0 and IBMDEFAULTGROUP with partitions 0 and 1. Partition 0
     * is flagged as catalog in both groups. Every token creates its own partition object, so one
     * partition number listed in two groups yields two separate objects.
     */
    public static Collection<LUWPartitionGroup> parsePartitionsInformationString(String partitionsInformation)
    {
        if (partitionsInformation != null && !partitionsInformation.trim().equals("")) //$NON-NLS-1$
        {
            StringTokenizer tokenizer = new StringTokenizer(partitionsInformation, ";", false); //$NON-NLS-1$
            // LinkedHashMap keeps groups in the order they first appear, so the returned
            // collection follows the order of the string.
            LinkedHashMap<String, LUWPartitionGroup> partitionGroups = new LinkedHashMap<String, LUWPartitionGroup>();
            // Stays -1 when no token names IBMCATGROUP; otherwise it holds the number from the
            // last such token.
            int catalogPartitionNumber = -1;

            while (tokenizer.hasMoreTokens())
            {
                String partitionString = tokenizer.nextToken();
                // The limit -1 keeps trailing empty fields, so "3:G:h:50000:" still yields five
                // elements with an empty switch name. Fewer than five fields or a non-numeric
                // number or port makes this parsing throw.
                String[] partitionInformationArray = partitionString.split(":", -1); //$NON-NLS-1$
                int partitionNumber = Integer.parseInt(partitionInformationArray[0]);
                String partitionGroupName = partitionInformationArray[1];
                String hostName = partitionInformationArray[2];
                int portNumber = Integer.parseInt(partitionInformationArray[3]);
                String switchName = partitionInformationArray[4];

                // If multiple catalog partitions are found, then we use the last one in the list.
                if (partitionGroupName.equals("IBMCATGROUP")) //$NON-NLS-1$
                {
                    catalogPartitionNumber = partitionNumber;
                }

                // The partition is fully populated before it is attached to a group below.
                LUWDatabasePartition databasePartition = LUWFactory.eINSTANCE.createLUWDatabasePartition();
                setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_Number(), partitionNumber);
                setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_HostName(), hostName);
                setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_PortNumber(), portNumber);
                setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_SwitchName(), switchName);

                LUWPartitionGroup partitionGroup = null;
                // The first token naming a group creates it; later tokens append their partitions
                // to the existing group.
                if (!partitionGroups.containsKey(partitionGroupName))
                {
                    partitionGroup = LUWFactory.eINSTANCE.createLUWPartitionGroup();
                    partitionGroup.setName(partitionGroupName);

                    addModelMultiplicityFeatureValue(partitionGroup, LUWPackage.eINSTANCE.getLUWPartitionGroup_Partitions(), databasePartition);

                    partitionGroups.put(partitionGroupName, partitionGroup);
                }
                else
                {
                    partitionGroup = partitionGroups.get(partitionGroupName);
                    addModelMultiplicityFeatureValue(partitionGroup, LUWPackage.eINSTANCE.getLUWPartitionGroup_Partitions(), databasePartition);
                }
            }

            // Go back and set the catalog partition.
            Iterator<LUWPartitionGroup> groupIterator = partitionGroups.values().iterator();
            // A second pass is needed because the catalog number is known only after every token
            // has been read. It flags every partition with that number in every group, not just
            // the one inside IBMCATGROUP.
            while (groupIterator.hasNext())
            {
                LUWPartitionGroup partitionGroup = groupIterator.next();
                Iterator<LUWDatabasePartition> partitionsIterator = partitionGroup.getPartitions().iterator();
                while (partitionsIterator.hasNext())
                {
                    LUWDatabasePartition databasePartition = partitionsIterator.next();

                    // If multiple catalog partitions are found, then we use the last one in the list.
                    // This operation was started when we calculated the catalog partition number.
                    if (databasePartition.getNumber() == catalogPartitionNumber)
                    {
                        setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_CatalogPartition(), true);
                    }
                }
            }

            // Returns the map's values view, in first-seen group order.
            return partitionGroups.values();
        }
        // Reached for null or whitespace-only input.
        return null;
    }

    // If the connection profile does not have a value for the property, then we
    // go directly to the database and execute a query to get it.
    protected String getDatabaseProperty(String propertyName)
    {
        // Lookup order is profile, then database query, then the placeholder. A profile value that
        // is present but empty counts as found and is returned as is.
        String databaseProperty = getDatabasePropertyFromConnectionProfile(propertyName);

        if (databaseProperty == null)
        {
            databaseProperty = getDatabasePropertyFromDatabase(propertyName);
        }

        if (databaseProperty == null)
        {
            databaseProperty = noInformationAvailable;
        }

        return databaseProperty;
    }

    /**
     * Returns null when there is no profile or when the profile's provider properties lack the
     * key.
     */
    private String getDatabasePropertyFromConnectionProfile(String propertyName)
    {
        ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();

        if (connectionProfile == null)
        {
            return null;
        }

        return (connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty(propertyName));
    }

    /**
     * Returns null when there is no open connection or when the key has no query in
     * databasePropertyQueryMap. On an SQLException it logs the error and returns whatever was read
     * before the failure, possibly null.
     */
    private String getDatabasePropertyFromDatabase(String propertyName)
    {
        String databaseQuery = databasePropertyQueryMap.get(propertyName);
        String databaseProperty = null;

        Connection connection = connectionProfileUtilities.getConnection();

        // Keys without a mapped query are never sent to the database.
        if (connection == null || databaseQuery == null)
        {
            return null;
        }

        Statement statement = null;
        try
        {
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(databaseQuery);

            // There will only be one value.
            while (resultSet.next())
            {
                // The loop keeps the last row's column 1. For the MAX(END_TIME) query with no
                // matching history rows, the single row holds SQL NULL, getString returns null,
                // and getDatabaseProperty then falls back to the placeholder.
                databaseProperty = resultSet.getString(1);
            }

            resultSet.close();
            statement.close();
        }
        catch (SQLException exception)
        {
            exception.printStackTrace();
            DMToolsPlugin.log(exception);
        }
        finally
        {
            // Runs even after the close in the try block; closing an already-closed JDBC Statement
            // has no effect.
            if (statement != null)
            {
                try
                {
                    statement.close();
                }
                catch (SQLException closeException)
                {
                    DMToolsPlugin.log(closeException);
                }
            }
        }

        return databaseProperty;
    }

    /**
     * The partitions argument is passed through unchanged to the inherited multi-valued feature
     * helper.
     */
    public static void addDatabasePartitionsToModel(LUWGenericCommand command, Object partitions)
    {
        addModelMultiplicityFeatureValue(command, LUWGenericCommandPackage.eINSTANCE.getLUWGenericCommand_Partitions(), partitions);
    }

    public static void addDatabasePartitionsToModelAtIndex(LUWGenericCommand command, Object partitions, int index)
    {
        addModelMultiplicityFeatureValueAtIndex(command, LUWGenericCommandPackage.eINSTANCE.getLUWGenericCommand_Partitions(), partitions, index);
    }

    /**
     * Matches on partition number because the caller's objects may be different instances from
     * those held by the command, for example parsed copies. It resolves them to the command's own
     * instances before removal. For a list, each target takes the first model partition with the
     * same number; targets with no match are skipped. If nothing matches, the method returns
     * without touching the model.
     */
    public static void removeDatabasePartitionsFromModel(LUWGenericCommand command, Object partitions)
    {
        Object objectToBeRemoved = null;

        if (partitions instanceof List)
        {
            List<LUWDatabasePartition> targetPartitionList = (List<LUWDatabasePartition>) partitions;
            if (targetPartitionList.size() == 0)
            {
                return;
            }

            ArrayList<LUWDatabasePartition> partitionsToBeRemoved = new ArrayList<LUWDatabasePartition>();
            for (LUWDatabasePartition targetPartition : targetPartitionList)
            {
                for (LUWDatabasePartition partitionInModel : command.getPartitions())
                {
                    if (targetPartition.getNumber() == partitionInModel.getNumber())
                    {
                        partitionsToBeRemoved.add(partitionInModel);
                        break;
                    }
                }
            }
            if (partitionsToBeRemoved.size() == 0)
            {
                return;
            }
            objectToBeRemoved = partitionsToBeRemoved;
        }
        else if (partitions instanceof LUWDatabasePartition)
        {
            LUWDatabasePartition targetPartition = (LUWDatabasePartition) partitions;
            for (LUWDatabasePartition partitionInModel : command.getPartitions())
            {
                if (targetPartition.getNumber() == partitionInModel.getNumber())
                {
                    objectToBeRemoved = partitionInModel;
                    break;
                }
            }
            if (objectToBeRemoved == null)
            {
                return;
            }
        }

        removeModelMultiplicityFeatureValue(command, LUWGenericCommandPackage.eINSTANCE.getLUWGenericCommand_Partitions(), objectToBeRemoved);
    }

    /**
     * Returns false when there is no profile or the profile describes pureScale. Otherwise it uses
     * the database model's flag, or, without a model, counts IBMDEFAULTGROUP partitions.
     * Partitions 0 and 1 give true, partition 0 alone gives false, and a missing group gives
     * false.
     */
    public boolean isDatabasePartitioned()
    {
        ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();

        if (connectionProfile != null)
        {
            // A pureScale database is always considered not to be a partitioned DPF database in the UI
            if (isPureScaleEnvironment())
            {
                return false;
            }

            LUWDatabase database = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile();
            if (database != null)
            {
                return database.isPartitioned();
            }
            else
            {
                EList<LUWDatabasePartition> partitions = getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP"); //$NON-NLS-1$

                if (partitions != null)
                {
                    if (partitions.size() > 1)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            }
        }

        return false;
    }

    public boolean isPureScaleEnvironment()
    {
        ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();

        return isPureScaleEnvironment(connectionProfile);
    }

    /**
     * Only the presence of the sdClusterInformation key matters, not its value, so even an empty
     * string marks the profile as pureScale.
     */
    public static boolean isPureScaleEnvironment(IConnectionProfile connectionProfile)
    {
        if (connectionProfile != null)
        {
            Properties properties = connectionProfile.getProperties(connectionProfile.getProviderId());
            if (properties != null)
            {
                Object pureScaleProperty = properties.get("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
                if (pureScaleProperty != null)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The query map is filled first so that later property lookups can fall back to SQL. The
     * listener is registered before the profile is filled, because the disconnected path only
     * connects and disconnects, leaving the storing of the properties to the connection events.
     */
    public void initializeModel()
    {
        initializeDatabasePropertyQueryMap();
        addPropertySetChangeListenerToConnectionProfile();
        initializeConnectionProfileWithInstanceAndDatabaseProperties();

        // The three checks are independent, and each one calls the same subclass hook.
        if (adminCommand instanceof LUWBackupCommand)
        {
            initializeModelWithInstanceAndDatabaseProperties(adminCommand);
        }
        if (adminCommand instanceof LUWConfigureLoggingCommand)
        {
            initializeModelWithInstanceAndDatabaseProperties(adminCommand);
        }
        if (adminCommand instanceof LUWConfigureCommand)
        {
            initializeModelWithInstanceAndDatabaseProperties(adminCommand);
        }
    }

    // If the primary log archive method is missing from the connection profile, the database
    // properties are stored in it, either by connecting briefly or directly when already connected.
    private void initializeConnectionProfileWithInstanceAndDatabaseProperties()
    {
        ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();

        if (connectionProfile == null)
        {
            return;
        }

        // Assumes the provider properties object is non-null here; it is dereferenced on the next
        // line.
        Properties properties = connectionProfile.getProperties(connectionProfile.getProviderId());

        // Only this key decides whether the profile needs filling.
        String primaryLogArchiveMethod = properties.getProperty("com.ibm.dbtools.cme.db.LogArchMeth1"); //$NON-NLS-1$
        // A present value, even an empty one, skips filling entirely.
        if (primaryLogArchiveMethod == null)
        {
            // 0: disconnected
            if (connectionProfile.getConnectionState() == 0)
            {
                // Connects synchronously and disconnects only if the connect succeeded. A failed
                // connect leaves the profile unfilled, and later lookups then fall back to SQL
                // queries or the placeholder.
                IStatus status = connectionProfile.connectWithoutJob();
                if (status.isOK())
                {
                    connectionProfile.disconnect(null);
                }
            }
            else
            {
                // Already connected, so the properties are written into the profile directly
                // instead of through a new connection.
                LUWGenericConnectionProfilePropertySetListener.storeDatabasePropertiesInConnectionProfile(connectionProfile);
            }
        }
    }

    private void addPropertySetChangeListenerToConnectionProfile()
    {
        ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();

        if (connectionProfile == null)
        {
            return;
        }

        // Registers the single shared listener instance; it is called on every initializeModel
        // run.
        connectionProfile.addPropertySetListener(LUWGenericConnectionProfilePropertySetListener.INSTANCE);
    }

    /**
     * Empty hook that subclasses override to copy profile and database values into the given
     * command.
     */
    protected void initializeModelWithInstanceAndDatabaseProperties(AdminCommand command)
    {
    }

    /**
     * Casts adminCommand to LUWGenericCommand, so it must only be called for such commands. It
     * adds the IBMDEFAULTGROUP partitions and does nothing when that group is missing.
     */
    protected void initializeModelWithPartitionProperties()
    {
        EList<LUWDatabasePartition> partitions = getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP"); //$NON-NLS-1$
        if (partitions != null)
        {
            addDatabasePartitionsToModel((LUWGenericCommand) adminCommand, partitions);
        }
    }

    /**
     * Casts adminCommand to LUWGenericPureScaleCommand. Without cluster information it returns and
     * leaves any existing nodes in place. Otherwise it clears the list first so that repeated
     * calls do not duplicate nodes.
     */
    public void initializeModelWithPureScaleNodeProperties()
    {
        EList<LUWPureScaleNode> pureScaleNodes = getPureScaleNodes();
        if (pureScaleNodes == null)
        {
            return;
        }

        ((LUWGenericPureScaleCommand) adminCommand).getPureScaleNodes().clear();
        addPureScaleNodesToModel((LUWGenericPureScaleCommand) adminCommand, pureScaleNodes);
    }

    private EList<LUWPureScaleNode> getPureScaleNodes()
    {
        EList<LUWPureScaleNode> pureScaleNodes = null;

        String pureScaleNodesInformation = getDatabasePropertyFromConnectionProfile("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
        if (pureScaleNodesInformation != null)
        {
            pureScaleNodes = parsePureScaleNodesInformationString(pureScaleNodesInformation);
        }

        return pureScaleNodes;
    }

    /**
     * Each ';' token is "id:host:port:state:type". For
     * "1:h1:50000:ACTIVE:MEMBER;2:h2:50001:ACTIVE:CF", node 1 becomes a member and node 2 becomes
     * a cluster caching facility. Returns null for null or blank input.
     */
    private static EList<LUWPureScaleNode> parsePureScaleNodesInformationString(String pureScaleNodesInformation)
    {
        if (pureScaleNodesInformation != null && !pureScaleNodesInformation.trim().equals("")) //$NON-NLS-1$
        {
            StringTokenizer tokenizer = new StringTokenizer(pureScaleNodesInformation, ";", false); //$NON-NLS-1$
            EList<LUWPureScaleNode> pureScaleNodesList = new BasicEList<LUWPureScaleNode>();

            while (tokenizer.hasMoreTokens())
            {
                String pureScaleNodeString = tokenizer.nextToken();
                LUWPureScaleNode pureScaleNode = null;
                String[] pureScaleNodeInformationArray = pureScaleNodeString.split(":", -1); //$NON-NLS-1$
                // The type field, index 4, is read first because it decides which node subclass to
                // create; tokens with fewer than five fields throw here.
                String nodeType = pureScaleNodeInformationArray[4];
                // Only MEMBER, in any case, makes a member; every other type string makes a
                // cluster caching facility.
                if (nodeType.equalsIgnoreCase("MEMBER")) //$NON-NLS-1$
                {
                    pureScaleNode = LUWGenericPureScaleCommandFactory.eINSTANCE.createLUWPureScaleMember();
                }
                else
                {
                    pureScaleNode = LUWGenericPureScaleCommandFactory.eINSTANCE.createLUWPureScaleClusterCachingFacility();
                }

                // The id and port must be integers, otherwise Integer.parseInt throws and no list
                // is returned.
                setModelSingleFeatureValue(pureScaleNode, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWPureScaleNode_Id(), Integer.parseInt(pureScaleNodeInformationArray[0]));
                setModelSingleFeatureValue(pureScaleNode, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWPureScaleNode_HostName(), pureScaleNodeInformationArray[1]);
                setModelSingleFeatureValue(pureScaleNode, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWPureScaleNode_PortNumber(), Integer.parseInt(pureScaleNodeInformationArray[2]));
                setModelSingleFeatureValue(pureScaleNode, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWPureScaleNode_State(), pureScaleNodeInformationArray[3]);

                pureScaleNodesList.add(pureScaleNode);
            }

            return pureScaleNodesList;
        }
        return null;
    }

    public static void addPureScaleNodesToModel(LUWGenericPureScaleCommand command, Object pureScaleNodes)
    {
        addModelMultiplicityFeatureValue(command, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWGenericPureScaleCommand_PureScaleNodes(), pureScaleNodes);
    }

    public static void addPureScaleNodesToModelAtIndex(LUWGenericPureScaleCommand command, Object pureScaleNodes, int index)
    {
        addModelMultiplicityFeatureValueAtIndex(command, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWGenericPureScaleCommand_PureScaleNodes(), pureScaleNodes, index);
    }

    /**
     * Same matching scheme as removeDatabasePartitionsFromModel, keyed on node id. Here the null
     * check follows both branches, so input that is neither a List nor a node returns without
     * calling the remove helper.
     */
    public static void removePureScaleNodesFromModel(LUWGenericPureScaleCommand command, Object pureScaleNodes)
    {
        Object objectToBeRemoved = null;

        if (pureScaleNodes instanceof List)
        {
            List<LUWPureScaleNode> targetPureScaleNodeList = (List<LUWPureScaleNode>) pureScaleNodes;
            if (targetPureScaleNodeList.size() == 0)
            {
                return;
            }

            ArrayList<LUWPureScaleNode> pureScaleNodesToBeRemoved = new ArrayList<LUWPureScaleNode>();
            for (LUWPureScaleNode targetPureScaleNode : targetPureScaleNodeList)
            {
                for (LUWPureScaleNode pureScaleNodeInModel : command.getPureScaleNodes())
                {
                    if (targetPureScaleNode.getId() == pureScaleNodeInModel.getId())
                    {
                        pureScaleNodesToBeRemoved.add(pureScaleNodeInModel);
                        break;
                    }
                }
            }
            // A list with no id matching any node in the command leaves the model unchanged.
            if (pureScaleNodesToBeRemoved.size() == 0)
            {
                return;
            }
            objectToBeRemoved = pureScaleNodesToBeRemoved;
        }
        else if (pureScaleNodes instanceof LUWPureScaleNode)
        {
            LUWPureScaleNode targetPartition = (LUWPureScaleNode) pureScaleNodes;
            for (LUWPureScaleNode partitionInModel : command.getPureScaleNodes())
            {
                if (targetPartition.getId() == partitionInModel.getId())
                {
                    objectToBeRemoved = partitionInModel;
                    break;
                }
            }
        }

        if (objectToBeRemoved == null)
        {
            return;
        }

        removeModelMultiplicityFeatureValue(command, LUWGenericPureScaleCommandPackage.eINSTANCE.getLUWGenericPureScaleCommand_PureScaleNodes(), objectToBeRemoved);
    }
}
