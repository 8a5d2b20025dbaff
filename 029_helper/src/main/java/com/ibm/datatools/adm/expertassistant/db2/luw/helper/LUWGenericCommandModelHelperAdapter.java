/*
 * Gives DB2 LUW admin command helpers a shared base for editing the command's EMF model and for
 * reading partition, pure scale and database property information. Every model edit is wrapped in
 * a SetCommand, AddCommand, RemoveCommand or MoveCommand and run by the DataToolsPlugin command
 * manager. Partition data comes from the object the command references: an SQLObject's database, a
 * connected profile's shared database, or a semicolon-separated property string on a profile or
 * Instance that is parsed into new partition groups. Database properties are looked up in the
 * connection profile first, then by running a query registered in the helper's query map, and
 * otherwise fall back to a localized placeholder.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.MoveCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.DMToolsPlugin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

@SuppressWarnings("unchecked")
public class LUWGenericCommandModelHelperAdapter {

    /**
     * Localized NO_INFORMATION_AVAILABLE text, set once in the constructor and returned by
     * getDatabaseProperty when neither the profile nor the database yields a value.
     */
    public String noInformationAvailable;
    protected AdminCommand adminCommand;
    /**
     * Derived from the command once at construction, so it reflects the command passed to the
     * constructor.
     */
    protected AdminCommandAttributes adminCommandAttributes;
    /**
     * Supplies both the connection profile and the JDBC connection used by the property lookups.
     */
    protected ConnectionProfileUtilities connectionProfileUtilities;
    /**
     * The query-map methods cast this helper to ILUWGenericCommandModelHelper, so it must
     * implement that interface before those methods are called.
     */
    protected AbstractCommandModelHelper modelHelper;

    /**
     * modelHelper must be non-null, because the connection utilities and the placeholder text are
     * both read from it here.
     */
    public LUWGenericCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {

        this.adminCommand = adminCommand;
        this.modelHelper = modelHelper;
        this.adminCommandAttributes = ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
        this.connectionProfileUtilities = modelHelper.getConnectionProfileUtilities();
        // Relies on this.modelHelper having been assigned two lines earlier.
        this.noInformationAvailable = this.modelHelper.getLocalizedMessage("NO_INFORMATION_AVAILABLE");
    }

    /**
     * Does nothing by default; subclasses may override.
     */
    protected void initializeModelWithInstanceAndDatabaseProperties() {
    }

    /**
     * The parts of the command's model helper that the adapter of its command does: initializing the
     * model and adding the selected objects to the command (nothing unless the command's adapter
     * says), and the command's name, title and description (its adapter's).
     */
    public void initializeModel() {
    }

    public void addSelectedObjectsToAdminCommand() {
    }

    public String getAdminCommandName() {
        return null;
    }

    public String getAdminCommandTitle() {
        return null;
    }

    public String getAdminCommandDescription() {
        return null;
    }

    /**
     * Returns the group's own partitions list, not a copy. Returns null both when no group matches
     * the name and when the referenced object yields no groups.
     */
    public EList<LUWDatabasePartition> getDatabasePartitionsFromPartitionGroup(String partitionGroupName) {

        LUWPartitionGroup partitionGroup = getDatabasePartitionGroup(partitionGroupName);
        if (null != partitionGroup) {
            return partitionGroup.getPartitions();
        }
        return null;
    }

    /**
     * Names are compared case-insensitively and the first matching group is returned.
     */
    public LUWPartitionGroup getDatabasePartitionGroup(String partitionGroupName) {

        Collection<LUWPartitionGroup> partitionGroups = getPartitionGroups();
        if (null != partitionGroups) {
            for (LUWPartitionGroup partitionGroup : partitionGroups) {
                if (partitionGroup.getName().equalsIgnoreCase(partitionGroupName)) {
                    return partitionGroup;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the command's referenced object on every call, so the result follows any change to
     * that reference.
     */
    public Collection<LUWPartitionGroup> getPartitionGroups() {

        Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
        return getAllDatabasePartitionGroups(referencedObject);
    }

    /**
     * If the referenced object has no IBMDEFAULTGROUP, the list is null and nothing is added.
     */
    protected void initializeModelWithPartitionProperties() {

        // Initialize model for all partitions
        EList<LUWDatabasePartition> partitions = getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
        initializeModelWithPartitionProperties(partitions);
    }

    /**
     * Casts adminCommand to LUWGenericCommand, so the command must be of that type whenever
     * partitions are present.
     */
    protected void initializeModelWithPartitionProperties(EList<LUWDatabasePartition> partitions) {
        if (null != partitions) {
            addDatabasePartitionsToModel((LUWGenericCommand) adminCommand, partitions);
        }
    }

    /**
     * partitions may be one partition or a List, which the helper's add passes on as separate
     * values.
     */
    public static void addDatabasePartitionsToModel(LUWGenericCommand command, Object partitions) {
        AbstractCommandModelHelper.addModelMultiplicityFeatureValue(command,
                LUWGenericCommandPackage.eINSTANCE.getLUWGenericCommand_Partitions(), partitions);
    }

    /**
     * Same as addDatabasePartitionsToModel, but inserts starting at the given index of the
     * command's partitions feature.
     */
    public static void addDatabasePartitionsToModelAtIndex(LUWGenericCommand command, Object partitions, int index) {
        AbstractCommandModelHelper.addModelMultiplicityFeatureValueAtIndex(command,
                LUWGenericCommandPackage.eINSTANCE.getLUWGenericCommand_Partitions(), partitions, index);
    }

    /**
     * Matches partitions by number, not identity, so partitions from another model copy remove the
     * command's own equivalent objects. For example, targets numbered 0 and 3 against a command
     * holding 0, 1 and 2 remove only partition 0.
     */
    public static void removeDatabasePartitionsFromModel(LUWGenericCommand command, Object partitions) {

        Object objectToBeRemoved = null;
        if (partitions instanceof List) {
            List<LUWDatabasePartition> targetPartitionList = (List) partitions;
            if (targetPartitionList.size() == 0) {
                // Nothing to remove
                return;
            }

            List<LUWDatabasePartition> partitionsToBeRemoved = new ArrayList<LUWDatabasePartition>();
            for (LUWDatabasePartition targetPartition : targetPartitionList) {
                for (LUWDatabasePartition partitionInModel : command.getPartitions()) {

                    // The break takes only the first model partition with a given number for each
                    // target.
                    if (targetPartition.getNumber() == partitionInModel.getNumber()) {
                        partitionsToBeRemoved.add(partitionInModel);
                        break;
                    }
                }
            }
            // Returns without executing anything when no target number is found in the command.
            if (partitionsToBeRemoved.size() == 0) {
                return;
            }
            objectToBeRemoved = partitionsToBeRemoved;
        } else if (partitions instanceof LUWDatabasePartition) {

            LUWDatabasePartition targetPartition = (LUWDatabasePartition) partitions;
            for (LUWDatabasePartition partitionInModel : command.getPartitions()) {
                if (targetPartition.getNumber() == partitionInModel.getNumber()) {
                    objectToBeRemoved = partitionInModel;
                    break;
                }
            }
            if (objectToBeRemoved == null) {
                return;
            }
        }

        // Passes the command's own partition instances, never the caller's, so the remove acts on
        // objects actually contained in the feature.
        AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(command,
                LUWGenericCommandPackage.eINSTANCE.getLUWGenericCommand_Partitions(), objectToBeRemoved);
    }

    /**
     * Wraps the selected SQL object in a new CommandObject and appends it to the command's
     * commandObjects through the undoable add path.
     */
    public void createCommandObjectFeature(SQLObject selectedObject) {

        CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
        commandObject.setSqlObject(selectedObject);
        EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
        addModelMultiplicityFeatureValue(adminCommand, feature, commandObject);
    }

    /**
     * Routes even a single-valued change through the shared command manager instead of setting the
     * feature directly, like every other edit in this class.
     */
    public static void setModelSingleFeatureValue(EObject target, EStructuralFeature feature, Object value) {

        ICommand command = new SetCommand("Set Feature", target, feature, value);
        DataToolsPlugin.getDefault().getCommandManager().execute(command);
    }

    /**
     * Accepts a List of SQLObjects or a single SQLObject; any other value leaves valueList empty
     * and changes nothing. Each element gets its own CommandObject, made through the EClass's
     * package factory and added in a separate command, so a list of two tables runs two add
     * commands.
     */
    public static void setModelMultiplicityCommandObjectToValue(EObject target, EStructuralFeature feature, Object value) {

        EClass commandObjectType = AdminCommandsPackage.eINSTANCE.getCommandObject();
        List<SQLObject> valueList = new ArrayList<SQLObject>(0);
        if (value instanceof List) {
            valueList = (List<SQLObject>) value;
        } else if (value instanceof SQLObject) {
            valueList.add((SQLObject) value);
        }
        for (int i = 0; i < valueList.size(); i++) {

            CommandObject commandObject = (CommandObject) commandObjectType.getEPackage().getEFactoryInstance().create(commandObjectType);
            commandObject.setSqlObject((SQLObject) valueList.get(i));
            addModelMultiplicityFeatureValue(target, AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects(), commandObject);
        }
    }

    public static void removeModelMultiplicityFeatureValue(EObject target, EStructuralFeature feature, Object value) {

        RemoveCommand command = null;
        if (value instanceof List) {
            command = new RemoveCommand("Remove Feature", target, feature, (List) value);
        } else if (value instanceof EObject) {
            command = new RemoveCommand("Remove Feature", target, feature, (EObject) value);
        }

        DataToolsPlugin.getDefault().getCommandManager().execute(command);
    }

    /**
     * The target index is one less than oldPosition, so moving from 3 goes to 2; at position 0 the
     * target would be -1.
     */
    public static ICommand createMoveUpCommand(String label, EObject owner, EStructuralFeature feature, int oldPosition) {
        return new MoveCommand(label, owner, feature, oldPosition, oldPosition - 1);
    }

    /**
     * The target index is one more than oldPosition, so moving from 3 goes to 4.
     */
    public static ICommand createMoveDownCommand(String label, EObject owner, EStructuralFeature feature, int oldPosition) {
        return new MoveCommand(label, owner, feature, oldPosition, oldPosition + 1);
    }

    /**
     * Builds the move-up command and executes it at once.
     */
    public static void moveUpModelFeatureValue(EObject target, EStructuralFeature feature, int oldPosition) {

        ICommand command = null;
        command = createMoveUpCommand("Move Up Feature", target, feature, oldPosition);
        DataToolsPlugin.getDefault().getCommandManager().execute(command);
    }

    /**
     * Builds the move-down command and executes it at once.
     */
    public static void moveDownModelFeatureValue(EObject target, EStructuralFeature feature, int oldPosition) {

        ICommand command = null;
        command = createMoveDownCommand("Move Down Feature", target, feature, oldPosition);
        DataToolsPlugin.getDefault().getCommandManager().execute(command);
    }

    /**
     * Adds the value to the specified multiplicity EStructuralFeature.
     * 
     * @param target
     *            - command object to which value is to be added.
     * @param feature
     *            - feature which is to be added.
     * @param value
     *            - object which is to be added to the command object.
     */
    public static void addModelMultiplicityFeatureValue(EObject target, EStructuralFeature feature, Object value) {

        // Casting to List selects the AddCommand constructor that takes a collection, so a list is
        // added as its elements rather than as one value.
        ICommand command = null;
        if (value instanceof List) {
            command = new AddCommand("Add Feature", target, feature, (List) value);
        } else {
            command = new AddCommand("Add Feature", target, feature, value);
        }
        DataToolsPlugin.getDefault().getCommandManager().execute(command);
    }

    public static void addModelMultiplicityFeatureValueAtIndex(EObject target, EStructuralFeature feature, Object value, int index) {

        ICommand command = null;
        // Chooses the collection or single-value constructor as in
        // addModelMultiplicityFeatureValue, with the insertion index added.
        if (value instanceof List) {
            command = new AddCommand("Add Feature", target, feature, (List) value, index);
        } else {
            command = new AddCommand("Add Feature", target, feature, value, index);
        }
        DataToolsPlugin.getDefault().getCommandManager().execute(command);
    }

    /**
     * Gets the database property for the input property name. If it is not present in the connection profile infrastructure falls
     * back to the database for getting the same.
     * 
     * @param propertyName
     *            name of property whose value is to be got.
     * @return database property for the input property name.
     */
    protected String getDatabaseProperty(String propertyName) {

        // Lookup order is profile, then database query, then the placeholder, so callers receive
        // the localized no-information text rather than null whenever that text is set.
        String databaseProperty = getDatabasePropertyFromConnectionProfile(propertyName);
        if (null == databaseProperty) {
            databaseProperty = getDatabasePropertyFromDatabase(propertyName);
        }
        if (null == databaseProperty) {
            databaseProperty = this.noInformationAvailable;
        }
        return databaseProperty;
    }

    /**
     * Reads the value under the profile's provider id. Returns null when there is no profile or
     * the key is missing.
     */
    protected String getDatabasePropertyFromConnectionProfile(String propertyName) {

        IConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();
        if (null == connectionProfile) {
            return null;
        }

        return connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty(propertyName);
    }

    /**
     * The query text is registered per property name through putDatabasePropertyQueryMap. Without
     * a query or a connection this returns null and never touches the database.
     */
    private String getDatabasePropertyFromDatabase(String propertyName) {

        String databaseQuery = (String) ((ILUWGenericCommandModelHelper) modelHelper).getDatabasePropertyQueryMap().get(propertyName);
        Connection connection = connectionProfileUtilities.getConnection();
        if (null == connection || null == databaseQuery) {
            return null;
        }

        String databaseProperty = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            statement = connection.createStatement();
            resultSet = statement.executeQuery(databaseQuery);
            // Keeps the first column of the last row, so rows "A" then "B" give "B", and an empty
            // result gives null.
            while (resultSet.next()) {
                databaseProperty = resultSet.getString(1);
            }

        } catch (SQLException exception) {
            exception.printStackTrace();
            DMToolsPlugin.log(exception);
        } finally {
            try {
                if (null != resultSet) {
                    resultSet.close();
                }
                if (null != statement) {
                    statement.close();
                }
            } catch (SQLException exception) {
                DMToolsPlugin.log(exception);
            }
        }
        return databaseProperty;
    }

    /**
     * Returns whether the database is partitioned.
     * 
     * @param referencedObject
     *            - object for which the check has to be performed.
     * @return whether the database is partitioned.
     */
    public static boolean isDatabasePartitioned(Object referencedObject) {

        // A pure scale environment is checked first and always reports not partitioned, even if
        // partition data exists.
        if (LUWGenericCommandModelHelperAdapter.isPureScaleEnvironment(referencedObject)) {
            return false;
        }

        // For a connected profile with a shared database model, the model's own isPartitioned flag
        // decides, and partitions are not counted.
        if (referencedObject instanceof IConnectionProfile) {
            IConnectionProfile connectionProfile = (IConnectionProfile) referencedObject;
            if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
                ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
                if (null != connectionInfo) {
                    Database database = connectionInfo.getSharedDatabase();
                    if (null != database) {
                        return ((LUWDatabase) database).isPartitioned();
                    }
                }
            }
        }

        // Otherwise counts the IBMDEFAULTGROUP partitions: two or more mean partitioned, while one
        // partition or no such group means not partitioned.
        List<LUWDatabasePartition> partitions = getAllDatabasePartitions(referencedObject);
        if (null != partitions) {

            if (partitions.size() > 1) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns all the database partition groups for the object.
     * 
     * @param referencedObject
     *            - object for which partition groups information is to be returned.
     * @return all the database partition groups for the object.
     */
    public static Collection<LUWPartitionGroup> getAllDatabasePartitionGroups(Object referencedObject) {

        // The source depends on the type of the referenced object; any other type, including null,
        // gives null.
        Collection<LUWPartitionGroup> partitionGroups = null;
        if (referencedObject instanceof SQLObject) {

            // For a model object, uses the groups of the database that owns it.
            Database database = ModelHelper.getDatabase((SQLObject) referencedObject);
            if (null != database) {
                partitionGroups = ((LUWDatabase) database).getGroups();
            }

        } else if (referencedObject instanceof IConnectionProfile) {

            IConnectionProfile connectionProfile = (IConnectionProfile) referencedObject;
            // Prefers the live shared database of a connected profile. It falls back to the
            // dpfInformation property when the profile is disconnected or has no database model.
            if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
                ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
                if (null != connectionInfo) {
                    Database database = connectionInfo.getSharedDatabase();
                    if (null != database) {
                        partitionGroups = ((LUWDatabase) database).getGroups();
                    }
                }
            }

            if (null == partitionGroups) {
                String partitionsInformation = connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty(
                        "com.ibm.dbtools.cme.db.dpfInformation");
                if (null != partitionsInformation) {
                    partitionGroups = parsePartitionsInformationString(partitionsInformation);
                }
            }
        } else if (referencedObject instanceof Instance) {

            Instance instance = (Instance) referencedObject;
            // Instances only offer the property string, which is parsed into new, unattached group
            // objects on each call.
            String partitionsInformation = instance.getProperties().getProperty("com.ibm.dbtools.cme.db.dpfInformation");
            if (null != partitionsInformation) {
                partitionGroups = parsePartitionsInformationString(partitionsInformation);
            }
        }
        return partitionGroups;
    }

    /**
     * Returns all the database partitions for the object.
     * 
     * @param referencedObject
     *            - object for which partitions information is to be returned.
     * @return all the database partitions for the object.
     */
    public static List<LUWDatabasePartition> getAllDatabasePartitions(Object referencedObject) {

        // Returns the live partitions list of the first group named IBMDEFAULTGROUP, compared
        // case-insensitively, or null when there is none.
        Collection<LUWPartitionGroup> partitionGroups = LUWGenericCommandModelHelperAdapter.getAllDatabasePartitionGroups(referencedObject);
        if (null != partitionGroups) {
            for (LUWPartitionGroup partitionGroup : partitionGroups) {

                if (partitionGroup.getName().equalsIgnoreCase("IBMDEFAULTGROUP")) {
                    List<LUWDatabasePartition> partitions = partitionGroup.getPartitions();
                    return partitions;
                }
            }
        }
        return null;
    }

    /**
     * Returns whether the command is intended to be executed on a pure scale environment.
     * 
     * @return whether the command is intended to be executed on a pure scale environment.
     */
    public boolean isPureScaleEnvironment() {

        // Resolves the command's referenced object and applies the static check to it.
        Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
        return LUWGenericCommandModelHelperAdapter.isPureScaleEnvironment(referencedObject);
    }

    /**
     * Returns whether the object represents a pure scale environment.
     * 
     * @param referencedObject
     *            - object for which check has to be performed.
     * @return whether the object represents a pure scale environment.
     */
    public static boolean isPureScaleEnvironment(Object referencedObject) {

        // LUWMember objects always count as pure scale. Profiles and Instances count when the
        // sdClusterInformation property is present, whatever its value.
        if (referencedObject instanceof LUWMember) {
            return true;
        }

        if (referencedObject instanceof IConnectionProfile) {
            IConnectionProfile connectionProfile = (IConnectionProfile) referencedObject;
            Properties properties = connectionProfile.getProperties(connectionProfile.getProviderId());
            if (null != properties && null != properties.get("com.ibm.dbtools.cme.db.sdClusterInformation")) {
                return true;
            }
        } else if (referencedObject instanceof Instance) {
            Instance instance = (Instance) referencedObject;
            Properties properties = instance.getProperties();
            if (null != properties && null != properties.get("com.ibm.dbtools.cme.db.sdClusterInformation")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses tokens separated by ";", each holding number:group:host:port:switch. For example,
     * "0:IBMCATGROUP:h1:1:s;0:IBMDEFAULTGROUP:h1:1:s;1:IBMDEFAULTGROUP:h2:2:s" gives IBMCATGROUP
     * with partition 0 and IBMDEFAULTGROUP with 0 and 1, and both partitions numbered 0 are
     * flagged as catalog.
     */
    public static Collection<LUWPartitionGroup> parsePartitionsInformationString(String partitionsInformation) {

        // A null or blank string gives null rather than an empty collection.
        if (null == partitionsInformation || partitionsInformation.trim().equals("")) {
            return null;
        }

        // StringTokenizer skips empty tokens, so a trailing or doubled ";" adds no partition.
        StringTokenizer tokenizer = new StringTokenizer(partitionsInformation, ";", false);
        LinkedHashMap<String, LUWPartitionGroup> partitionGroups = new LinkedHashMap<String, LUWPartitionGroup>();
        int catalogPartitionNumber = -1;
        while (tokenizer.hasMoreTokens()) {
            String partitionString = tokenizer.nextToken();
            // The limit -1 keeps trailing empty fields, so an empty switch name still yields five
            // fields.
            String[] partitionInformationArray = partitionString.split(":", -1);

            int partitionNumber = Integer.parseInt(partitionInformationArray[0]);
            String partitionGroupName = partitionInformationArray[1];
            String hostName = partitionInformationArray[2];
            int portNumber = Integer.parseInt(partitionInformationArray[3]);
            String switchName = partitionInformationArray[4];

            // When several IBMCATGROUP tokens appear, the last one's number is used.
            if (partitionGroupName.equals("IBMCATGROUP")) {
                catalogPartitionNumber = partitionNumber;
            }
            // Each token creates a new partition object, so a number listed under several groups
            // becomes a separate object in each group.
            LUWDatabasePartition databasePartition = LUWFactory.eINSTANCE.createLUWDatabasePartition();
            AbstractCommandModelHelper
                    .setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_Number(),
                            partitionNumber);
            AbstractCommandModelHelper
                    .setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_HostName(),
                            hostName);
            AbstractCommandModelHelper
                    .setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_PortNumber(),
                            portNumber);
            AbstractCommandModelHelper
                    .setModelSingleFeatureValue(databasePartition, LUWPackage.eINSTANCE.getLUWDatabasePartition_SwitchName(),
                            switchName);

            LUWPartitionGroup partitionGroup = null;
            // The LinkedHashMap keeps groups in first-seen order, and its keys are case-sensitive,
            // unlike the lookups in getDatabasePartitionGroup.
            if (!partitionGroups.containsKey(partitionGroupName)) {

                partitionGroup = LUWFactory.eINSTANCE.createLUWPartitionGroup();
                partitionGroup.setName(partitionGroupName);
                AbstractCommandModelHelper.addModelMultiplicityFeatureValue(partitionGroup,
                        LUWPackage.eINSTANCE.getLUWPartitionGroup_Partitions(), databasePartition);
                partitionGroups.put(partitionGroupName, partitionGroup);
            } else {

                partitionGroup = partitionGroups.get(partitionGroupName);
                AbstractCommandModelHelper.addModelMultiplicityFeatureValue(partitionGroup,
                        LUWPackage.eINSTANCE.getLUWPartitionGroup_Partitions(), databasePartition);
            }
        }

        // This second pass is needed because the catalog number is known only after all tokens are
        // read. It flags every partition with that number in every group; if there is no
        // IBMCATGROUP token the number stays -1.
        Iterator<LUWPartitionGroup> groupIterator = partitionGroups.values().iterator();
        while (groupIterator.hasNext()) {

            LUWPartitionGroup partitionGroup = groupIterator.next();
            Iterator<LUWDatabasePartition> partitionsIterator = partitionGroup.getPartitions().iterator();
            while (partitionsIterator.hasNext()) {

                LUWDatabasePartition databasePartition = partitionsIterator.next();
                if (databasePartition.getNumber() == catalogPartitionNumber) {

                    AbstractCommandModelHelper.setModelSingleFeatureValue(
                            databasePartition,
                            LUWPackage.eINSTANCE.getLUWDatabasePartition_CatalogPartition(), true);
                }
            }
        }
        // Returns the map's values view in insertion order.
        return partitionGroups.values();
    }

    /**
     * Returns whether the tablespace is temporary.
     * 
     * @param tableSpace
     *            - object which represents tablespace.
     * @return whether the tablespace is temporary.
     */
    public static boolean isTemporaryTableSpace(LUWTableSpace tableSpace) {

        // Only system and user temporary tablespace types count as temporary.
        if (tableSpace.getTablespaceType() != TableSpaceType.SYSTEM_TEMP_LITERAL &&
                tableSpace.getTablespaceType() != TableSpaceType.USER_TEMP_LITERAL) {
            return false;
        }
        return true;
    }

    /**
     * Returns whether the database is partitioned.
     * 
     * @return whether the database is partitioned.
     */
    public boolean isDatabasePartitioned() {

        // Resolves the command's referenced object and applies the static check to it.
        Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
        return isDatabasePartitioned(referencedObject);
    }

    /**
     * Registers the query that getDatabasePropertyFromDatabase runs for a property name; a later
     * put with the same name replaces the earlier query.
     */
    public void putDatabasePropertyQueryMap(String name, String value) {
        ((ILUWGenericCommandModelHelper) modelHelper).getDatabasePropertyQueryMap().put(name, value);
    }

}
