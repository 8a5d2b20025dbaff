package com.ibm.datatools.db2.luw.ui.command;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.properties.wrapper.ServerInfo;
import com.ibm.datatools.db2.luw.util.LUWDbUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.iSeries.ISeriesDataPartition;
import com.ibm.db.models.db2.iSeries.ISeriesDataPartitionKey;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.models.db2.iSeries.ISeriesPartitionExpression;
import com.ibm.db.models.db2.iSeries.ISeriesStorageTable;
import com.ibm.db.models.db2.iSeries.impl.ISeriesTableImpl;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWCursorDataType;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWTemporaryStorageTable;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.db.models.db2.luw.PartitionMethod;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Has no instance fields; every method builds new model objects and commands from its arguments
 * and the static helpers below.
 */
public class LUWCommandFactory
{

    /**
     * Shared instance for callers.
     */
    public static final LUWCommandFactory INSTANCE = new LUWCommandFactory();

    /**
     * Generic command factory used for unique names and plain set, add and remove commands; this
     * class adds the LUW-specific objects and defaults on top of it.
     */
    private static final CommandFactory CF = CommandFactory.INSTANCE;

    /**
     * Data tag value given to automatic-storage table spaces, together with the inherit-overhead
     * and inherit-transfer-rate flags.
     */
    private static final String TABLE_SPACE_INHERIT = "INHERIT";
    /**
     * Base names for new user-defined array, row and cursor types; createUniqueName appends a
     * number to them.
     */
    private static final String ARRAY_TYPE = ResourceLoader.LUW_UI_COMMAND_ARRAYTYPE;
    private static final String ROW_TYPE = ResourceLoader.LUW_UI_COMMAND_ROWTYPE;
    private static final String CURSOR_TYPE = ResourceLoader.LUW_UI_COMMAND_CURSORTYPE;

    /**
     * Adds a module to a schema that must be a DB2Schema, because the existing modules are read
     * through that cast. The name is the module base text plus a number that is free among those
     * modules.
     */
    public IDataToolsCommand createAddLUWModuleCommand(String label, Schema schema)
    {

        // The definition is looked up from the schema's database, so the factory creates the model
        // classes registered for that vendor and version.
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(ModelHelper.getDatabase(schema));
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWModule module = (LUWModule) factory.create(LUWPackage.eINSTANCE.getLUWModule());

        String name = CF.createUniqueName(((DB2Schema) schema).getModules(),
                ResourceLoader.LUW_MODULE);
        module.setName(name);
        return new AddCommand(label, schema, DB2ModelPackage.eINSTANCE.getDB2Schema_Modules(), module);
    }

    /**
     * New global variables are INTEGER and not constant. The name is made unique among the
     * DB2Schema's existing global variables.
     */
    public IDataToolsCommand createAddLUWGlobalVariableCommand(String label, Schema schema)
    {
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(ModelHelper.getDatabase(schema));
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWGlobalVariable variable = (LUWGlobalVariable) factory
                .create(LUWPackage.eINSTANCE.getLUWGlobalVariable());

        String name = CF.createUniqueName(((DB2Schema) schema).getGlobalVariables(),
                ResourceLoader.LUW_VARIABLE);
        variable.setName(name);

        // INTEGER is taken from the database definition, so the variable gets that definition's
        // predefined type object.
        PredefinedDataType pDT = def.getPredefinedDataType("INTEGER");

        variable.setDataType(pDT);
        variable.setIsConstant(false);

        return new AddCommand(label, schema, DB2ModelPackage.eINSTANCE.getDB2Schema_GlobalVariables(), variable);
    }

    /**
     * MQTs live in the schema's table list, where nicknames are also added, so the new name is
     * checked against every entry there and not only against other MQTs.
     */
    public IDataToolsCommand createAddMQTCommand(String label, Schema schema)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(ModelHelper.getDatabase(schema));
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable) factory
                .create(LUWPackage.eINSTANCE.getLUWMaterializedQueryTable());

        String name = CF.createUniqueName(schema.getTables(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_MQT);

        mqt.setName(name);

        // The MQT gets a query expression whose SQL is an empty string, so the expression object
        // exists before any query text is entered.
        QueryExpressionDefault exp = (QueryExpressionDefault) factory
                .create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
        exp.setSQL("");
        mqt.setQueryExpression(exp);

        return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mqt);

    }

    /**
     * Creates a generic wrapper that already has the DRDA library name and a DB2_FENCED option set
     * to N. The option is added straight to the new wrapper, so it enters the model with the
     * wrapper's single AddCommand. db must be an LUWDatabase.
     */
    public IDataToolsCommand createAddWrapperCommand(String label, Database db)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(db);
        DataModelElementFactory factory = def.getDataModelElementFactory();

        // The object is created from the generic wrapper class and then handled through the
        // LUWWrapper interface.
        LUWWrapper newWrapper = (LUWWrapper) factory
                .create(LUWPackage.eINSTANCE.getLUWGenericWrapper());
        LUWDatabase luwDB = (LUWDatabase) db;
        String name = CF.createUniqueName(luwDB.getWrappers(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_WRAPPER);
        newWrapper.setName(name);
        newWrapper.setLibrary("db2drda.dll");
        LUWOption newOption = (LUWOption) factory.create(LUWPackage.eINSTANCE.getLUWOption());
        newOption.setName("DB2_FENCED");
        newOption.setValue("N");

        newWrapper.getOptions().add(newOption);

        return new AddCommand(label, db, LUWPackage.eINSTANCE.getLUWDatabase_Wrappers(), newWrapper);
    }

    /**
     * Creates a server named uniquely among the database's servers. When the wrapper belongs to
     * that database, the server's wrapper, type and version are filled in before the AddCommand is
     * built.
     */
    public IDataToolsCommand createAddServerCommand(String label, LUWWrapper wrapper)
    {

        // The database, and with it the definition and the server list, come from the wrapper, so
        // the wrapper must already belong to an LUWDatabase.
        LUWDatabase luwDB = (LUWDatabase) wrapper.getLUWDatabase();
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(luwDB);
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWServer serverName = (LUWServer) factory.create(LUWPackage.eINSTANCE.getLUWServer());
        String name = CF.createUniqueName(luwDB.getServers(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_SERVER);
        serverName.setName(name);

        List list = luwDB.getWrappers();

        // These set commands run at once through the plugin's command manager on the server that
        // is not yet in the model, separately from the returned AddCommand. A wrapper missing from
        // the list leaves the server without wrapper, type and version.
        if (list.contains(wrapper))
        {
            // server features by id: 11 wrapper, 8 type, 9 version
            EStructuralFeature feature = serverName.eClass().getEStructuralFeature(11);
            ICommand cmd = CF.createSetCommand(ResourceLoader.SET_WRAPPER, serverName, feature, wrapper);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

            // Type and version are the ServerInfo defaults for the wrapper's data source.
            String type = ServerInfo.getDefaultServerType(wrapper.getDataSource());

            String version = ServerInfo.getDefaultServerVersion(wrapper.getDataSource());

            feature = serverName.eClass().getEStructuralFeature(8);
            cmd = CF.createSetCommand(ResourceLoader.SET_WRAPPER, serverName, feature, type);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

            feature = serverName.eClass().getEStructuralFeature(9);
            cmd = CF.createSetCommand(ResourceLoader.SET_WRAPPER, serverName, feature, version);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }

        return new AddCommand(label, luwDB, LUWPackage.eINSTANCE.getLUWDatabase_Servers(), serverName);
    }

    /**
     * The definition is reached through server, wrapper and database, so the server must already
     * have a wrapper that belongs to a database. The mapping name is unique among the server's
     * existing mappings.
     */
    public IDataToolsCommand createAddUserMappingCommand(String label, LUWServer server)
    {
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(server.getWrapper().getLUWDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWUserMapping userName = (LUWUserMapping) factory.create(LUWPackage.eINSTANCE
                .getLUWUserMapping());

        String name = CF.createUniqueName(server.getUserMappings(),
                ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_USERMAPPING);
        userName.setName(name);
        return new AddCommand(label, server, LUWPackage.eINSTANCE.getLUWServer_UserMappings(), userName);
    }

    /**
     * Nicknames go into the schema's table list, so the name must be unique among all tables, MQTs
     * and nicknames in the schema.
     */
    public IDataToolsCommand createAddNicknameCommand(String label, Schema schema)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(ModelHelper.getDatabase(schema));

        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWNickname nickName = (LUWNickname) factory.create(LUWPackage.eINSTANCE
                .getLUWGenericNickname());

        String name = CF.createUniqueName(schema.getTables(),
                ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_NICKNAME);

        nickName.setName(name);

        return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), nickName);

    }

    /**
     * Uses this class's own createUniqueName over every routine in the schema, so the number also
     * steps past routines of other kinds that share the base name.
     */
    public IDataToolsCommand createAddFederatedStoredProcedureCommand(String label, Schema schema)
    {
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(ModelHelper.getDatabase(schema));
        DataModelElementFactory factory = def.getDataModelElementFactory();
        FederatedProcedure federatedProcedure = (FederatedProcedure) factory
                .create(LUWPackage.eINSTANCE.getFederatedProcedure());
        String name = createUniqueName(schema.getRoutines(),
                ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_FEDERATEDPROCEDURE);
        federatedProcedure.setName(name);
        return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(), federatedProcedure);
    }

    /**
     * The definition is found through the nickname's schema, so the nickname must already be in a
     * schema. The option name is unique among the nickname's existing options.
     */
    public IDataToolsCommand createAddNicknameOptionCommand(String label, LUWNickname nickname)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(ModelHelper.getDatabase(nickname.getSchema()));
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWOption option = (LUWOption) factory.create(LUWPackage.eINSTANCE.getLUWOption());

        String name = createUniqueName(nickname.getOptions(),
                ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_LUWOPTION);

        option.setName(name);

        // nickname options feature
        EStructuralFeature feature = nickname.eClass().getEStructuralFeature("options");
        // The options feature is looked up by name on the nickname's own class, so it matches
        // whichever nickname subclass is passed.
        return new AddCommand(label, nickname, feature, option);

    }

    /**
     * Adds a named option to a user mapping. The definition is reached through mapping, server,
     * wrapper and database, so each of those links must be set; the option name is unique among
     * the mapping's existing options.
     */
    public IDataToolsCommand createAddUserMappingOptionCommand(String label,
            LUWUserMapping userMapping)
    {
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(userMapping.getServer().getWrapper().getLUWDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWOption option = (LUWOption) factory.create(LUWPackage.eINSTANCE.getLUWOption());
        String name = createUniqueName(userMapping.getOptions(),
                ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_LUWOPTION);
        option.setName(name);
        // user mapping options feature
        EStructuralFeature feature = userMapping.eClass().getEStructuralFeature("options");
        return new AddCommand(label, userMapping, feature, option);
    }

    /**
     * Entry point for a new table space of the given type; db must be an LUWDatabase. If the
     * database has no partition group yet, a new group holding partition 0 is built and returned
     * together with the table space in one command; otherwise the table space joins an existing
     * group.
     */
    public IDataToolsCommand createAddTableSpaceCommmand(String label, Database db,
            TableSpaceType type)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(db);
        DataModelElementFactory factory = def.getDataModelElementFactory();
        EList groups = ((LUWDatabase) db).getGroups();
        if (groups.size() == 0)
        {
            // No partition exists. New a group and a partition.
            LUWPartitionGroup group = (LUWPartitionGroup) factory
                    .create(LUWPackage.eINSTANCE.getLUWPartitionGroup());
            LUWDatabasePartition partition = (LUWDatabasePartition) factory
                    .create(LUWPackage.eINSTANCE.getLUWDatabasePartition());
            // Partition number 0 is the only member of the new group.
            partition.setNumber(0);
            group.getPartitions().add(partition);
            // The group name is made unique against the empty group list.
            group.setName(CF.createUniqueName(groups, ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_PARTITIONGROUP));
            // The group add is composed before the table space add, so when the command runs the
            // group is in the database before the table space is added to it.
            final ICommand addPartitionGroupCommand = new AddCommand(label, db,
                    LUWPackage.eINSTANCE.getLUWDatabase_Groups(), group);

            final ICommand addTablespaceCommand = getAddTableSpaceCommand(label, type, group, db,
                    factory);

            return new AddPartitionGroupAndTablespaceCommand(label, addPartitionGroupCommand,
                    addTablespaceCommand);
        }
        else
        {
            // Find IBMDEFAULTGROUP in partition groups, else use the first group
            Iterator<LUWPartitionGroup> it = groups.iterator();
            // The match ignores case. If no group is named IBMDEFAULTGROUP, the first group in
            // list order is used; the list is known to be non-empty here.
            while (it.hasNext()) // $codepro.audit.disable questionableAssignment
            {
                LUWPartitionGroup group = it.next();
                if ("IBMDEFAULTGROUP".equalsIgnoreCase(group.getName()))
                {
                    return getAddTableSpaceCommand(label, type, group, db, factory);
                }
            }
            return getAddTableSpaceCommand(label, type, (LUWPartitionGroup) groups.get(0), db,
                    factory);
        }

    }

    /**
     * Command that will add both a new partition group and a new tablespace. The added tablespace
     * will be first in the list of affected objects.
     */
    private class AddPartitionGroupAndTablespaceCommand 
    extends AbstractCommand implements IDataToolsCommand
    {

        /**
         * Holds the partition group add and the table space add in that order; the wrapper's
         * label, result, state and execution methods all delegate to it.
         */
        private final DataToolsCompositeCommand compositeCommand;

        /**
         * The partition group command is composed first and the table space command second;
         * wrapper and composite share the same label.
         */
        AddPartitionGroupAndTablespaceCommand(final String label,
                final ICommand addPartitionGroupCommand, final ICommand addTablespaceCommand)
        {

            super(label);
            this.compositeCommand = new DataToolsCompositeCommand(label);
            compositeCommand.compose(addPartitionGroupCommand);
            compositeCommand.compose(addTablespaceCommand);
        }

        public String getLabel()
        {
            return compositeCommand.getLabel();
        }

        public CommandResult getCommandResult()
        {
            return compositeCommand.getCommandResult();
        }

        /**
         * Copies the composite's affected objects and moves the first LUWTableSpace to index 0,
         * leaving the others in order. Example: [group, tableSpace, db] becomes [tableSpace,
         * group, db]. Only the copy is reordered, not the composite's own collection.
         */
        @Override
        public Collection getAffectedObjects()
        {
            final ArrayList affectedObjects = new ArrayList(compositeCommand.getAffectedObjects());
            int i = 0;
            for (final Iterator affectedObjectsIterator = affectedObjects.iterator(); affectedObjectsIterator
                    .hasNext();)
            {
                final Object affectedObject = affectedObjectsIterator.next();
                if (affectedObject instanceof LUWTableSpace)
                {
                    // Removing at i and inserting at 0 changes the list under the iterator, so the
                    // loop breaks at once and never calls next on it again.
                    affectedObjects.add(0, affectedObjects.remove(i));
                    break;
                }
                i++;
            }
            return affectedObjects;
        }

        /**
         * Commands composed later are appended to the inner composite, after the group and table
         * space adds.
         */
        public ICommand compose(ICommand command)
        {
            return compositeCommand.compose(command);
        }

        /**
         * Executability, redo and undo state all come from the composite.
         */
        public boolean isExecutable()
        {
            return compositeCommand.canExecute();
        }

        public boolean isRedoable()
        {
            return compositeCommand.canRedo();
        }

        public boolean isUndoable()
        {
            return compositeCommand.canUndo();
        }

        /**
         * execute passes the caller's monitor and no info; the parameterless redo and undo below
         * use a NullProgressMonitor.
         */
        public void execute(IProgressMonitor progressMonitor)
        {
            try
            {
                compositeCommand.execute(progressMonitor, null);
            }
            catch (ExecutionException ee)
            { // $codepro.audit.disable emptyCatchClause
            }
        }

        public void redo()
        {
            try
            {
                compositeCommand.redo(new NullProgressMonitor(), null);
            }
            catch (ExecutionException ee)
            { // $codepro.audit.disable emptyCatchClause
            }
        }

        public void undo()
        {
            try
            {
                compositeCommand.undo(new NullProgressMonitor(), null);
            }
            catch (ExecutionException ee)
            { // $codepro.audit.disable emptyCatchClause
            }
        }

        /**
         * Runs the composite with the caller's monitor and info, then returns an OK command
         * result.
         */
        protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
                throws ExecutionException
        {
            try
            {
                compositeCommand.execute(progressMonitor, info);
            }
            catch (ExecutionException ee)
            { // $codepro.audit.disable emptyCatchClause
            }
            return CommandResult.newOKCommandResult();
        }

        /**
         * Redoes the composite with the caller's monitor and info, then returns an OK command
         * result.
         */
        protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info)
                throws ExecutionException
        {
            try
            {
                compositeCommand.redo(progressMonitor, info);
            }
            catch (ExecutionException ee)
            { // $codepro.audit.disable emptyCatchClause
            }
            return CommandResult.newOKCommandResult();
        }

        /**
         * Undoes the composite with the caller's monitor and info, then returns an OK command
         * result.
         */
        protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info)
                throws ExecutionException
        {
            try
            {
                compositeCommand.undo(progressMonitor, info);
            }
            catch (ExecutionException ee)
            { // $codepro.audit.disable emptyCatchClause
            }
            return CommandResult.newOKCommandResult();
        }

    }

    private IDataToolsCommand getAddTableSpaceCommand(final String label,
        final TableSpaceType type, final LUWPartitionGroup partitionGroup,
        final DataModelElementFactory factory)
    {
        return getAddTableSpaceCommand(label, type, partitionGroup, null, factory);
    }

    /**
     * Builds a composite that adds a new table space to a partition group and links it to a
     * storage group, buffer pool and database where they apply. Values fixed by type and version
     * are written directly on the new object before any command runs. Links to other model objects
     * go through commands, in this order: storage group, the add itself, buffer pool, page size,
     * database. For system temporary spaces the target group may be switched to IBMTEMPGROUP.
     */
    private IDataToolsCommand getAddTableSpaceCommand(final String label,
        final TableSpaceType type, LUWPartitionGroup partitionGroup, final Database db,
        final DataModelElementFactory factory)
    {

        DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand(label);

        /**
         * Create the table space and add it to the partition group; it is given the default
         * buffer pool (or the first one) when the database has buffer pools.
         */
        LUWTableSpace tableSpace = (LUWTableSpace) factory.create(LUWPackage.eINSTANCE
                .getLUWTableSpace());

        // Vendor and version select a shared DB2Version whose numeric version drives the defaults
        // below. Example: a regular table space at version 8 gets recover-dropped-table and costs
        // 12.67 and 0.18; at version 9 it gets recover-dropped-table and costs 7.5 and 0.06; at
        // version 7 it gets only the 12.67 and 0.18 costs.
        String vendor = db.getVendor();
        String version = db.getVersion();
        DB2Version myDBVersion = DB2Version.getSharedInstance(vendor, version);

        // Recover-dropped-table is switched on only for regular and large table spaces, and only
        // above version 7.
        if (myDBVersion.getVersion() > 7)
        {
            if (TableSpaceType.LARGE_LITERAL == type || TableSpaceType.REGULAR_LITERAL == type)
                tableSpace.setRecoverDroppedTableOn(true);
        }
        // Large table spaces start as database managed; the automatic storage check below
        // overrides this when the database has automatic storage.
        if (TableSpaceType.LARGE_LITERAL == type)
            tableSpace.setManagementType(ManagementType.DATABASE_MANAGED_LITERAL);

        // With automatic storage enabled every type becomes automatically managed. For an
        // LUWDatabase a set of the default storage group is composed here, ahead of the add
        // command.
        if (LUWDbUtil.isDBAutomaticStorageEnabled(db))
        {
            tableSpace.setManagementType(ManagementType.AUTOMATIC_STORAGE_LITERAL);
            if (db instanceof LUWDatabase)
            {
                // By default, automatic storage table space should use
                // DEFAULT STOGROUP created at database creation time.
                ((LUWDatabase) db).getStorageGroups();
                EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWTableSpace_StorageGroup();
                compositeCommand
                        .compose(CF.createSetCommand(label, tableSpace, feature, ((LUWDatabase) db)
                                .getDefaultStorageGroup()));
            }
        }
        // Auto-resize is turned on only for automatically managed spaces that are neither system
        // nor user temporary.
        if (tableSpace.getManagementType() == ManagementType.AUTOMATIC_STORAGE_LITERAL && !isTemporaryTableSpace(type))
            tableSpace.setAutoResize(true);

        // System temporary table spaces go to IBMTEMPGROUP when it exists
        if (type == TableSpaceType.SYSTEM_TEMP_LITERAL)
        {
            // This match is exact and case-sensitive, unlike the IBMDEFAULTGROUP search. If no
            // group is named IBMTEMPGROUP the caller's group is kept. The cast requires db to be
            // an LUWDatabase.
            EList groups = ((LUWDatabase) db).getGroups();
            LUWPartitionGroup temp = null;
            for (Iterator iter = groups.iterator(); iter.hasNext();)
            {
                LUWPartitionGroup g = (LUWPartitionGroup) iter.next();
                if ("IBMTEMPGROUP".equals(g.getName()))
                {
                    temp = g;
                    break;
                }
            }
            if (temp != null)
            {
                partitionGroup = temp;
            }
        }
        // For an LUWDatabase that is also a catalog object, the name is made unique across all of
        // the database's table spaces; otherwise only across the target group's table spaces. That
        // group may already be IBMTEMPGROUP from the step above.
        if (db instanceof LUWDatabase && db instanceof ICatalogObject)
        {
        	tableSpace.setName(CF.createUniqueName(((LUWDatabase) db)
        			.getTablespaces(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_TABLESPACE));
        } else {
        tableSpace.setName(CF.createUniqueName(partitionGroup.getTableSpaces(),
                ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_TABLESPACE));
        }
        // Cost defaults depend on the version: below 9, overhead 12.67 and transfer rate 0.18;
        // from 9 on, 7.5 and 0.06.
        if (myDBVersion.getVersion() < 9)
        {
            tableSpace.setOverhead(12.67);
            tableSpace.setTransferRate(0.18);
        }
        else
        {
            tableSpace.setOverhead(7.5);
            tableSpace.setTransferRate(0.06);
        }

        tableSpace.setTablespaceType(type);
        // Automatically managed spaces keep the numbers set above but are flagged to inherit
        // overhead and transfer rate, and their data tag becomes INHERIT.
        if (tableSpace.getManagementType() == ManagementType.AUTOMATIC_STORAGE_LITERAL)
        {
            tableSpace.setInheritOverhead(true);
            tableSpace.setInheritTransferate(true);
            tableSpace.setDataTag(TABLE_SPACE_INHERIT);
        }

        // The group's own database is preferred; if the group returns none, db is cast and used.
        // Buffer pools and the database link are taken from the result.
        LUWDatabase luwDB = null;
        if (db != null)
        {
            luwDB = partitionGroup.getDatabase();
            if (luwDB == null)
                luwDB = (LUWDatabase) db;
        }
        EList bufferPools = null;

        if (luwDB != null)
        {
            bufferPools = luwDB.getBufferpools();
        }

        // The add is composed before the buffer pool, page size and database sets, so those
        // commands act on a table space that is already in its group.
        compositeCommand.compose(new AddCommand(label, partitionGroup, LUWPackage.eINSTANCE
                .getLUWPartitionGroup_TableSpaces(), tableSpace));

        // tmpBuffPool is reset to null after each pool that does not match, so after the loop it
        // is non-null only if a pool named IBMDEFAULTBP, in any case, was found.
        if (bufferPools != null)
        {
            LUWBufferPool tmpBuffPool = null;
            Iterator<LUWBufferPool> it = bufferPools.iterator();
            while (it.hasNext()) // $codepro.audit.disable questionableAssignment
            {
                tmpBuffPool = it.next();
                if ("IBMDEFAULTBP".equalsIgnoreCase(tmpBuffPool.getName()))
                {
                    break;
                }

                tmpBuffPool = null;
            }

            if (tmpBuffPool != null)
            {
                // The table space is linked to IBMDEFAULTBP and takes that pool's page size.
                compositeCommand.compose(new SetCommand(label, tableSpace, LUWPackage.eINSTANCE
                        .getLUWTableSpace_BufferPool(), tmpBuffPool));
                compositeCommand.compose(new SetCommand(label, tableSpace, LUWPackage.eINSTANCE
                        .getLUWTableSpace_PageSize(), tmpBuffPool.getPageSize()));
            }
            else if (bufferPools.size() > 0)
            {
                // Without IBMDEFAULTBP the first pool in list order is used, and its page size is
                // copied; an empty pool list leaves buffer pool and page size unset.
                LUWBufferPool bPool = (LUWBufferPool) bufferPools.get(0);
                compositeCommand.compose(new SetCommand(label, tableSpace, LUWPackage.eINSTANCE
                        .getLUWTableSpace_BufferPool(), bPool));
                compositeCommand.compose(new SetCommand(label, tableSpace, LUWPackage.eINSTANCE
                        .getLUWTableSpace_PageSize(), bPool.getPageSize()));
            }
        }

        if (luwDB != null)
        {
            // The database link is composed last, after the add and the buffer pool settings.
            compositeCommand.compose(new SetCommand(label, tableSpace, LUWPackage.eINSTANCE
                    .getLUWTableSpace_Database(), luwDB));
        }

        return compositeCommand;
    }

    /**
     * Creates a group named uniquely among the database's groups, with a single partition numbered
     * 0 already inside it before the add runs.
     */
    public IDataToolsCommand createAddPartitionGroupCommand(String label, LUWDatabase db)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(db);

        DataModelElementFactory factory = def.getDataModelElementFactory();
        LUWPartitionGroup group = (LUWPartitionGroup) factory.create(LUWPackage.eINSTANCE
                .getLUWPartitionGroup());

        LUWDatabasePartition partition = (LUWDatabasePartition) factory.create(LUWPackage.eINSTANCE
                .getLUWDatabasePartition());
        partition.setNumber(0);

        String groupName = CF.createUniqueName(db.getGroups(),
                ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_PARTITIONGROUP);
        group.setName(groupName);
        group.getPartitions().add(partition);

        return new AddCommand(label, db, LUWPackage.eINSTANCE.getLUWDatabase_Groups(), group);
    }

    /**
     * Adds a partition with the caller's number to the group. The definition is found from the
     * group's database, so the group must already belong to one.
     */
    public IDataToolsCommand createAddPartitionCommand(String label,
        LUWPartitionGroup partitionGroup, int partitionNum)
    {
        Database db = partitionGroup.getDatabase();
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(db);

        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWDatabasePartition partition = (LUWDatabasePartition) factory.create(LUWPackage.eINSTANCE
                .getLUWDatabasePartition());
        partition.setNumber(partitionNum);

        return new AddCommand(label, partitionGroup, LUWPackage.eINSTANCE
                .getLUWPartitionGroup_Partitions(), partition);
    }

    /**
     * New buffer pools get a name unique among the database's pools and a size of 1000; db must be
     * an LUWDatabase.
     */
    public IDataToolsCommand createAddBufferPoolCommmand(String label, Database db)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(db);
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWBufferPool bp = (LUWBufferPool) factory.create(LUWPackage.eINSTANCE.getLUWBufferPool());
        LUWDatabase luwDB = (LUWDatabase) db;
        String name = CF.createUniqueName(luwDB.getBufferpools(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_BUFFERPOOL);
        bp.setName(name);

        bp.setSize(1000);

        return new AddCommand(label, db, LUWPackage.eINSTANCE.getLUWDatabase_Bufferpools(), bp);

    }

    /**
     * New storage groups get overhead 6.725, device read rate 100.0, data tag NONE, and are not
     * the default group; the name is unique among the database's storage groups.
     */
    public IDataToolsCommand createAddStorageGroupCommand(String label, Database db)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(db);
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWStorageGroup sg = (LUWStorageGroup) factory.create(LUWPackage.eINSTANCE
                .getLUWStorageGroup());
        LUWDatabase luwDB = (LUWDatabase) db;
        String name = CF.createUniqueName(luwDB.getStorageGroups(),
                ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_STORAGEGROUP);
        sg.setName(name);
        sg.setOverhead(6.725);
        sg.setDeviceReadRate(100.0);

        sg.setDataTag("NONE");
        sg.setDefault(false);

        return new AddCommand(label, db, LUWPackage.eINSTANCE.getLUWDatabase_StorageGroups(), sg);
    }

    /**
     * If the table has no partition key yet, a new key is created and a command that attaches it
     * to the table is added first; the method is then set on that same key object, so running the
     * composite in order attaches the key before setting its method.
     */
    public IDataToolsCommand createSetPartitionKeyMethodCommand(String label,
        LUWStorageTable table, PartitionMethod method)
    {

        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(((Table) table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        LUWPartitionKey pKey = table.getPartitionKey();
        if (pKey == null)
        {
            pKey = (LUWPartitionKey) factory.create(LUWPackage.eINSTANCE.getLUWPartitionKey());
            EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWStorageTable_PartitionKey();
            cmd.add(CF.createSetCommand(label, table, feature, pKey));
        }
        // pKey is non-null here in both cases: it is either the table's key or the one just
        // created.
        if (pKey != null)
        {
            EStructuralFeature feature = LUWPackage.eINSTANCE
                    .getLUWPartitionKey_PartitionMethod();
            cmd.add(CF.createSetCommand(label, pKey, feature, method));
        }
        return cmd;
    }

    /**
     * Same steps as the LUWStorageTable version, but a new key is attached through the temporary
     * storage table's own partition key feature.
     */
    public IDataToolsCommand createSetPartitionKeyMethodCommand(String label,
        LUWTemporaryStorageTable table, PartitionMethod method)
    {

        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(((Table) table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        LUWPartitionKey pKey = table.getPartitionKey();
        if (pKey == null)
        {
            pKey = (LUWPartitionKey) factory.create(LUWPackage.eINSTANCE.getLUWPartitionKey());
            EStructuralFeature feature = LUWPackage.eINSTANCE
                    .getLUWTemporaryStorageTable_PartitionKey();
            cmd.add(CF.createSetCommand(label, table, feature, pKey));
        }
        if (pKey != null)
        {
            EStructuralFeature feature = LUWPackage.eINSTANCE
                    .getLUWPartitionKey_PartitionMethod();
            cmd.add(CF.createSetCommand(label, pKey, feature, method));
        }
        return cmd;
    }

    /**
     * Adds one column to the table's partition key. A missing key is created and attached by the
     * first command, and the column add that follows targets the same key object.
     */
    public ICommand createAddPartitionKeyColumnCommand(String label, LUWStorageTable table,
        Column col)
    {

        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(((Table) table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        LUWPartitionKey pKey = table.getPartitionKey();
        if (pKey == null)
        {
            pKey = (LUWPartitionKey) factory.create(LUWPackage.eINSTANCE.getLUWPartitionKey());
            EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWStorageTable_PartitionKey();
            cmd.add(CF.createSetCommand(label, table, feature, pKey));
        }
        if (pKey != null)
        {
            EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWPartitionKey_Columns();
            cmd.add(CF.createAddCommand(label, pKey, feature, col));
        }
        return cmd;
    }

    public ICommand createAddPartitionKeyColumnCommand(String label,
        LUWTemporaryStorageTable table, Column col)
    {

        // Same steps for temporary storage tables, using their own partition key feature.
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(((Table) table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        LUWPartitionKey pKey = table.getPartitionKey();
        if (pKey == null)
        {
            pKey = (LUWPartitionKey) factory.create(LUWPackage.eINSTANCE.getLUWPartitionKey());
            EStructuralFeature feature = LUWPackage.eINSTANCE
                    .getLUWTemporaryStorageTable_PartitionKey();
            cmd.add(CF.createSetCommand(label, table, feature, pKey));
        }
        if (pKey != null)
        {
            EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWPartitionKey_Columns();
            cmd.add(CF.createAddCommand(label, pKey, feature, col));
        }
        return cmd;
    }

    /**
     * With no key yet, the columns go straight into the new key's list and only attaching the key
     * is a command; with an existing key, a single add command carries the whole list.
     */
    public ICommand createAddPartitionKeyColumnsCommand(String label, LUWStorageTable table,
        List columns)
    {

        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(((Table) table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        LUWPartitionKey pKey = table.getPartitionKey();
        if (pKey == null)
        {
            pKey = (LUWPartitionKey) factory.create(LUWPackage.eINSTANCE.getLUWPartitionKey());
            EList keyColumns = pKey.getColumns();

            keyColumns.addAll(columns);
            EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWStorageTable_PartitionKey();
            cmd.add(CF.createSetCommand(label, table, feature, pKey));
        }
        else if (pKey != null)
        {
            EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWPartitionKey_Columns();
            cmd.add(CF.createAddCommand(label, pKey, feature, columns));
        }

        return cmd;
    }

    /**
     * Same two cases for temporary storage tables, attaching a new key through their own partition
     * key feature.
     */
    public ICommand createAddPartitionKeyColumnsCommand(String label,
        LUWTemporaryStorageTable table, List columns)
    {

        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(((Table) table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        LUWPartitionKey pKey = table.getPartitionKey();
        if (pKey == null)
        {
            pKey = (LUWPartitionKey) factory.create(LUWPackage.eINSTANCE.getLUWPartitionKey());
            EList keyColumns = pKey.getColumns();

            keyColumns.addAll(columns);
            EStructuralFeature feature = LUWPackage.eINSTANCE
                    .getLUWTemporaryStorageTable_PartitionKey();
            cmd.add(CF.createSetCommand(label, table, feature, pKey));
        }
        else if (pKey != null)
        {
            EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWPartitionKey_Columns();
            cmd.add(CF.createAddCommand(label, pKey, feature, columns));
        }

        return cmd;
    }

    /**
     * Composes into cmds, in order, the removal of the partition from the regular-data and LOB
     * table spaces that point to it, then deletion of the partition itself. A null table space
     * link is skipped. Nothing changes until cmds is executed.
     */
    public void composeRemoveDataPartitionSubCommand(ICommand cmds, LUWStorageTable table,
        LUWDataPartition dPar)
    {
        LUWTableSpace regTableSpace = dPar.getRegularDataTableSpace();
        LUWTableSpace lobTableSpace = dPar.getLOBDataTableSpace();

        if ((regTableSpace != null))
        {
            // The reverse feature is looked up by name on the table space's own class before the
            // reference is removed.
            EStructuralFeature feature = regTableSpace.eClass().getEStructuralFeature(
                    "regularDataPartition");
            cmds.compose(CF.createRemoveCommand("Remove data partition ref", regTableSpace,
                    feature, dPar));
        }

        if ((lobTableSpace != null))
        {
            EStructuralFeature feature = lobTableSpace.eClass().getEStructuralFeature(
                    "LOBDataPartition");
            cmds.compose(CF.createRemoveCommand("Remove data partition ref", lobTableSpace,
                    feature, dPar));
        }

        cmds.compose(new DeleteCommand("Remove data partition", dPar));

        return;
    }

    /**
     * Composes removal steps for every data partition of the table, in list order, through
     * composeRemoveDataPartitionSubCommand. The list is only read here; the removals happen when
     * cmds runs.
     */
    public void composeRemoveAllDataPartitionsSubCommand(ICommand cmds, LUWTable table)
    {
        List dParList = table.getDataPartitions();

        Iterator dParIter = dParList.iterator();
        while (dParIter.hasNext())
        {
            LUWDataPartition dPar = (LUWDataPartition) dParIter.next();
            composeRemoveDataPartitionSubCommand(cmds, table, dPar);
        }
        return;
    }

    /**
     * Finds the data partition expression built on the given column and, if there is one, composes
     * removal of all the table's data partitions followed by removal of that expression. A table
     * with no data partition key, or no expression on that column, gets nothing composed.
     */
    public void composeRemovePartitionExpressionSubCommand(ICommand cmds, LUWTable table,
        LUWColumn column)
    {
        LUWDataPartitionKey dParKey = table.getDataPartitionKey();

        LUWPartitionExpression delExpr = null;

        if (dParKey != null)
        {
            List pExprList = dParKey.getPartitionExpressions();

            Iterator pExprIter = pExprList.iterator();
            while (pExprIter.hasNext())
            {
                LUWPartitionExpression pExpr = (LUWPartitionExpression) pExprIter.next();
                Column pExprCol = pExpr.getColumn();
                // Columns are compared by identity, so only the same model object matches, and the
                // first match ends the search.
                if (pExprCol == column)
                {
                    delExpr = pExpr;
                    break;
                }
            }

            if (delExpr != null)
            {
                // The partition removals are composed ahead of the expression removal, so they run
                // first when cmds is executed.
                composeRemoveAllDataPartitionsSubCommand(cmds, table);
                EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWDataPartitionKey()
                        .getEStructuralFeature("partitionExpressions");

                cmds.compose(CF.createRemoveCommand("Remove data partition expression", dParKey,
                        feature, delExpr));
            }
        }
        return;
    }

    /**
     * Adds one partition expression to the table's data partition key. A missing key is created
     * and a command to attach it is composed first, so the expression add that follows acts on the
     * attached key.
     */
    public ICommand createAddDataPartitionExpressionCommand(String label, LUWStorageTable table,
        LUWPartitionExpression pExpr)
    {

        DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand(label);

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(((Table) table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        LUWDataPartitionKey dParKey = table.getDataPartitionKey();
        if (dParKey == null)
        {
            dParKey = (LUWDataPartitionKey) factory.create(LUWPackage.eINSTANCE
                    .getLUWDataPartitionKey());
            // The key feature is looked up by the name dataPartitionKey on the table's own class.
            EStructuralFeature feature = table.eClass().getEStructuralFeature("dataPartitionKey");
            compositeCommand.compose(CF.createSetCommand("Set DataPartition Key", table, feature,
                    dParKey));
        }

        // partition expressions feature of the data partition key
        EStructuralFeature feature = dParKey.eClass().getEStructuralFeature("partitionExpressions");
        compositeCommand.compose(CF.createAddCommand(label, dParKey, feature, pExpr));

        return compositeCommand;
    }

    /**
     * Adds each expression in list order to the table's data partition key, after attaching a new
     * key when the table had none. An empty list yields just the key attachment, or an empty
     * composite if the key already existed.
     */
    public ICommand createAddDataPartitionExpressionsCommand(String label, LUWStorageTable table,
        List pExpressions)
    {

        DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand(label);

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(((Table) table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        LUWDataPartitionKey dParKey = table.getDataPartitionKey();
        if (dParKey == null)
        {
            dParKey = (LUWDataPartitionKey) factory.create(LUWPackage.eINSTANCE
                    .getLUWDataPartitionKey());
            EStructuralFeature feature = table.eClass().getEStructuralFeature("dataPartitionKey");
            compositeCommand.compose(CF.createSetCommand("Set DataPartition Key", table, feature,
                    dParKey));
        }

        // partition expressions feature of the data partition key
        EStructuralFeature feature = dParKey.eClass().getEStructuralFeature("partitionExpressions");

        Iterator pExprIter = pExpressions.iterator();
        while (pExprIter.hasNext())
        {
            LUWPartitionExpression pExpr = (LUWPartitionExpression) pExprIter.next();
            compositeCommand.compose(CF.createAddCommand(label, dParKey, feature, pExpr));
        }

        return compositeCommand;
    }

    /**
     * Creates an array type whose element type is the definition's INTEGER, named uniquely among
     * the schema's user-defined types by this class's createUniqueName.
     */
    public IDataToolsCommand createAddArrayDataType(String label, Schema schema)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(ModelHelper.getDatabase(schema));
        DataModelElementFactory factory = def.getDataModelElementFactory();

        ArrayDataType arrayType = (ArrayDataType) factory.create(SQLDataTypesPackage.eINSTANCE
                .getArrayDataType());

        ElementType eleType = (ElementType) factory.create(SQLDataTypesPackage.eINSTANCE
                .getElementType());

        PredefinedDataType pDT = def.getPredefinedDataType("INTEGER");

        eleType.setDataType(pDT);
        arrayType.setElementType(eleType);

        String name = createUniqueName(schema.getUserDefinedTypes(), ARRAY_TYPE);
        arrayType.setName(name);

        return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), arrayType);

    }

    /**
     * Creates a row type with one CHAR(5) field. The field name is made unique against the new
     * row's field list, which is still empty, so the field gets the field base text plus 1.
     */
    public IDataToolsCommand createAddRowDataType(String label, Schema schema)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(ModelHelper.getDatabase(schema));
        DataModelElementFactory factory = def.getDataModelElementFactory();

        RowDataType rowType = (RowDataType) factory.create(SQLDataTypesPackage.eINSTANCE
                .getRowDataType());
        String name = createUniqueName(schema.getUserDefinedTypes(), ROW_TYPE);
        rowType.setName(name);
        EList fields = rowType.getFields();
        Field field = (Field) factory.create(SQLDataTypesPackage.eINSTANCE.getField());
        String fieldName = createUniqueName(rowType.getFields(),
                com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_FIELD);
        field.setName(fieldName);
        // The type is looked up under the name Char and its length is set to 5 before it becomes
        // the field's type.
        CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
        dataType.setLength(5);
        field.setDataType(dataType);
        fields.add(field);

        return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), rowType);

    }

    /**
     * Creates a cursor type with no further settings, named uniquely among the schema's
     * user-defined types.
     */
    public IDataToolsCommand createAddCursorDataType(String label, Schema schema)
    {

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(ModelHelper.getDatabase(schema));
        DataModelElementFactory factory = def.getDataModelElementFactory();

        LUWCursorDataType cursorType = (LUWCursorDataType) factory.create(LUWPackage.eINSTANCE
                .getLUWCursorDataType());
        String name = createUniqueName(schema.getUserDefinedTypes(), CURSOR_TYPE);
        cursorType.setName(name);

        return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), cursorType);

    }

    /*
     * Generate a unique name in a collection<ENamedElement>
     */
    public String createUniqueName(Collection existed, final String baseName)
    {

        // An element whose name starts with baseName, ignoring case, and whose remaining text
        // parses as an int from 1 to the current size marks that number as taken; any other
        // element lowers size by one. The result is baseName plus the first number in 1..size that
        // is not taken, or size+1 if all are taken. Example: base Module over Module1, Module2,
        // Other gives size 2 with 1 and 2 taken, so Module3.
        final int baseLength = baseName.length();
        int size = existed.size();
        // flags is sized from the starting count, before size shrinks, so any value passing the
        // range check is a valid index. An empty collection gives an empty array and the result
        // baseName1.
        boolean[] flags = new boolean[size];

        for (Iterator it = existed.iterator(); it.hasNext();)
        {
            ENamedElement object = (ENamedElement) it.next();
            String name = object.getName();
            if (name != null && name.toUpperCase().startsWith(baseName.toUpperCase()))
            {
                // The suffix is cut at the base name's length from the name as stored, so MODULE7
                // counts as 7 for base Module. Integer.parseInt also accepts leading zeros or a
                // sign, so Module007 counts as 7.
                String postfix = name.substring(baseLength);

                try
                {
                    int value = Integer.parseInt(postfix);
                    // A number above the current size cannot fill a slot in 1..size, so that
                    // element is treated like an unrelated name. Example: only Module5 present
                    // gives size 1; 5 is out of range, size drops to 0, and the result is Module1.
                    if ((value > 0) && (value <= size))
                    {
                        flags[value - 1] = true;
                        continue;
                    }
                }
                catch (NumberFormatException e)
                {
                }
            }
            // Elements that take no slot shrink the range the gap search covers.
            --size;
        }

        // seq counts the run of taken numbers starting at 1 and stops at the first free one.
        int seq = 1;
        for (int i = 0; i < size; i++)
        {
            if (flags[i])
            {
                ++seq;
            }
            else
            {
                break;
            }
        }

        return baseName + seq;

    }

    /**
     * True for system and user temporary table space types only; used to keep auto-resize off for
     * temporary spaces.
     */
    private boolean isTemporaryTableSpace(TableSpaceType tspType)
    {
        if(tspType == TableSpaceType.SYSTEM_TEMP_LITERAL ||
                tspType == TableSpaceType.USER_TEMP_LITERAL)
            return true;
        return false;
    }

    public IUndoableOperation createAddDataPartitionExpressionsCommand(String label,
            ISeriesTableImpl owner, ArrayList pExpressions)
    {
        return null;
    }

    /**
     * Same steps as the LUW version for iSeries storage tables, but a missing data partition key
     * is created through ISeriesFactory rather than through the definition's element factory. The
     * table must still be in a schema of a database whose definition is registered.
     */
    public IUndoableOperation createAddDataPartitionExpressionsCommand(String label,
            ISeriesStorageTable table, List pExpressions)
    {
        DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand(label);

        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                .getDefinition(((Table) table).getSchema().getDatabase());
        def.getDataModelElementFactory();
        ISeriesDataPartitionKey dParKey = table.getDataPartitionKey();
        if (dParKey == null)
        {
            dParKey = ISeriesFactory.eINSTANCE.createISeriesDataPartitionKey();
            EStructuralFeature feature = table.eClass().getEStructuralFeature("dataPartitionKey");
            compositeCommand.compose(CF.createSetCommand("Set DataPartition Key", table, feature,
                    dParKey));
        }

        // partition expressions feature of the data partition key
        EStructuralFeature feature = dParKey.eClass().getEStructuralFeature("partitionExpressions");

        Iterator pExprIter = pExpressions.iterator();
        while (pExprIter.hasNext())
        {
            ISeriesPartitionExpression pExpr = (ISeriesPartitionExpression) pExprIter
                    .next();
            compositeCommand.compose(CF.createAddCommand(label, dParKey,
                    feature, pExpr));
        }

        return compositeCommand;
    }

    /**
     * For iSeries partitions only the deletion of the partition itself is composed; no table space
     * references are removed as in the LUW version.
     */
    public void composeRemoveDataPartitionSubCommand(ICommand cmds,
            ISeriesStorageTable table, ISeriesDataPartition dPar)
    {
        cmds.compose(new DeleteCommand("Remove data partition", dPar));

        return;
    }

}
