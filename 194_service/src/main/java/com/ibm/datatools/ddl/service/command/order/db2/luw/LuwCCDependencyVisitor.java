/*
 * Builds the ordering graph for DB2 LUW DDL change commands. Each visit method takes one command
 * and records in the shared DependencyStructure which other commands it must follow
 * (dependentOn...) or precede (requiredBy...). Edges are keyed by command class and either a model
 * object's PKey or the class alone. Most edges pass through addDependency, whose boolean picks the
 * direction, and through helpers that compute keys with the static pkeyProvider. Related objects
 * come from impact analysis on the source database, from view dependency lookups over the source
 * and target models, and from the command list the structure holds; a few methods add direct
 * prerequisite edges between two concrete commands instead.
 */
package com.ibm.datatools.ddl.service.command.order.db2.luw;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLAlterCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLCreateCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLDropCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterBufferpoolCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterColumnRestartIdentityCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterFederatedProcedureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterIndexCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterMaskCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterModuleAddModuleObjectCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterModuleDropBodyCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterModuleDropModuleObjectCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterNicknameAlterColumnsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterNicknameCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterPartitionGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterPermissionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterRoutineCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterSequenceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterServerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterStorageGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableActivateColumnAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableActivateRowAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAddColumnsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAddPartitionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAddPeriodsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAddVersioningCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnCompressionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnDataTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnDefaultValueCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnDropExpressionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnDropGenerationCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnGenerateExpressionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnGenerationTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnHiddenCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnIdentitySpecifierCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnInlineLengthCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnNullabilityCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDeactivateColumnAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDeactivateRowAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDisableDataCaptureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropColumnsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropDistributionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropPeriodsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropRestrictOnDropCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropVersioningCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableEnableDataCaptureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableRenameColumnsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTablespaceAddContainerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTablespaceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTablespaceCommandV10;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTablespaceDropContainerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTablespaceResizeContainerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTriggerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterUserMappingCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterViewCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterWrapperCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateAliasCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateArrayUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateBufferpoolCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateConstraintCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateCursorTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateDistinctUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateFederatedProcedureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateForeignKeyCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateFunctionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateFunctionCommandV10;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateGlobalVariableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateIndexCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateIndexV105Command;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateMQTTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateMQTTableCommandV105;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateMaskCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateModuleCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateNicknameCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreatePartitionGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreatePermissionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateProcedureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateRoleCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateRowUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateSchemaCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateSequenceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateServerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateStorageGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateStructuredUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTableCommandV105;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTablespaceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTablespaceCommandV10;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTriggerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTriggerCommandV10;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateUserMappingCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateViewCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateWrapperCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropAliasCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropBufferpoolCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropConstraintCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropFunctionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropGlobalVariableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropIndexCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropMQTTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropMaskCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropModuleCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropNicknameCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropPackageCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropPartitionGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropPermissionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropProcedureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropRoleCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropSchemaCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropSequenceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropServerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropStorageGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTablespaceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTriggerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropUserMappingCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropViewCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropWrapperCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwGrantCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwGrantRoleAuthorizationCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRenameIndexCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRenameStorageGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRenameTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRenameTablespaceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRevokeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRevokeRoleAuthorizationCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRoutineSuggestionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwTransferSchemaOwnership;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwTruncateTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.convert.LuwConvertRow2ColTableCommand;
import com.ibm.datatools.ddl.service.command.order.DependencyStructure;
import com.ibm.datatools.ddl.service.command.order.ViewDependencies;
import com.ibm.datatools.ddl.service.impactAnalysis.ImpactAnalysis;
import com.ibm.datatools.ddl.service.model.LUWTableChangeTracker;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWArrayDataType;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWCursorDataType;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleCondition;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWModuleType;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.sql.internal.pkey.SQLDatabasePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLIndexPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.schema.impl.DependencyImpl;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * DB2LUW-specific ChangeCommand visitor to create dependencies for DDL-ordering
 * 
 */
public class LuwCCDependencyVisitor implements LuwChangeCommandVisitor
{
    /**
     * Key provider shared by every instance and fetched from the plugin once, when the class
     * loads. Every object key this class computes comes from its identify method, including the
     * keys it computes for null arguments.
     */
    static final PKeyProvider pkeyProvider = DDLServicePlugin.getPKeyProvider();

    /**
     * The dependency structure passed in from the parent ordering object.
     */
    private final DependencyStructure dependencies;

    /**
     * View dependency lookup over the source model. The drop paths use it to find the tables,
     * views, MQTs and aliases that a dropped view, alias or MQT relies on.
     */
    private final ViewDependencies sourceViewDependencies;
    /**
     * Same lookup over the target model, used by the create paths. Both lookups are built once in
     * the constructor and reused for every table, so the implicit schema has to be set on them
     * before each query.
     */
    private final ViewDependencies targetViewDependencies;

    /**
     * Source database passed to every impact analysis query, including queries made for
     * target-side objects such as a renamed or altered table.
     */
    private final Database source;

    /**
     * Created lazily by getImpactAdaptor and stays null until the first impact query.
     */
    private ImpactAnalysis impactAdaptor;

    /**
     * Constructor for the dependency creation visitor
     * 
     * @param dependencies A DependencyStructure instance into which the dependencies will be added.
     */
    public LuwCCDependencyVisitor(DependencyStructure dependencies, Database source, Database target, String schema)
    {
        this.dependencies = dependencies;
        // The target database is kept only inside this lookup, while the source database is also
        // stored in a field for impact analysis. The same schema string and flag are given to both
        // lookups.
        targetViewDependencies = new ViewDependencies(target, schema, true);
        sourceViewDependencies = new ViewDependencies(source, schema, true);
        this.source = source;
    }

    public void visit(LuwAlterBufferpoolCommand c)
    {
        return;
    }

    /**
     * Orders c after the rename of the given table's key. Callers that pass null get whatever key
     * the provider returns for null, rather than the key of one particular table.
     */
    private void addDependencyForRenameTable(LUWSQLChangeCommand c, Table table)
    {
        addDependency(c, LuwRenameTableCommand.class, pkeyProvider.identify(table), true);
    }

    public void visit(LuwAlterColumnRestartIdentityCommand c)
    {
        return;
    }

    public void visit(LuwAlterIndexCommand c)
    {
        return;
    }

    public void visit(LuwAlterPartitionGroupCommand c)
    {
        return;
    }

    public void visit(LuwAlterRoutineCommand c)
    {
        return;
    }

    public void visit(LuwAlterSequenceCommand c)
    {
        return;
    }

    public void visit(LuwAlterTableCommand c)
    {
        // Every column-level alter visit further down ends with this same shared call, so
        // whole-table and column-level alters obey the same table-wide rules.
        alterTableDependencies(c);
    }

    public void visit(LuwAlterTableDisableDataCaptureCommand c)
    {
        // Disabling data capture is placed before the nullability, drop-column and data-type
        // alters of the same table, and enabling it (below) is placed after them. When both
        // commands exist, those alters therefore fall between the disable and the enable.
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableDropColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), false);
    }

    public void visit(LuwAlterTableEnableDataCaptureCommand c)
    {
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableDropColumnsCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), true);
    }

    public void visit(LuwTruncateTableCommand c)
    {
        // Truncate works on the original table, so its primary key and foreign keys in both
        // directions have to be dropped first. It also runs before the whole-table alter of the
        // same key.
        LUWTable originalTable = (LUWTable) c.getOriginalObject();

        addDependencyForDropConstraint(c, originalTable.getPrimaryKey());
        addDependenciesForDropForeignKeys(c, originalTable.getForeignKeys());
        addDependenciesForDropForeignKeys(c, originalTable.getReferencingForeignKeys());

        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
    }

    /**
     * Rules shared by every alter-table command. Ordered after: each original index drop, the
     * original primary key drop, every permission and mask drop, drops of foreign keys in both
     * directions, drops of objects impacted by the original table, and the rename and truncate of
     * the altered table's key. Ordered before: the create of the altered primary key and the
     * recreation of objects impacted by the altered table.
     */
    private void alterTableDependencies(LuwAlterTableCommand c)
    {
        LUWTable originalTable = (LUWTable) c.getOriginalObject();
        LUWTable alteredTable = (LUWTable) c.getChangeObject();
        addDependenciesForDropIndex(c, originalTable);

        addDependencyForDropConstraint(c, originalTable.getPrimaryKey());
        // These two edges are by class only, so every alter-table waits for all permission and
        // mask drops, whatever table those drops concern.
        dependencies.dependentOnCommandType(c, LuwDropPermissionCommand.class);
        dependencies.dependentOnCommandType(c, LuwDropMaskCommand.class);
        // Only the primary key step checks the altered table for null; the rename, truncate and
        // impact calls further down receive it unchanged.
        if (alteredTable != null)
        {
            // The direction is false, so the new primary key is created after the table change
            // rather than before it.
            addDependencyForCreateConstraint(c, alteredTable.getPrimaryKey(), false);
        }

        addDependenciesForDropForeignKeys(c, originalTable.getForeignKeys());
        addDependenciesForDropForeignKeys(c, originalTable.getReferencingForeignKeys());
        // Impacts of the original table are read as drops, so c follows the drops of dependent
        // aliases, MQTs, triggers, functions and views.
        addDependenciesForImpacts(c, originalTable, false);
        addDependencyForRenameTable(c, alteredTable);
        // The truncate visit also places itself before the whole-table alter of the same key, so
        // the two edges agree on truncate-then-alter.
        addDependencyForTruncateData(c, alteredTable);
        // Impacts of the altered table are read as creates, so c precedes the recreation of those
        // dependent objects.
        addDependenciesForImpacts(c, alteredTable, true);

        return;
    }

    private void addDependencyForTruncateData(LUWSQLChangeCommand c, LUWTable table)
    {
        addDependency(c, LuwTruncateTableCommand.class, pkeyProvider.identify(table), true);
    }

    private void addDependencyForDropConstraint(LUWSQLChangeCommand c, TableConstraint constraint)
    {
        addDependency(c, LuwDropConstraintCommand.class, pkeyProvider.identify(constraint), true);
    }

    /**
     * Same as the two-argument form, but the caller picks the direction. The MQT drop path passes
     * false to place c before the constraint drops.
     */
    private void addDependencyForDropConstraint(LUWSQLChangeCommand c, TableConstraint constraint, boolean isDependent)
    {
        addDependency(c, LuwDropConstraintCommand.class, pkeyProvider.identify(constraint), isDependent);
    }

    public void visit(LuwAlterTablespaceCommand c)
    {
        // Container commands on one tablespace end up in the order drop, resize, add, then this
        // whole-tablespace alter. This visit waits on all three container classes, add waits on
        // drop and resize, and resize waits on drop.
        addDependenciesForAlterTableSpace(c);

        addDependency(c, LuwAlterTablespaceDropContainerCommand.class, pkeyProvider.identify(c.getChangeObject()),
                true);
        addDependency(c, LuwAlterTablespaceAddContainerCommand.class, pkeyProvider.identify(c.getChangeObject()),
                true);
        addDependency(c, LuwAlterTablespaceResizeContainerCommand.class, pkeyProvider.identify(c.getChangeObject()),
                true);
    }

    public void visit(LuwAlterTablespaceCommandV10 c)
    {
        // V10 variant with exactly the same edges as the plain tablespace alter; all three
        // container classes are keyed by the changed tablespace.
        addDependenciesForAlterTableSpace(c);

        addDependency(c, LuwAlterTablespaceDropContainerCommand.class, pkeyProvider.identify(c.getChangeObject()),
                true);
        addDependency(c, LuwAlterTablespaceAddContainerCommand.class, pkeyProvider.identify(c.getChangeObject()),
                true);
        addDependency(c, LuwAlterTablespaceResizeContainerCommand.class, pkeyProvider.identify(c.getChangeObject()),
                true);
    }

    /**
     * Shared by tablespace alters and container commands: after every storage group rename, after
     * the create of the bufferpool the new tablespace uses, before the drop of the bufferpool the
     * original used, and after the rename of this tablespace. Reading the change object for one
     * bufferpool and the original for the other lets a tablespace move pools in the order: create
     * the new pool, alter the tablespace, drop the old pool.
     */
    private void addDependenciesForAlterTableSpace(LUWSQLChangeCommand c)
    {
        dependencies.dependentOnCommandType(c, LuwRenameStorageGroupCommand.class);
        dependencies.dependentOnCommandObject(c, LuwCreateBufferpoolCommand.class,
                pkeyProvider.identify(((LUWTableSpace) c.getChangeObject()).getBufferPool()));
        dependencies.requiredByCommandObject(c, LuwDropBufferpoolCommand.class,
                pkeyProvider.identify(((LUWTableSpace) c.getOriginalObject()).getBufferPool()));
        dependencies.dependentOnCommandObject(c, LuwRenameTablespaceCommand.class,
                pkeyProvider.identify(((LUWTableSpace) c.getChangeObject())));
    }

    public void visit(LuwAlterViewCommand c)
    {
        // A view alter follows the create of the view with the same key.
        dependencies.dependentOnCommandObject(c, LuwCreateViewCommand.class, c.pkey());
    }

    public void visit(LuwCommentCommand c)
    {
        // A comment needs its object to exist, so c waits on the create command of that object.
        // The if-chain picks the create class by model type. Where types nest, the earlier test
        // wins: ForeignKey comes before TableConstraint, and LUWView and LUWNickname come before
        // Table. An object matching no branch gets no edge.
        EObject changeObject = c.getChangeObject();
        Class<? extends ChangeCommand> createClass = null;
        PKey changeObjectKey = c.pkey();
        // A column comment is keyed by its parent table, not by the column. Example: a comment on
        // column C of base table T waits on LuwCreateTableCommandV105(T) and
        // LuwCreateTableCommand(T), while a column of a DB2View waits on the view create.
        if (changeObject instanceof Column)
        {
            Table parentTable = ((Column) changeObject).getTable();
            changeObjectKey = pkeyProvider.identify(parentTable);
            if (parentTable instanceof BaseTable)
            {
                addDependency(c, LuwCreateTableCommandV105.class, changeObjectKey, true);
                createClass = LuwCreateTableCommand.class;
            }
            else if (parentTable instanceof DB2View)
            {
                createClass = LuwCreateViewCommand.class;
            }
        }
        else if (changeObject instanceof DB2Alias)
        {
            createClass = LuwCreateAliasCommand.class;
        }
        else if (changeObject instanceof DB2Procedure)
        {
            createClass = LuwCreateProcedureCommand.class;
        }
        else if (changeObject instanceof DB2Schema)
        {
            createClass = LuwCreateSchemaCommand.class;
        }
        else if (changeObject instanceof DB2Trigger)
        {
            // Triggers, functions, indexes and tablespaces also wait on their versioned create
            // class; the unversioned class is added after the chain through createClass.
            addDependency(c, LuwCreateTriggerCommandV10.class, changeObjectKey, true);
            createClass = LuwCreateTriggerCommand.class;
        }
        else if (changeObject instanceof DB2UserDefinedFunction)
        {
            addDependency(c, LuwCreateFunctionCommandV10.class, changeObjectKey, true);
            createClass = LuwCreateFunctionCommand.class;
        }
        else if (changeObject instanceof DistinctUserDefinedType)
        {
            createClass = LuwCreateDistinctUserDefinedTypeCommand.class;
        }
        else if (changeObject instanceof ForeignKey)
        {
            createClass = LuwCreateForeignKeyCommand.class;
        }
        else if (changeObject instanceof LUWArrayDataType)
        {
            createClass = LuwCreateArrayUserDefinedTypeCommand.class;
        }
        else if (changeObject instanceof LUWIndex)
        {
            addDependency(c, LuwCreateIndexV105Command.class, changeObjectKey, true);
            createClass = LuwCreateIndexCommand.class;
        }
        else if (changeObject instanceof LUWPartitionGroup)
        {
            createClass = LuwCreatePartitionGroupCommand.class;
        }
        else if (changeObject instanceof LUWView)
        {
            createClass = LuwCreateViewCommand.class;
        }
        else if (changeObject instanceof LUWTableSpace)
        {
            addDependency(c, LuwCreateTablespaceCommandV10.class, changeObjectKey, true);
            createClass = LuwCreateTablespaceCommand.class;
        }
        else if (changeObject instanceof Role)
        {
            createClass = LuwCreateRoleCommand.class;
        }
        else if (changeObject instanceof Sequence)
        {
            createClass = LuwCreateSequenceCommand.class;
        }
        else if (changeObject instanceof StructuredUserDefinedType)
        {
            createClass = LuwCreateStructuredUserDefinedTypeCommand.class;
        }
        else if (changeObject instanceof TableConstraint)
        {
            createClass = LuwCreateConstraintCommand.class;
        }
        else if (changeObject instanceof LUWWrapper)
        {
            createClass = LuwCreateWrapperCommand.class;
        }
        else if (changeObject instanceof LUWServer)
        {
            createClass = LuwCreateServerCommand.class;
        }
        else if (changeObject instanceof LUWNickname)
        {
            createClass = LuwCreateNicknameCommand.class;
        }
        else if (changeObject instanceof Table)
        {
            // Generic tables reach this branch only after the more specific table kinds above did
            // not match, and only the unversioned create-table class is used for them.
            addDependency(c, LuwCreateTableCommand.class, changeObjectKey, true);
            createClass = LuwCreateTableCommand.class;
        }
        else if (changeObject instanceof LUWModule)
        {
            createClass = LuwCreateModuleCommand.class;
        }
        else if (changeObject instanceof DB2Mask)
        {
            createClass = LuwCreateMaskCommand.class;
        }
        else if (changeObject instanceof DB2Permission)
        {
            createClass = LuwCreatePermissionCommand.class;
        }
        // createClass stays null for unmatched objects and for columns of tables that are neither
        // base tables nor DB2 views. In those cases nothing more is added, apart from any
        // versioned edge a branch already recorded.
        if (createClass != null)
        {
            addDependency(c, createClass, changeObjectKey, true);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor#visit(com.ibm.datatools.ddl.service
     * .command.db2.luw.LuwCreateAliasCommand)
     */
    public void visit(LuwCreateAliasCommand c)
    {
        // Follows any drop of an alias with the same key, so a replacement alias is created only
        // after the old one is gone.
        dependencies.dependentOnCommandObject(c, LuwDropAliasCommand.class, c.pkey());

        // The cast requires the change object to be a Table. The alias follows its schema create
        // and the creates of the tables, views, MQTs and aliases it refers to in the target model.
        Table table = (Table) c.getChangeObject();
        addDependencyForCreateSchema(c, table.getSchema());
        addDependenciesForCreateDependentTables(c, table);

    }

    public void visit(LuwCreateArrayUserDefinedTypeCommand c)
    {
        UserDefinedType type = (UserDefinedType) c.getChangeObject();
        addDependenciesForCreateType(c, type);
    }

    /**
     * Shared by every create-type visit. The type follows its schema create and the drop of the
     * same type, and precedes table creates; the table argument is null, so that key is the
     * provider's key for null. Structured types also follow the create of their supertype and of
     * their distinct or structured attribute types.
     */
    private void addDependenciesForCreateType(LUWSQLChangeCommand c, UserDefinedType type)
    {
        addDependencyForCreateSchema(c, type.getSchema());
        addDependencyForCreateTable(c, null, false);
        addDependencyForDropType(c, type, true);
        if (type instanceof StructuredUserDefinedType)
        {
            addDependencyForSuperType(c, (StructuredUserDefinedType) type, true);
            addDependenciesForAttributeTypes(c, (StructuredUserDefinedType) type,
                    LuwCreateStructuredUserDefinedTypeCommand.class, true);
        }
    }

    private void addDependencyForDropType(LUWSQLChangeCommand c, UserDefinedType type, boolean isDependent)
    {
        addDependency(c, LuwDropUserDefinedTypeCommand.class, pkeyProvider.identify(type), isDependent);
    }

    /**
     * Covers both create-table classes with one key and one direction, so callers don't have to
     * know which class will create the table.
     */
    private void addDependencyForCreateTable(LUWSQLChangeCommand c, Table table, boolean isDependent)
    {
        addDependency(c, LuwCreateTableCommand.class, pkeyProvider.identify(table), isDependent);
        addDependency(c, LuwCreateTableCommandV105.class, pkeyProvider.identify(table), isDependent);
    }

    /**
     * One method serves both directions. With isDependentOn true, c follows the create of the
     * supertype. With false, c precedes the drop of the supertype, so a subtype is dropped before
     * its parent. A type with no supertype adds nothing.
     */
    private void addDependencyForSuperType(LUWSQLChangeCommand c, StructuredUserDefinedType type, boolean isDependentOn)
    {
        StructuredUserDefinedType superType = type.getSuper();
        if (superType != null)
        {
            Class<? extends ChangeCommand> commandClass;
            if (isDependentOn)
            {
                commandClass = LuwCreateStructuredUserDefinedTypeCommand.class;
            }
            else
            {
                commandClass = LuwDropUserDefinedTypeCommand.class;
            }
            addDependency(c, commandClass, pkeyProvider.identify(superType), isDependentOn);
        }
    }

    /**
     * Adds one edge per attribute whose referenced type is distinct or structured, skipping
     * attributes typed as one of this type's direct subtypes. The caller's class and direction are
     * passed through unchanged.
     */
    private void addDependenciesForAttributeTypes(LUWSQLChangeCommand c, StructuredUserDefinedType type,
            Class<? extends ChangeCommand> commandClass, boolean isDependentOn)
    {
        for (Object attributeObj : type.getAttributes())
        {
            UserDefinedType attributeType = ((AttributeDefinition) attributeObj).getReferencedType();
            if (!isCircular(type, attributeType))
            {
                addDependencyForReferencedType(c, attributeType, commandClass, isDependentOn);
            }
        }
    }

    /**
     * Returns true only when the attribute's type is one of the direct subtypes of type, compared
     * by reference. A subtype's create already waits on its supertype, so an attribute edge the
     * other way would close a cycle. Example: PERSON with subtype EMPLOYEE and an attribute of
     * type EMPLOYEE skips that attribute. Subtypes of subtypes are not examined.
     */
    private static boolean isCircular(StructuredUserDefinedType type, UserDefinedType attributeType)
    {
        if (attributeType instanceof StructuredUserDefinedType)
        {
            for (Object subTypeObj : type.getSub())
            {
                if (attributeType == subTypeObj)
                {
                    return true;
                }
            }
        }
        return false;
    }

    public void visit(LuwCreateBufferpoolCommand c)
    {
        // A bufferpool create follows a drop of the bufferpool with the same key.
        dependencies.dependentOnCommandObject(c, LuwDropBufferpoolCommand.class, c.pkey());
    }

    public void visit(LuwCreateConstraintCommand c)
    {
        // Constraint creates follow every constraint drop, by class alone. The constraint's owner
        // decides the remaining edges.
        dependencies.dependentOnCommandType(c, LuwDropConstraintCommand.class);

        TableConstraint changeConstraint = (TableConstraint) c.getChangeObject();
        Table baseTable = null;
        // A constraint held directly by an MQT follows both MQT create classes for that MQT. Any
        // other constraint follows the nickname create, both table creates and the rename of its
        // base table, and precedes every V105 MQT create.
        if (changeConstraint.eContainer() instanceof LUWMaterializedQueryTable)
        {
            baseTable = (Table) changeConstraint.eContainer();
            addDependency(c, LuwCreateMQTTableCommand.class, pkeyProvider.identify(baseTable), true);
            addDependency(c, LuwCreateMQTTableCommandV105.class, pkeyProvider.identify(baseTable), true);

        }
        else
        {
            baseTable = changeConstraint.getBaseTable();
            PKey tableKey = pkeyProvider.identify(baseTable);
            // reliances on nickname creation
            dependencies.dependentOnCommandObject(c, LuwCreateNicknameCommand.class, tableKey);

            addDependencyForCreateTable(c, baseTable, true);
            addDependencyForRenameTable(c, baseTable);
            dependencies.requiredByCommandType(c, LuwCreateMQTTableCommandV105.class);
        }

        // Unique constraints also follow index drops and any pending alter that adds one of their
        // columns or makes it NOT NULL. A primary key, checked inside this branch, also follows
        // index creates. Both index edges use the provider's key for null.
        if (changeConstraint instanceof UniqueConstraint)
        {
            addDependencyForDropIndex(c, null, true);
            addDependenciesForTableColumns(c, (UniqueConstraint) changeConstraint);
            if (changeConstraint instanceof PrimaryKey)
            {
                addDependencyForCreateIndex(c, null, true);
            }
        }
    }

    /**
     * For each member column, finds the pending alters on that column's table that add the column
     * or set it NOT NULL, and makes each of them a direct prerequisite of the constraint create.
     * This way the key columns exist and carry their final nullability before the constraint is
     * built.
     */
    private void addDependenciesForTableColumns(LuwCreateConstraintCommand c, UniqueConstraint changeConstraint)
    {
        List<ChangeCommand> commandList;
        for (Object memberObj : changeConstraint.getMembers())
        {
            commandList = getAffectedAlterTableCommandList((Column) memberObj);
            for (ChangeCommand command : commandList)
            {
                addDirectPrerequisite(command, c);
            }
        }
    }

    /**
     * Scans every command in the structure and keeps the LuwAlterTableCommand instances whose
     * change object has the same key as the column's table and whose change adds the column or
     * makes it NOT NULL. The column-level alter commands are passed to alterTableDependencies, so
     * they are subclasses and pass this instanceof test as well.
     */
    private List<ChangeCommand> getAffectedAlterTableCommandList(Column member)
    {
        List<ChangeCommand> affectedCommands = new ArrayList<ChangeCommand>();

        PKey alteredTableKey = pkeyProvider.identify(member.getTable());
        for (ChangeCommand command : dependencies.getCommands())
        {
            if (command instanceof LuwAlterTableCommand)
            {
                LuwAlterTableCommand tableCommand = (LuwAlterTableCommand) command;
                // Keys are compared with equals, so an alter on a renamed table matches only when
                // both sides yield equal keys.
                if (alteredTableKey.equals(pkeyProvider.identify(tableCommand.getChangeObject())))
                {
                    if (isAffectedColumnChange(member, tableCommand.getChange()))
                    {
                        affectedCommands.add(command);
                    }
                }
            }
        }
        return affectedCommands;
    }

    private static boolean isAffectedColumnChange(Column member, Change change)
    {
        // True when the column's child change either creates the column or sets it to NOT NULL;
        // any other change to the column does not count.
        if (!(isAddColumnChange(member, change) || isSetNotNull(member, change)))
        {
            return false;
        }
        return true;
    }

    private static boolean isAddColumnChange(Column member, Change change)
    {
        // A column child change that needs a create statement stands for a column being added.
        if (change.getChildChange(member) instanceof LUWColumnChange
                && change.getChildChange(member).needsCreateStatement())
        {
            return true;
        }
        return false;
    }

    private static boolean isSetNotNull(Column member, Change change)
    {
        // Both conditions are needed: the nullability must have changed and the member must now be
        // non-nullable. A change to nullable returns false.
        Change childChange = change.getChildChange(member);
        if ((childChange instanceof LUWColumnChange) && ((LUWColumnChange) childChange).isNullabilityChanged())
        {
            if (!member.isNullable())
            {
                return true;
            }
        }
        return false;
    }

    private void addDependencyForDropIndex(LUWSQLChangeCommand c, Index index, boolean isDependent)
    {
        addDependency(c, LuwDropIndexCommand.class, pkeyProvider.identify(index), isDependent);
    }

    private void addDependencyForCreateIndex(LUWSQLChangeCommand c, Index index, boolean isDependent)
    {
        // Index creates come in two classes, and both get the same key and direction.
        addDependency(c, LuwCreateIndexCommand.class, pkeyProvider.identify(index), isDependent);
        addDependency(c, LuwCreateIndexV105Command.class, pkeyProvider.identify(index), isDependent);
    }

    public void visit(LuwCreateDistinctUserDefinedTypeCommand c)
    {
        UserDefinedType type = (UserDefinedType) c.getChangeObject();
        addDependenciesForCreateType(c, type);
    }

    public void visit(LuwCreateForeignKeyCommand c)
    {
        // A foreign key needs both of its ends in final form. It follows nickname alters and
        // creates, add-column alters and the whole-table alter of the base table, add-column
        // alters and nickname creates of the referenced table, and creates of both tables. It also
        // follows the referenced unique key and every unique constraint of the referenced table,
        // any drop of this key, the rename of the referenced table, and data-type alters on both
        // tables.
        ForeignKey foreignKey = (ForeignKey) c.getChangeObject();
        Table referencedTable = foreignKey.getReferencedTable();
        PKey referencedTableKey = pkeyProvider.identify(referencedTable);
        Table baseTable = foreignKey.getBaseTable();
        PKey baseTableKey = pkeyProvider.identify(baseTable);
        dependencies.dependentOnCommandObject(c, LuwAlterNicknameCommand.class, baseTableKey);
        dependencies.dependentOnCommandObject(c, LuwAlterTableAddColumnsCommand.class, baseTableKey);
        dependencies.dependentOnCommandObject(c, LuwAlterTableAddColumnsCommand.class, referencedTableKey);
        dependencies.dependentOnCommandObject(c, LuwAlterTableCommand.class, baseTableKey);
        dependencies.dependentOnCommandObject(c, LuwCreateNicknameCommand.class, baseTableKey);
        dependencies.dependentOnCommandObject(c, LuwCreateNicknameCommand.class, referencedTableKey);
        addDependencyForCreateConstraint(c, foreignKey.getUniqueConstraint(), true);
        addDependencyForCreateTable(c, baseTable, true);
        addDependencyForCreateTable(c, referencedTable, true);
        // The cast assumes the referenced table is a BaseTable; any other table kind throws
        // ClassCastException here.
        addDependenciesForCreateConstraints(c, ((BaseTable) referencedTable).getUniqueConstraints(), true);
        addDependencyForDropConstraint(c, foreignKey);
        addDependencyForRenameTable(c, referencedTable);
        addDependenciesForAlterColumnDataType(c, baseTable, referencedTable, true);
    }

    private void addDependencyForCreateConstraint(LUWSQLChangeCommand c, TableConstraint constraint, boolean isDependent)
    {
        addDependency(c, LuwCreateConstraintCommand.class, pkeyProvider.identify(constraint), isDependent);
    }

    public void visit(LuwCreateFunctionCommand c)
    {
        DB2UserDefinedFunction udf = (DB2UserDefinedFunction) c.getChangeObject();
        addDependenciesForFunctions(c, udf, true);
    }

    /**
     * Used for functions and module functions in both directions. In create mode it applies the
     * routine rules, places c before every generate-expression alter and trigger create, orders c
     * before the recreation of objects impacted by the function, and makes c follow the creates of
     * its parameter and return types. In drop mode it places c before the schema drop, after the
     * drops of impacted objects, and before the creates of those types.
     */
    private void addDependenciesForFunctions(LUWSQLChangeCommand c, DB2UserDefinedFunction udf, boolean isDependentOn)
    {
        if (isDependentOn)
        {
            addDependenciesForCreateRoutine(c, udf);
            addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, null, false);
            addDependency(c, LuwCreateTriggerCommand.class, null, false);
        }
        else
        {
            addDependencyForDropSchema(c, udf.getSchema());
        }
        addDependenciesForImpacts(c, udf, isDependentOn);

        List<Parameter> parameters = udf.getParameters();
        addDependenciesForCreateParameterTypes(c, parameters, isDependentOn);
        // Only a scalar return type is examined. Its referenced type is ordered against the
        // structured-type create class whether it is distinct or structured, and other return
        // types add nothing.
        if (udf.getReturnScalar() != null)
        {
            UserDefinedType referencedType = udf.getReturnScalar().getReferencedType();
            addDependencyForReferencedType(c, referencedType, LuwCreateStructuredUserDefinedTypeCommand.class,
                    isDependentOn);
        }
    }

    /**
     * Create rules shared by procedures and functions. The routine follows its schema create and,
     * with null keys, table, nickname, view and alias creates, add-column and rename-column
     * alters, and table renames. It then follows the create of every other routine this one
     * depends on.
     */
    private void addDependenciesForCreateRoutine(LUWSQLChangeCommand c, DB2Routine routine)
    {
        addDependencyForCreateSchema(c, routine.getSchema());

        addDependencyForCreateTable(c, null, true);
        addDependencyForCreateNickname(c, null, true);
        addDependencyForRenameTable(c, null);
        addDependency(c, LuwCreateViewCommand.class, null, true);
        addDependency(c, LuwCreateAliasCommand.class, null, true);
        addDependency(c, LuwAlterTableAddColumnsCommand.class, null, true);
        addDependency(c, LuwAlterTableRenameColumnsCommand.class, null, true);

        // A routine with no recorded dependencies gets only the class-wide edges above.
        if (routine.getDependencies().size() <= 0)
            return;

        // This local list shadows the DependencyStructure field of the same name within the loop.
        // addDependency still writes to the field because it is a separate method.
        EList<DependencyImpl> dependencies = routine.getDependencies();
        for (DependencyImpl dependent : dependencies)
        {
            if (dependent.getTargetEnd() instanceof DB2Routine)
            {
                DB2Routine dependentRout = (DB2Routine) dependent.getTargetEnd();
                // The routine's own entry is skipped so that it never waits on its own create.
                if (!dependentRout.equals(routine))
                {
                    // Only procedures and functions produce an edge; other routine kinds in the
                    // dependency list are ignored.
                    if (dependentRout instanceof Procedure)
                        addDependency(c, LuwCreateProcedureCommand.class, pkeyProvider.identify(dependentRout), true);
                    else if (dependentRout instanceof Function)
                        addDependency(c, LuwCreateFunctionCommand.class, pkeyProvider.identify(dependentRout), true);
                }
            }
        }

    }

    /**
     * Drop counterpart of the routine rules: c precedes the drop of each other routine and of each
     * table this routine depends on, so the dependent routine goes away first. Unlike the create
     * side, table targets are handled here too.
     */
    private void addDepdenciesForDropRoutine(LUWSQLChangeCommand c, Routine routine)
    {

        if (routine.getDependencies().size() <= 0)
            return;

        EList<DependencyImpl> dependencies = routine.getDependencies();
        for (DependencyImpl dependent : dependencies)
        {
            if (dependent.getTargetEnd() instanceof DB2Routine)
            {
                DB2Routine dependentRout = (DB2Routine) dependent.getTargetEnd();
                if (!dependentRout.equals(routine))
                {
                    if (dependentRout instanceof Procedure)
                        addDependency(c, LuwDropProcedureCommand.class, pkeyProvider.identify(dependentRout), false);
                    else if (dependentRout instanceof Function)
                        addDependency(c, LuwDropFunctionCommand.class, pkeyProvider.identify(dependentRout), false);
                }
            }
            else if (dependent.getTargetEnd() instanceof Table)
            {
                addDependency(c, LuwDropTableCommand.class, pkeyProvider.identify(dependent.getTargetEnd()), false);
            }
        }

    }

    private void addDependencyForCreateSchema(LUWSQLChangeCommand c, Schema schema)
    {
        addDependency(c, LuwCreateSchemaCommand.class, pkeyProvider.identify(schema), true);
    }

    /**
     * A parameter whose declared data type is a distinct type is ordered against the distinct-type
     * create. Otherwise, one whose referenced type is structured is ordered against the
     * structured-type create. The key comes from the referenced type in both cases, and parameters
     * with built-in types add nothing. With isDependentOn false, c runs before those creates.
     */
    private void addDependenciesForCreateParameterTypes(LUWSQLChangeCommand c, List<Parameter> parameters,
            boolean isDependentOn)
    {
        for (Parameter parameter : parameters)
        {
            DataType paramType = parameter.getDataType();
            UserDefinedType referencedType = parameter.getReferencedType();
            if (paramType instanceof DistinctUserDefinedType)
            {
                addDependencyForReferencedType(c, referencedType, LuwCreateDistinctUserDefinedTypeCommand.class,
                        isDependentOn);
            }
            else if (referencedType instanceof StructuredUserDefinedType)
            {
                addDependencyForReferencedType(c, referencedType, LuwCreateStructuredUserDefinedTypeCommand.class,
                        isDependentOn);
            }
        }
    }

    private void addDependencyForReferencedType(LUWSQLChangeCommand c, UserDefinedType referencedType,
            Class<? extends ChangeCommand> commandClass, boolean isDependentOn)
    {
        // Guards the kind: only distinct or structured referenced types get an edge, and null or
        // any other type falls through with no edge.
        if (referencedType instanceof DistinctUserDefinedType || referencedType instanceof StructuredUserDefinedType)
        {
            addDependency(c, commandClass, pkeyProvider.identify(referencedType), isDependentOn);
        }
    }

    public void visit(LuwCreateIndexCommand c)
    {
        // An index create follows, by class alone, every index drop, schema create, table create
        // of both classes, table rename, add- and drop-column alter and constraint drop. It also
        // follows the MQT creates of its own table's key. An index on a nickname also follows
        // every nickname create.
        Index index = (Index) c.getChangeObject();
        dependencies.dependentOnCommandType(c, LuwDropIndexCommand.class);
        dependencies.dependentOnCommandType(c, LuwCreateSchemaCommand.class);
        dependencies.dependentOnCommandType(c, LuwCreateTableCommand.class);
        dependencies.dependentOnCommandType(c, LuwCreateTableCommandV105.class);
        dependencies.dependentOnCommandObject(c, LuwCreateMQTTableCommand.class,
                pkeyProvider.identify(index.getTable()));
        dependencies.dependentOnCommandObject(c, LuwCreateMQTTableCommandV105.class,
                pkeyProvider.identify(index.getTable()));
        dependencies.dependentOnCommandType(c, LuwRenameTableCommand.class);
        dependencies.dependentOnCommandType(c, LuwAlterTableAddColumnsCommand.class);
        dependencies.dependentOnCommandType(c, LuwAlterTableDropColumnsCommand.class);
        dependencies.dependentOnCommandType(c, LuwDropConstraintCommand.class);

        if (index.getTable() instanceof LUWNickname)
            dependencies.dependentOnCommandType(c, LuwCreateNicknameCommand.class);
    }

    public void visit(LuwCreateMQTTableCommand c)
    {
        // An MQT create follows any drop of an MQT with the same key, the rename of its key and
        // its schema create. It also follows the objects its definition needs in the target model,
        // and precedes the recreation of objects impacted by it.
        LUWMaterializedQueryTable t = (LUWMaterializedQueryTable) c.getChangeObject();
        dependencies.dependentOnCommandObject(c, LuwDropMQTTableCommand.class, c.pkey());
        addDependencyForRenameTable(c, t);
        addDependencyForCreateSchema(c, t.getSchema());
        addDependenciesForCreateDependentTables(c, t);
    }

    public void visit(LuwCreatePartitionGroupCommand c)
    {
        addDependenciesForCreatePartitionGroup(c);
    }

    /**
     * The partition group follows any drop of the same group and precedes the create of each
     * bufferpool it lists. requiredBy is used here, so those bufferpool creates are the ones that
     * wait.
     */
    private void addDependenciesForCreatePartitionGroup(LuwCreatePartitionGroupCommand c)
    {
        dependencies.dependentOnCommandObject(c, LuwDropPartitionGroupCommand.class, c.pkey());
        for (Object bufferPoolObj : ((LUWPartitionGroup) c.getChangeObject()).getBufferPool())
        {
            dependencies.requiredByCommandObject(c, LuwCreateBufferpoolCommand.class,
                    pkeyProvider.identify((EObject) bufferPoolObj));
        }
    }

    public void visit(LuwCreateProcedureCommand c)
    {
        // A procedure create follows any procedure drop with the same key, the shared routine
        // rules, and the creates of its distinct or structured parameter types.
        DB2Procedure proc = (DB2Procedure) c.getChangeObject();
        addDependency(c, LuwDropProcedureCommand.class, c.pkey(), true);
        addDependenciesForCreateRoutine(c, proc);
        List<Parameter> parameters = proc.getParameters();
        addDependenciesForCreateParameterTypes(c, parameters, true);
    }

    /**
     * Two overloads let callers pass either a nickname object or a key they already have; both end
     * in one create-nickname edge.
     */
    private void addDependencyForCreateNickname(LUWSQLChangeCommand c, LUWNickname nickname, boolean isDependent)
    {
        addDependencyForCreateNickname(c, isDependent, pkeyProvider.identify(nickname));
    }

    private void addDependencyForCreateNickname(LUWSQLChangeCommand c, boolean isDependent, PKey nicknameKey)
    {
        addDependency(c, LuwCreateNicknameCommand.class, nicknameKey, isDependent);
    }

    public void visit(LuwCreateRoleCommand c)
    {
        return;
    }

    public void visit(LuwCreateSchemaCommand c)
    {
        return;
    }

    public void visit(LuwCreateSequenceCommand c)
    {
        // A sequence create follows a drop of the same key and the create of its schema.
        dependencies.dependentOnCommandObject(c, LuwDropSequenceCommand.class, c.pkey());
        Sequence sequence = (Sequence) c.getChangeObject();
        addDependencyForCreateSchema(c, sequence.getSchema());
    }

    public void visit(LuwCreateTableCommand c)
    {
        // A table create follows the drop and the rename of the same key and its schema create,
        // and precedes the recreation of objects impacted by it. Storage tables also wait on the
        // creates of every tablespace they use.
        Table t = (Table) c.getChangeObject();

        addDependencyForDropTable(c, t, true);
        addDependencyForRenameTable(c, t);
        addDependenciesForImpacts(c, t, true);
        addDependencyForCreateSchema(c, t.getSchema());

        if (t instanceof LUWStorageTable)
        {
            addDependenciesForStorageTable(c, (LUWStorageTable) t);
        }
    }

    private void addDependencyForDropTable(LUWSQLChangeCommand c, Table table, boolean isDependent)
    {
        addDependency(c, LuwDropTableCommand.class, pkeyProvider.identify(table), isDependent);
    }

    /**
     * Single entry point for keyed edges. With isDependent true it calls dependentOnCommandObject,
     * ordering c after commands of commandClass on objectKey; with false it calls
     * requiredByCommandObject, ordering c before them. Keys are passed through unchanged,
     * including null, which many callers use instead of one object's key.
     */
    private void addDependency(LUWSQLChangeCommand c, Class<? extends ChangeCommand> commandClass, PKey objectKey,
            boolean isDependent)
    {
        if (isDependent)
        {
            dependencies.dependentOnCommandObject(c, commandClass, objectKey);
        }
        else
        {
            dependencies.requiredByCommandObject(c, commandClass, objectKey);
        }
    }

    /**
     * use the impact adaptor to find the impacted objects and order them as if they were dropTable/CreateTable
     * commands.
     * 
     * @param c
     *            command dependent on or required by impacted objects
     * @param impactor
     *            object whose drop/create table is being evaluated
     * @param isCreate
     *            category to help determine if impacted object is dependent on target object or required by target
     *            object
     */
    private void addDependenciesForImpacts(LUWSQLChangeCommand c, EObject impactor, boolean isCreate)
    {
        // Impacted objects always come from the source database, even when impactor is a
        // target-side object. With isCreate true the edge is requiredBy, so c precedes the
        // recreation of each impacted alias, MQT, trigger, function or view. With false it is
        // dependentOn, so c follows their drops.
        for (EObject sqlObject : getImpactAdaptor().getImpactedObjects(impactor, source))
        {
            if (needsImpactedDependency(sqlObject))
            {
                Class<? extends ChangeCommand> commandClass = getImpactedClass(sqlObject, isCreate);
                addDependency(c, commandClass, pkeyProvider.identify(sqlObject), !isCreate);
                // MQT creates come in two classes, so the V105 class gets the same key and
                // direction.
                if (commandClass.equals(LuwCreateMQTTableCommand.class))
                    addDependency(c, LuwCreateMQTTableCommandV105.class, pkeyProvider.identify(sqlObject), !isCreate);
            }
        }
    }

    private static Class<? extends ChangeCommand> getImpactedClass(EObject sqlObject, boolean isCreate)
    {
        // Maps the five handled model kinds to their create or drop class and returns null for
        // anything else. needsImpactedDependency tests the same five kinds, so the caller never
        // gets null. The tests run in order, so an object matching several kinds takes the first
        // class that matches.
        Class<? extends ChangeCommand> impactedClass = null;
        if (sqlObject instanceof DB2Alias)
        {
            impactedClass = isCreate ? LuwCreateAliasCommand.class : LuwDropAliasCommand.class;
        }
        else if (sqlObject instanceof DB2MaterializedQueryTable)
        {
            impactedClass = isCreate ? LuwCreateMQTTableCommand.class : LuwDropMQTTableCommand.class;
        }
        else if (sqlObject instanceof DB2Trigger)
        {
            impactedClass = isCreate ? LuwCreateTriggerCommand.class : LuwDropTriggerCommand.class;
        }
        else if (sqlObject instanceof DB2UserDefinedFunction)
        {
            impactedClass = isCreate ? LuwCreateFunctionCommand.class : LuwDropFunctionCommand.class;
        }
        else if (sqlObject instanceof DB2View)
        {
            impactedClass = isCreate ? LuwCreateViewCommand.class : LuwDropViewCommand.class;
        }
        return impactedClass;
    }

    private static boolean needsImpactedDependency(EObject sqlObject)
    {
        if (sqlObject instanceof DB2Alias || sqlObject instanceof DB2MaterializedQueryTable
                || sqlObject instanceof DB2Trigger || sqlObject instanceof DB2UserDefinedFunction
                || sqlObject instanceof DB2View)
        {
            return true;
        }
        return false;
    }

    private void addDependenciesForStorageTable(LUWSQLChangeCommand c, LUWStorageTable storageTable)
    {
        // Each tablespace the storage table uses has to exist first, under either tablespace
        // create class.
        List<PKey> tableSpaceKeys = getTableSpaceKeys(storageTable);

        for (PKey tableSpaceKey : tableSpaceKeys)
        {
            addDependency(c, LuwCreateTablespaceCommand.class, tableSpaceKey, true);
            addDependency(c, LuwCreateTablespaceCommandV10.class, tableSpaceKey, true);
        }
    }

    private static List<PKey> getTableSpaceKeys(LUWStorageTable storageTable)
    {
        // Collects the regular, index and LOB tablespace keys, then the regular tablespace key of
        // each data partition, skipping null keys but keeping duplicates. Example: regular and
        // index data in TS1, no LOB tablespace, and partitions in TS2 and TS3 give [TS1, TS1, TS2,
        // TS3].
        PKeyProvider provider = pkeyProvider;
        List<PKey> tableSpaceKeys = new ArrayList<PKey>();
        PKey regTS = provider.identify(storageTable.getRegularDataTableSpace());
        if (regTS != null)
            tableSpaceKeys.add(regTS);

        PKey indexTS = provider.identify(storageTable.getIndexDataTableSpace());
        if (indexTS != null)
            tableSpaceKeys.add(indexTS);

        PKey lobTS = provider.identify(storageTable.getLOBDataTableSpace());
        if (lobTS != null)
            tableSpaceKeys.add(lobTS);

        for (Object partitionObject : storageTable.getDataPartitions())
        {
            LUWDataPartition partition = (LUWDataPartition) partitionObject;
            PKey dataPartitionTbsPKey = provider.identify(partition.getRegularDataTableSpace());
            if (dataPartitionTbsPKey != null)
                tableSpaceKeys.add(dataPartitionTbsPKey);
        }
        return tableSpaceKeys;
    }

    /**
     * Create-side view dependency walk. First it orders c before the recreation of impacted
     * objects. Then, if the table has a schema, it asks the target model for the objects this
     * table requires and orders c after their creates. Views, MQTs and aliases get their own
     * create class; plain tables get their create, rename, primary key and unique constraints, and
     * row-to-column conversion.
     */
    private void addDependenciesForCreateDependentTables(LUWSQLChangeCommand c, Table table)
    {
        addDependenciesForImpacts(c, table, true);

        // Without a schema the implicit schema can't be set, so a trace naming the table is
        // written and the lookup is skipped. The impact edges already added are kept.
        if (table.getSchema() == null)
        {
            DDLServicePlugin.getPlugin().trace(LuwCCDependencyVisitor.class.getName(), 991,
                    "Can't get Schema for table " + table.getName());
            return;
        }

        // The lookup object is shared and keeps its implicit schema between calls, so the schema
        // is set from this table before every query.
        targetViewDependencies.setImplicitSchema(table.getSchema().getName());

        PKey tablePKey = pkeyProvider.identify(table);
        for (Object o : targetViewDependencies.getDependencies(table).getRequiredObjects())
        {
            ViewDependencies.Dependency dep = (ViewDependencies.Dependency) o;
            Table t = dep.getTable();

            PKey tPKey = pkeyProvider.identify(t);
            // Skips the table itself and any object the provider can't key. tablePKey must be
            // non-null here, because equals is called on it.
            if (tablePKey.equals(tPKey) || tPKey == null)
            {
                continue;
            }

            if (t instanceof ViewTable)
                addDependency(c, LuwCreateViewCommand.class, tPKey, true);
            else if (t instanceof DB2MaterializedQueryTable)
            {
                addDependency(c, LuwCreateMQTTableCommand.class, tPKey, true);
                addDependency(c, LuwCreateMQTTableCommandV105.class, tPKey, true);
            }
            else if (t instanceof DB2Alias)
                addDependency(c, LuwCreateAliasCommand.class, tPKey, true);
            else
            {
                addDependencyForCreateTable(c, t, true);
                addDependencyForRenameTable(c, t);
                // Only LUW tables get the primary key and unique constraint edges, and the
                // BaseTable casts depend on that.
                if (t instanceof LUWTable)
                {
                    addDependencyForCreateConstraint(c, ((BaseTable) t).getPrimaryKey(), true);
                    addDependenciesForCreateConstraints(c, ((BaseTable) t).getUniqueConstraints(), true);
                }
                // A row-to-column conversion of the required table also has to finish before c.
                addDependency(c, LuwConvertRow2ColTableCommand.class, tPKey, true);
            }
        }
    }

    /**
     * Drop counterpart of the create version. It uses the source model and runs before the drops
     * of the objects it depends on. Like the create path, the view lookup is skipped without a schema.
     */
    private void addDependenciesForDropDependentTables(LUWSQLChangeCommand c, Table table)
    {
        addDependenciesForImpacts(c, table, false);

        if (table.getSchema() == null)
        {
            return;
        }

        sourceViewDependencies.setImplicitSchema(table.getSchema().getName());

        PKey tablePKey = pkeyProvider.identify(table);
        for (Object o : sourceViewDependencies.getDependencies(table).getRequiredObjects())
        {
            ViewDependencies.Dependency dep = (ViewDependencies.Dependency) o;
            Table t = dep.getTable();

            PKey tPKey = pkeyProvider.identify(t);
            if (tablePKey.equals(tPKey) || tPKey == null)
            {
                continue;
            }

            if (t instanceof ViewTable)
            {
                addDependency(c, LuwDropViewCommand.class, tPKey, false);
            }
            else if (t instanceof DB2MaterializedQueryTable)
            {
                addDependency(c, LuwDropMQTTableCommand.class, tPKey, false);
            }
            else if (t instanceof DB2Alias)
            {
                addDependency(c, LuwDropAliasCommand.class, tPKey, false);
            }
            else
            {
                // Plain tables: c precedes the drop of the table and, if the change tracker
                // reports a rename, the rename to its new key.
                addDependencyForDropTable(c, t, false);
                handleRenameForRequiredByCommandObject(c, t);
            }
        }
    }

    public void visit(LuwCreateStorageGroupCommand c)
    {
        // A new storage group precedes every tablespace create of either class.
        dependencies.requiredByCommandType(c, LuwCreateTablespaceCommand.class);
        dependencies.requiredByCommandType(c, LuwCreateTablespaceCommandV10.class);
    }

    public void visit(LuwCreateTablespaceCommand c)
    {
        addDependenciesForCreateTableSpace(c);

    }

    private void addDependenciesForCreateTableSpace(LuwCreateTablespaceCommand c)
    {
        // A tablespace create follows every tablespace drop, by class alone, and the creates of
        // the bufferpool and partition group it names.
        LUWTableSpace tableSpace = ((LUWTableSpace) c.getChangeObject());

        dependencies.dependentOnCommandType(c, LuwDropTablespaceCommand.class);
        dependencies.dependentOnCommandObject(c, LuwCreateBufferpoolCommand.class,
                pkeyProvider.identify(tableSpace.getBufferPool()));
        dependencies.dependentOnCommandObject(c, LuwCreatePartitionGroupCommand.class,
                pkeyProvider.identify(tableSpace.getGroup()));
    }

    public void visit(LuwCreateTriggerCommand c)
    {
        // A trigger create follows the drop of the same trigger and its schema create. With null
        // keys it also follows table and nickname creates, table renames, table and nickname
        // alters, constraint and foreign key creates, and view creates.
        DB2Trigger trigger = (DB2Trigger) c.getChangeObject();
        addDependencyForDropTrigger(c, trigger, true);
        addDependencyForCreateSchema(c, trigger.getSchema());

        addDependencyForCreateTable(c, null, true);
        addDependencyForCreateNickname(c, null, true);
        addDependencyForRenameTable(c, null);
        addDependencyForAlterTable(c, null, true);
        addDependencyForAlterNickname(c, null, true);
        addDependencyForCreateConstraint(c, null, true);
        addDependencyForCreateForeignKey(c, null, true);
        addDependencyForCreateView(c, null, true);
    }

    private void addDependencyForCreateView(LUWSQLChangeCommand c, LUWView view, boolean isDependent)
    {
        addDependency(c, LuwCreateViewCommand.class, pkeyProvider.identify(view), isDependent);
    }

    private void addDependencyForCreateForeignKey(LUWSQLChangeCommand c, ForeignKey foreignKey, boolean isDependent)
    {
        addDependency(c, LuwCreateForeignKeyCommand.class, pkeyProvider.identify(foreignKey), isDependent);
    }

    private void addDependencyForDropTrigger(LuwCreateTriggerCommand c, DB2Trigger trigger, boolean isDependent)
    {
        addDependency(c, LuwDropTriggerCommand.class, pkeyProvider.identify(trigger), isDependent);
    }

    private void addDependencyForAlterTable(LUWSQLChangeCommand c, Table table, boolean isDependent)
    {
        addDependency(c, LuwAlterTableCommand.class, pkeyProvider.identify(table), isDependent);
    }

    private void addDependencyForAlterNickname(LUWSQLChangeCommand c, LUWNickname nickname, boolean isDependent)
    {
        addDependency(c, LuwAlterNicknameCommand.class, pkeyProvider.identify(nickname), isDependent);
    }

    public void visit(LuwCreateViewCommand c)
    {
        // A view create follows every view drop, its schema create, and the creates of the objects
        // its definition needs in the target model.
        dependencies.dependentOnCommandType(c, LuwDropViewCommand.class);
        ViewTable view = (ViewTable) c.getChangeObject();
        addDependencyForCreateSchema(c, view.getSchema());
        addDependenciesForCreateDependentTables(c, view);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor#visit(com.ibm.datatools.ddl.service
     * .command.db2.luw.LuwDropAliasCommand)
     */
    public void visit(LuwDropAliasCommand c)
    {
        // The drop walk dereferences the table before the null check below, so the table must be
        // non-null when it is reached; only the schema edge is guarded. The alias drop precedes
        // the drops of what it refers to and its schema drop.
        Table table = (Table) c.getChangeObject();
        addDependenciesForDropDependentTables(c, table);

        if (table != null && table.getSchema() != null)
            addDependencyForDropSchema(c, table.getSchema());

    }

    public void visit(LuwDropBufferpoolCommand c)
    {
        // A bufferpool drop follows the alters and drops of every tablespace that uses it, and
        // precedes the drop of each partition group it belongs to.
        addTablespaceDependenciesForDropBufferpoolCommand(c);
        addPartitionGroupDependenciesForDropBufferpoolCommand(c);
    }

    private void addPartitionGroupDependenciesForDropBufferpoolCommand(LuwDropBufferpoolCommand c)
    {
        LUWBufferPool bufferpool = (LUWBufferPool) c.getChangeObject();
        List<LUWPartitionGroup> partitionGroups = bufferpool.getPartitionGroup();
        for (LUWPartitionGroup partitionGroup : partitionGroups)
        {
            PKey partitionGroupPKey = pkeyProvider.identify(partitionGroup);
            // Partition groups the provider can't key are skipped.
            if (partitionGroupPKey != null)
            {
                addDependency(c, LuwDropPartitionGroupCommand.class, partitionGroupPKey, false);
            }
        }
    }

    private void addTablespaceDependenciesForDropBufferpoolCommand(LuwDropBufferpoolCommand c)
    {
        LUWBufferPool bufferpool = (LUWBufferPool) c.getChangeObject();
        List<LUWTableSpace> tablespaces = bufferpool.getTableSpaces();
        for (LUWTableSpace tablespace : tablespaces)
        {
            PKey tablespacePKey = pkeyProvider.identify(tablespace);
            if (tablespacePKey != null)
            {
                // Both tablespace alter classes and the tablespace drop share one key per
                // tablespace, so the pool is released only after its tablespaces are moved or
                // gone.
                dependencies.dependentOnCommandObject(c, LuwAlterTablespaceCommand.class, tablespacePKey);
                dependencies.dependentOnCommandObject(c, LuwAlterTablespaceCommandV10.class, tablespacePKey);
                dependencies.dependentOnCommandObject(c, LuwDropTablespaceCommand.class, tablespacePKey);
            }
        }
    }

    public void visit(LuwDropConstraintCommand c)
    {
        TableConstraint constraint = (TableConstraint) c.getChangeObject();

        // Check and unique constraints take one path and foreign keys another; any other
        // constraint kind gets no edges.
        if (constraint instanceof CheckConstraint || constraint instanceof UniqueConstraint)
        {
            addDropConstraintDependenciesForCheckUnique(c, constraint);
        }
        else if (constraint instanceof ForeignKey)
        {
            addDropConstraintDependenciesForForeignKeys(c, (ForeignKey) constraint);

        }

    }

    /**
     * For a unique constraint, every foreign key pointing at it is dropped first. Then c precedes
     * the drop of the owning MQT, or otherwise the drops of the base table and of a nickname with
     * the same key. It also precedes the owner's schema drop and any tracked rename of the owner.
     */
    private void addDropConstraintDependenciesForCheckUnique(LuwDropConstraintCommand c, TableConstraint constraint)
    {

        if (constraint instanceof UniqueConstraint)
        {
            addDependenciesForDropForeignKeys(c, ((UniqueConstraint) constraint).getForeignKey());
        }

        Table baseTable = null;
        if (constraint.eContainer() instanceof LUWMaterializedQueryTable)
        {
            baseTable = (Table) constraint.eContainer();
            addDependency(c, LuwDropMQTTableCommand.class, pkeyProvider.identify(baseTable), false);
        }
        else
        {
            baseTable = constraint.getBaseTable();
            addDependencyForDropNickname(c, baseTable, false);
            addDependencyForDropTable(c, baseTable, false);
        }

        addDependencyForDropSchema(c, baseTable.getSchema());
        handleRenameForRequiredByCommandObject(c, baseTable);
    }

    private void addDependencyForDropNickname(LUWSQLChangeCommand c, Table baseTable, boolean isDependent)
    {
        addDependency(c, LuwDropNicknameCommand.class, pkeyProvider.identify(baseTable), isDependent);
    }

    /**
     * A foreign key drop precedes the drops of the referenced table, as nickname or as table, and
     * the data-type alters on both tables, so the key no longer constrains them.
     */
    private void addDropConstraintDependenciesForForeignKeys(LuwDropConstraintCommand c, ForeignKey constraint)
    {

        Table referencedTable = constraint.getReferencedTable();
        addDependencyForDropNickname(c, referencedTable, false);

        addDependencyForDropTable(c, referencedTable, false);
        addDependenciesForAlterColumnDataType(c, constraint.getBaseTable(), constraint.getReferencedTable(), false);

    }

    private void addDependenciesForAlterColumnDataType(LUWSQLChangeCommand c, Table baseTable, Table referencedTable,
            boolean isDependent)
    {
        // Applies one class and one direction to the keys of both tables.
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, pkeyProvider.identify(baseTable), isDependent);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, pkeyProvider.identify(referencedTable),
                isDependent);
    }

    public void visit(LuwDropFunctionCommand c)
    {
        // A function drop uses the shared function rules in drop mode plus the routine drop rules.
        DB2UserDefinedFunction udf = (DB2UserDefinedFunction) c.getChangeObject();
        addDependenciesForFunctions(c, udf, false);
        addDepdenciesForDropRoutine(c, udf);
    }

    private void addDependencyForDropSchema(LUWSQLChangeCommand c, Schema schema)
    {
        addDependency(c, LuwDropSchemaCommand.class, pkeyProvider.identify(schema), false);
    }

    public void visit(LuwDropIndexCommand c)
    {
        // An index drop follows the drop of its table's primary key and revokes keyed by the
        // provider's null key, and precedes the schema drop.
        Index index = (Index) c.getChangeObject();
        addDependencyForDropIndexPK(c, index.getTable());
        addDependencyForDropSchema(c, index.getSchema());
        addDependencyForRevoke(c, null, true);
    }

    private void addDependencyForDropIndexPK(LuwDropIndexCommand c, Table table)
    {
        // Only a base table that has a primary key adds an edge.
        if (table instanceof BaseTable)
        {
            BaseTable indexTable = (BaseTable) table;
            if (indexTable.getPrimaryKey() != null)
            {
                addDependencyForDropConstraint(c, indexTable.getPrimaryKey());
            }
        }
    }

    private void addDependencyForRevoke(LUWSQLChangeCommand c, Privilege privilege, boolean isDependent)
    {
        addDependency(c, LuwRevokeCommand.class, pkeyProvider.identify(privilege), isDependent);
    }

    public void visit(LuwDropMQTTableCommand c)
    {
        // Only LUW MQT change objects are handled; anything else adds no edges. The MQT drop
        // precedes the drops of what its definition needs and follows the drops of its indexes and
        // the revokes of its privileges. It also precedes constraint drops on the base tables it
        // depends on and its schema drop.
        if (c.getChangeObject() instanceof LUWMaterializedQueryTable)
        {
            LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable) c.getChangeObject();
            addDependenciesForDropDependentTables(c, mqt);
            addDependenciesForDropIndex(c, mqt);
            addDependencyForDropConstraints(c, getMQTSubTablesDependencies(mqt));
            addDependenciesForRevokePrivilegeCommands(c, mqt);
            if (mqt.getSchema() != null)
            {
                addDependencyForDropSchema(c, mqt.getSchema());
            }
        }
    }

    private List<Table> getMQTSubTablesDependencies(DB2MaterializedQueryTable mqt)
    {
        List<Table> mqtSubtables = new ArrayList<Table>();
        // Keeps the base tables, excluding nicknames, among the aggregate dependency targets that
        // the dependency analyst reports for the MQT.
        for (DependencyImpactDescription relationship : DependencyImpactAnalyst.getInstance().getAggregateDependencies(
                mqt, -1))
        {
            if (isBaseTableButNotNickname(relationship.getTarget()))
                mqtSubtables.add((Table) relationship.getTarget());
        }
        return mqtSubtables;
    }

    private boolean isBaseTableButNotNickname(Object objectToTest)
    {
        if (objectToTest instanceof BaseTable && !(objectToTest instanceof LUWNickname))
            return true;
        return false;
    }

    private void addDependencyForDropConstraints(LuwDropMQTTableCommand c, List<Table> subtables)
    {
        // c is placed before the drop of every table constraint on these tables; other constraint
        // kinds are skipped.
        for (Object tableObj : subtables)
        {
            List<Constraint> constraints = null;
            if (tableObj instanceof BaseTable)
            {
                BaseTable table = (BaseTable) tableObj;
                constraints = table.getConstraints();
            }
            else if (tableObj instanceof LUWMaterializedQueryTable)
            {
                LUWMaterializedQueryTable table = (LUWMaterializedQueryTable) tableObj;
                constraints = table.getConstraints();
            }
            if (constraints != null)
            {
                for (Constraint constraint : constraints)
                {
                    if (constraint instanceof TableConstraint)
                    {
                        addDependencyForDropConstraint(c, (TableConstraint) constraint, false);
                    }
                }
            }
        }
    }

    public void visit(LuwDropPartitionGroupCommand c)
    {
        return;
    }

    public void visit(LuwDropProcedureCommand c)
    {
        // A procedure drop precedes the creates of its parameter types, the drops of the routines
        // and tables it depends on, and its schema drop.
        Routine routine = (Routine) c.getChangeObject();
        List<Parameter> parameters = routine.getParameters();
        addDependenciesForCreateParameterTypes(c, parameters, false);
        addDepdenciesForDropRoutine(c, routine);
        addDependencyForDropSchema(c, routine.getSchema());
    }

    public void visit(LuwDropRoleCommand c)
    {
        // A role drop follows revokes of role authorizations and of privileges, both keyed by the
        // provider's null key.
        addDependencyForRevokeRoleAuth(c, null, true);
        addDependencyForRevoke(c, null, true);
    }

    private void addDependencyForRevokeRoleAuth(LuwDropRoleCommand c, RoleAuthorization object, boolean b)
    {
        addDependency(c, LuwRevokeRoleAuthorizationCommand.class, pkeyProvider.identify(object), b);
    }

    public void visit(LuwDropSchemaCommand c)
    {
        // A schema drop precedes schema creates keyed by null.
        addDependency(c, LuwCreateSchemaCommand.class, null, false);
    }

    public void visit(LuwDropSequenceCommand c)
    {
        Sequence sequence = (Sequence) c.getChangeObject();
        // A sequence without a schema gets no edge.
        if (sequence != null && sequence.getSchema() != null)
            addDependencyForDropSchema(c, sequence.getSchema());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor#visit(com.ibm.datatools.ddl.service
     * .command.db2.luw.LuwCreateStructuredUserDefinedTypeCommand)
     */
    public void visit(LuwCreateStructuredUserDefinedTypeCommand c)
    {
        UserDefinedType type = (UserDefinedType) c.getChangeObject();
        addDependenciesForCreateType(c, type);
    }

    public void visit(LuwDropTableCommand c)
    {
        // A table drop follows every restrict-on-drop removal, constraint drop and MQT drop by
        // class alone, and the alter of the same table. It also follows the drops of its indexes
        // and of impacted objects, the drops of its foreign keys and the revokes on its
        // privileges, and it precedes its schema drop.
        dependencies.dependentOnCommandType(c, LuwAlterTableDropRestrictOnDropCommand.class);
        dependencies.dependentOnCommandType(c, LuwDropConstraintCommand.class);
        dependencies.dependentOnCommandType(c, LuwDropMQTTableCommand.class);
        dependencies.dependentOnCommandObject(c, LuwAlterTableCommand.class, c.pkey());
        // The original object is used, and it must be a BaseTable for the foreign key cast below.
        Table table = (Table) c.getOriginalObject();
        addDependenciesForDropIndex(c, table);
        addDependenciesForImpacts(c, table, false);
        addDependenciesForDropForeignKeys(c, ((BaseTable) table).getForeignKeys());
        addDependencyForDropSchema(c, table.getSchema());
        addDependenciesForRevokePrivilegeCommands(c, table);
    }

    private void addDependenciesForDropIndex(LUWSQLChangeCommand c, Table table)
    {
        // Each index of the table is dropped first; the cast requires LUWIndex entries.
        for (Object indexObj : table.getIndex())
        {
            addDependency(c, LuwDropIndexCommand.class, pkeyProvider.identify((LUWIndex) indexObj), true);
        }
    }

    private void addDependenciesForCreateConstraints(LUWSQLChangeCommand c, List<?> tableConstraints,
            boolean isDependent)
    {
        for (Object constraint : tableConstraints)
        {
            addDependencyForCreateConstraint(c, (TableConstraint) constraint, isDependent);
        }

    }

    private void addDependenciesForDropConstraints(LUWSQLChangeCommand c, List<?> uniqueConstraints)
    {
        for (Object uniqueConstraint : uniqueConstraints)
        {
            addDependencyForDropConstraint(c, (UniqueConstraint) uniqueConstraint);
        }
    }

    private void addDependenciesForDropForeignKeys(LUWSQLChangeCommand c, List<?> foreignKeys)
    {
        for (Object fkObj : foreignKeys)
        {
            addDependencyForDropConstraint(c, (ForeignKey) fkObj);
        }

    }

    private void addDependenciesForRevokePrivilegeCommands(LUWSQLChangeCommand c, Table table)
    {
        // Each privilege on the table is revoked first.
        for (Object privilegeObj : table.getPrivileges())
        {
            addDependency(c, LuwRevokeCommand.class, pkeyProvider.identify((EObject) privilegeObj), true);
        }
    }

    public void visit(LuwDropStorageGroupCommand c)
    {
        // A storage group drop follows every tablespace drop and every storage group alter.
        dependencies.dependentOnCommandType(c, LuwDropTablespaceCommand.class);
        dependencies.dependentOnCommandType(c, LuwAlterStorageGroupCommand.class);
    }

    public void visit(LuwDropTablespaceCommand c)
    {
        addDependenciesForDropTablespace(c);
    }

    private void addDependenciesForDropTablespace(LuwDropTablespaceCommand c)
    {
        // A tablespace drop follows every table drop and precedes the drop of its partition group.
        dependencies.dependentOnCommandType(c, LuwDropTableCommand.class);
        dependencies.requiredByCommandObject(c, LuwDropPartitionGroupCommand.class,
                pkeyProvider.identify(((LUWTableSpace) c.getChangeObject()).getGroup()));
    }

    public void visit(LuwDropTriggerCommand c)
    {
        DB2Trigger trigger = (DB2Trigger) c.getChangeObject();
        // A trigger drop precedes the drop of its schema.
        addDependencyForDropSchema(c, trigger.getSchema());
    }

    public void visit(LuwDropUserDefinedTypeCommand c)
    {
        // A type drop precedes its schema drop and follows every table drop. A structured type is
        // dropped before its supertype and before its attribute types, except attributes typed as
        // its own direct subtypes.
        UserDefinedType type = (UserDefinedType) c.getChangeObject();

        addDependencyForDropSchema(c, type.getSchema());
        addDependencyForAllDropTable(c);

        if (type instanceof StructuredUserDefinedType)
        {
            addDependencyForSuperType(c, (StructuredUserDefinedType) type, false);
            addDependenciesForAttributeTypes(c, (StructuredUserDefinedType) type,
                    LuwDropUserDefinedTypeCommand.class, false);
        }

    }

    private void addDependencyForAllDropTable(LUWSQLChangeCommand c)
    {
        dependencies.dependentOnCommandType(c, LuwDropTableCommand.class);
    }

    public void visit(LuwDropViewCommand c)
    {
        // A view drop precedes the drops of what it needs and its schema drop, and follows every
        // trigger drop.
        Table table = (Table) c.getChangeObject();
        addDependenciesForDropDependentTables(c, table);
        if (table.getSchema() != null)
            addDependencyForDropSchema(c, table.getSchema());

        dependencies.dependentOnCommandType(c, LuwDropTriggerCommand.class);
    }

    public void visit(LuwGrantCommand c)
    {
        // A grant follows, with null keys, the creates of the object kinds listed plus index and
        // table renames. It also follows the revoke with its own key, so a changed privilege is
        // revoked before it is granted again.
        addDependency(c, LuwCreateFunctionCommand.class, null, true);
        addDependency(c, LuwCreateIndexCommand.class, null, true);
        addDependency(c, LuwCreateIndexV105Command.class, null, true);
        addDependency(c, LuwCreateConstraintCommand.class, null, true);
        addDependency(c, LuwCreateMQTTableCommand.class, null, true);
        addDependency(c, LuwCreateMQTTableCommandV105.class, null, true);
        addDependency(c, LuwCreateFederatedProcedureCommand.class, null, true);
        addDependency(c, LuwCreateProcedureCommand.class, null, true);
        addDependency(c, LuwCreateSchemaCommand.class, null, true);
        addDependency(c, LuwCreateSequenceCommand.class, null, true);
        addDependency(c, LuwCreateTablespaceCommand.class, null, true);
        addDependency(c, LuwCreateTablespaceCommandV10.class, null, true);
        addDependency(c, LuwCreateViewCommand.class, null, true);
        addDependency(c, LuwRenameIndexCommand.class, null, true);
        addDependency(c, LuwRenameTableCommand.class, null, true);
        addDependency(c, LuwCreateRoleCommand.class, null, true);
        addDependency(c, LuwCreateTableCommand.class, null, true);
        addDependency(c, LuwCreateTableCommandV105.class, null, true);
        addDependency(c, LuwRevokeCommand.class, c.pkey(), true);
    }

    public void visit(LuwGrantRoleAuthorizationCommand c)
    {
        // A role authorization grant follows the role create keyed by null and every plain grant.
        addDependencyForCreateRole(c, null, true);
        dependencies.dependentOnCommandType(c, LuwGrantCommand.class);
    }

    private void addDependencyForCreateRole(LuwGrantRoleAuthorizationCommand c, RoleAuthorization roleAuth,
            boolean isDependent)
    {
        addDependency(c, LuwCreateRoleCommand.class, pkeyProvider.identify(roleAuth), isDependent);
    }

    public void visit(LuwRenameIndexCommand c)
    {
    }

    public void visit(LuwRenameStorageGroupCommand c)
    {
        // A storage group rename precedes every tablespace create and follows every tablespace
        // drop. Tablespace alters also follow all storage group renames.
        dependencies.requiredByCommandType(c, LuwCreateTablespaceCommand.class);
        dependencies.requiredByCommandType(c, LuwCreateTablespaceCommandV10.class);
        dependencies.dependentOnCommandType(c, LuwDropTablespaceCommand.class);
    }

    public void visit(LuwRenameTableCommand c)
    {
        // A rename follows all trigger drops and the drops of objects impacted by the old table,
        // and precedes the recreation of objects impacted by the new one. For base tables it
        // precedes any create that reuses the old key and follows the drops of the old unique keys
        // and of foreign keys in both directions. It also follows the drop of a table holding the
        // new key and precedes the creates of the new table's foreign keys.
        Table sourceTable = (Table) c.getOriginalObject();
        Table targetTable = (Table) c.getChangeObject();

        addDependencyForAllDropTriggers(c); // drop
        addDependenciesForImpacts(c, sourceTable, false);
        addDependenciesForImpacts(c, targetTable, true);

        if (sourceTable instanceof BaseTable)
        {
            addDependencyForCreateTable(c, sourceTable, false);

            addDependenciesForDropConstraints(c, ((BaseTable) sourceTable).getUniqueConstraints()); // drop
            addDependenciesForDropForeignKeys(c, ((BaseTable) sourceTable).getForeignKeys()); // drop
            addDependenciesForDropForeignKeys(c, ((BaseTable) sourceTable).getReferencingForeignKeys()); // drop
        }

        if (targetTable instanceof BaseTable)
        {
            addDependencyForDropTable(c, targetTable, true);
            addDependenciesForCreateForeignKeys(c, ((BaseTable) targetTable).getForeignKeys());
        }
    }

    public void visit(LuwRenameTablespaceCommand c)
    {
        // A tablespace rename follows the drops of objects impacted by the old tablespace and
        // precedes the recreation of objects impacted by the new one.
        LUWTableSpace sourceTableSpace = (LUWTableSpace) c.getOriginalObject();
        LUWTableSpace targetTableSpace = (LUWTableSpace) c.getChangeObject();

        addDependenciesForImpacts(c, sourceTableSpace, false);
        addDependenciesForImpacts(c, targetTableSpace, true);
    }

    private void addDependenciesForCreateForeignKeys(LuwRenameTableCommand c, List<?> foreignKeys)
    {
        for (Object foreignKeyObj : foreignKeys)
        {
            addDependencyForCreateForeignKey(c, (ForeignKey) foreignKeyObj, false);
        }
    }

    private void addDependencyForAllDropTriggers(LuwRenameTableCommand c)
    {
        addDependency(c, LuwDropTriggerCommand.class, null, true);
    }

    public void visit(LuwRevokeCommand c)
    {
        // A revoke precedes a tracked rename of its table or index, is ordered against other
        // revokes for the same grantee, and follows every role authorization revoke.
        Privilege privilegeToRevoke = (Privilege) c.getChangeObject();
        EObject targetObject = privilegeToRevoke.getObject();
        handleRenameForRequiredByCommandObject(c, targetObject);
        handleRevokeSpecialOrder(c, targetObject);

        dependencies.dependentOnCommandType(c, LuwRevokeRoleAuthorizationCommand.class);
    }

    /**
     * Only tables and indexes have their schema read; for anything else the schema stays null and
     * the method returns. An edge is added only when the object's database has a registered change
     * tracker and the static tracker checks report the object renamed with a non-null new key. c
     * then precedes the rename keyed by the new name.
     */
    private void handleRenameForRequiredByCommandObject(LUWSQLChangeCommand c, EObject targetObject)
    {
        Schema schema = null;
        if (targetObject instanceof Table)
        {
            schema = ((Table) targetObject).getSchema();
        }
        else if (targetObject instanceof Index)
        {
            schema = ((Index) targetObject).getSchema();
        }
        if (schema == null || schema.getDatabase() == null)
            return;

        LUWTableChangeTracker tracker = LUWTableChangeTracker.getRegisteredListener(schema.getDatabase());
        if (tracker == null)
            return;

        if (targetObject instanceof Table && LUWTableChangeTracker.isTableRenamed((Table) targetObject))
        {
            SQLTablePKey newkey = LUWTableChangeTracker.getNewTableKey((Table) targetObject);
            if (newkey != null)
            {
                addDependency(c, LuwRenameTableCommand.class, newkey, false);
            }
        }
        else if (targetObject instanceof Index && LUWTableChangeTracker.isIndexRenamed((Index) targetObject))
        {
            SQLIndexPKey newkey = LUWTableChangeTracker.getNewIndexKey((Index) targetObject);
            if (newkey != null)
            {
                addDependency(c, LuwRenameIndexCommand.class, newkey, false);
            }
        }
    }

    /**
     * Orders revokes of DBADM, CONTROL and CREATE_NOT_FENCED_ROUTINE before other revokes from the
     * same grantee on the same object, or on any object when this revoke targets the database. The
     * edge is added when the other action is neither special nor CREATE_EXTERNAL_ROUTINE, when
     * DBADM meets CONTROL or CREATE_NOT_FENCED_ROUTINE, when CREATE_NOT_FENCED_ROUTINE meets
     * CREATE_EXTERNAL_ROUTINE, and always when this action is CONTROL.
     */
    private void handleRevokeSpecialOrder(LuwRevokeCommand c, EObject targetObject)
    {
        String actionToRevoke = c.getAction();

        if (isSpecialOrderingRequired(actionToRevoke) == false)
            return;

        PKey targetKey = pkeyProvider.identify(targetObject);
        if (targetKey == null)
            return;

        AuthorizationIdentifier targetGrantee = ((Privilege) c.getChangeObject()).getGrantee();

        for (ChangeCommand command : dependencies.getCommands())
        {
            if (command == c)
                continue;
            if ((command instanceof LuwRevokeCommand) == false)
                continue;

            Privilege currentPrivilege = ((Privilege) (((LuwRevokeCommand) command).getChangeObject()));
            PKey currentTargetKey = pkeyProvider.identify(currentPrivilege.getObject());
            AuthorizationIdentifier currentGrantee = currentPrivilege.getGrantee();

            // Grantees are compared by reference, not by name. A database-level key matches every
            // target, so revoking DBADM on the database is placed before revoking SELECT from that
            // grantee on any table.
            if ((targetGrantee != currentGrantee)
                    || (targetKey.equals(currentTargetKey) == false && (targetKey instanceof SQLDatabasePKey) == false))
                continue;

            boolean addDependency = false;
            String currentAction = ((LuwRevokeCommand) command).getAction();

            // Example: this revoke is DBADM and the other is CREATE_EXTERNAL_ROUTINE. The first
            // test fails because the other is a create-routine action, the next two don't match,
            // and this is not CONTROL, so no edge is added.
            if ((isSpecialOrderingRequired(currentAction) || isCreateRoutine(currentAction)) == false)
                addDependency = true;
            else if (isDBADMPrivilege(actionToRevoke)
                    && (isControlPrivilege(currentAction) || isCreateNotFenced(currentAction)))
                addDependency = true;
            else if (isCreateNotFenced(actionToRevoke) && isCreateRoutine(currentAction))
                addDependency = true;
            else if (isControlPrivilege(actionToRevoke))
                addDependency = true;

            if (addDependency)
                addDirectPrerequisite(c, command);
        }
    }

    /**
     * Direct edge between two concrete commands: prereq has to come before command.
     */
    private void addDirectPrerequisite(ChangeCommand prereq, ChangeCommand command)
    {
        dependencies.addPrerequisite(prereq, command);
    }

    private static boolean isDBADMPrivilege(String p)
    {
        return "DBADM".equalsIgnoreCase(p);
    }

    private static boolean isControlPrivilege(String p)
    {
        return "CONTROL".equalsIgnoreCase(p);
    }

    private static boolean isCreateNotFenced(String p)
    {
        return "CREATE_NOT_FENCED_ROUTINE".equalsIgnoreCase(p);
    }

    private static boolean isCreateRoutine(String p)
    {
        return "CREATE_EXTERNAL_ROUTINE".equalsIgnoreCase(p);
    }

    private static boolean isSpecialOrderingRequired(String p)
    {
        // The three actions that trigger the extra revoke ordering; all the action tests ignore
        // case.
        if (isDBADMPrivilege(p) || isControlPrivilege(p) || isCreateNotFenced(p))
            return true;
        return false;
    }

    public void visit(LuwRevokeRoleAuthorizationCommand c)
    {
        // Role authorization revokes precede every role authorization grant.
        dependencies.requiredByCommandType(c, LuwGrantRoleAuthorizationCommand.class);
    }

    public void visit(LuwTransferSchemaOwnership c)
    {
        return;
    }

    /**
     * Fallbacks used when no more specific overload applies; they record no edges.
     */
    public void visit(SQLChangeCommand command)
    {
        return;
    }

    public void visit(ChangeCommand command)
    {
        return;
    }

    public ImpactAnalysis getImpactAdaptor()
    {
        // Creates the analysis object on first use and reuses it for every later impact query.
        if (impactAdaptor == null)
        {
            impactAdaptor = new ImpactAnalysis();
        }
        return impactAdaptor;
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. "
                + "All Rights Reserved. "
                + "US Government Users Restricted Rights - "
                + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }

    @Override
    public void visit(LuwDropPackageCommand c)
    {
    }

    @Override
    public void visit(LuwAlterNicknameCommand c)
    {
        // A nickname alter follows the create of the same nickname.
        addDependency(c, LuwCreateNicknameCommand.class, c.pkey(), true);
    }

    @Override
    public void visit(LuwCreateNicknameCommand c)
    {
        // A nickname create follows the drop of the same key, every user mapping create and its
        // schema create. A storage-table nickname also waits on the tablespaces it names.
        LUWNickname createdNickname = (LUWNickname) c.getChangeObject();

        addDependencyForDropNickname(c, createdNickname, true);
        addDependencyForAllCreateUserMappings(c);
        addDependencyForCreateSchema(c, createdNickname.getSchema());
        if (createdNickname instanceof LUWStorageTable)
            addDependenciesForStorageTable(c, (LUWStorageTable) createdNickname);
    }

    private void addDependencyForAllCreateUserMappings(LuwCreateNicknameCommand c)
    {
        addDependency(c, LuwCreateUserMappingCommand.class, null, true);
    }

    @Override
    public void visit(LuwDropNicknameCommand c)
    {
        // A nickname drop follows the drops of its indexes, of impacted objects and of its foreign
        // keys, and the revokes on its privileges. It precedes its schema drop.
        LUWNickname droppedNickname = (LUWNickname) c.getChangeObject();

        addDependenciesForDropIndex(c, droppedNickname);

        addDependenciesForImpacts(c, droppedNickname, false);

        addDependenciesForDropForeignKeys(c, droppedNickname.getForeignKeys());

        addDependencyForDropSchema(c, droppedNickname.getSchema());
        addDependenciesForRevokePrivilegeCommands(c, droppedNickname);

    }

    @Override
    public void visit(LuwAlterWrapperCommand c)
    {
        // A wrapper alter follows the create of the same wrapper.
        addDependency(c, LuwCreateWrapperCommand.class, c.pkey(), true);

    }

    @Override
    public void visit(LuwCreateWrapperCommand c)
    {
        // A wrapper create follows wrapper drops keyed by null and precedes the create of each
        // server it holds.
        addDependency(c, LuwDropWrapperCommand.class, null, true);

        LUWWrapper createWrapper = (LUWWrapper) c.getChangeObject();
        addDependenciesForCreateServer(c, createWrapper);

    }

    private void addDependenciesForCreateServer(LuwCreateWrapperCommand c, LUWWrapper createWrapper)
    {
        for (Object createServer : createWrapper.getServers())
        {
            addDependency(c, LuwCreateServerCommand.class, pkeyProvider.identify((EObject) createServer), false);
        }
    }

    @Override
    public void visit(LuwDropWrapperCommand c)
    {
        // A wrapper drop follows the drop of each of its servers.
        addDependenciesForDropServer(c, (LUWWrapper) c.getChangeObject());
    }

    private void addDependenciesForDropServer(LuwDropWrapperCommand c, LUWWrapper dropWrapper)
    {
        for (Object dropServer : dropWrapper.getServers())
        {
            addDependency(c, LuwDropServerCommand.class, pkeyProvider.identify((EObject) dropServer), true);
        }
    }

    @Override
    public void visit(LuwAlterServerCommand c)
    {
        // Server and user mapping alters follow the create of the same key.
        addDependency(c, LuwCreateServerCommand.class, c.pkey(), true);
    }

    @Override
    public void visit(LuwAlterUserMappingCommand c)
    {
        addDependency(c, LuwCreateUserMappingCommand.class, c.pkey(), true);
    }

    @Override
    public void visit(LuwCreateServerCommand c)
    {
        // A server create follows server drops keyed by null and precedes the creates of its user
        // mappings, its nicknames and every federated procedure.
        addDependency(c, LuwDropServerCommand.class, null, true);

        addDependenciesForCreateUserMappings(c);
        addDependenciesForCreateNicknames(c);
        addDependenciesForCreateFederatedProcs(c);
    }

    private void addDependenciesForCreateUserMappings(LuwCreateServerCommand c)
    {
        LUWServer createServer = (LUWServer) c.getChangeObject();

        for (Object userMapping : createServer.getUserMappings())
        {
            addDependency(c, LuwCreateUserMappingCommand.class, pkeyProvider.identify((EObject) userMapping), false);
        }
    }

    private void addDependenciesForCreateNicknames(LuwCreateServerCommand c)
    {
        LUWServer createServer = (LUWServer) c.getChangeObject();

        for (Object nicknameObj : createServer.getNicknames())
        {
            LUWNickname nickname = (LUWNickname) nicknameObj;
            addDependencyForCreateNickname(c, nickname, false);
        }
    }

    private void addDependenciesForCreateFederatedProcs(LUWSQLChangeCommand c)
    {
        addDependency(c, LuwCreateFederatedProcedureCommand.class, null, false);
    }

    @Override
    public void visit(LuwCreateUserMappingCommand c)
    {
        // A user mapping create follows user mapping drops keyed by null and precedes every
        // federated procedure create.
        addDependency(c, LuwDropUserMappingCommand.class, null, true);
        addDependenciesForCreateFederatedProcs(c);

    }

    @Override
    public void visit(LuwDropServerCommand c)
    {
        // A server drop follows all procedure and nickname drops and the drop of each of its own
        // user mappings.
        addDependenciesForAllDropProcedures(c);
        addDependenciesForAllDropNickname(c);
        addDependenciesForDropUserMapping(c);
    }

    private void addDependenciesForAllDropProcedures(LUWSQLChangeCommand c)
    {
        addDependency(c, LuwDropProcedureCommand.class, null, true);

    }

    private void addDependenciesForAllDropNickname(LUWSQLChangeCommand c)
    {
        addDependency(c, LuwDropNicknameCommand.class, null, true);
    }

    private void addDependenciesForDropUserMapping(LuwDropServerCommand c)
    {
        LUWServer createServer = (LUWServer) c.getChangeObject();
        for (Object userMappingObj : createServer.getUserMappings())
        {
            LUWUserMapping userMapping = (LUWUserMapping) userMappingObj;
            addDependencyForDropUserMapping(c, userMapping);
        }
    }

    private void addDependencyForDropUserMapping(LuwDropServerCommand c, LUWUserMapping userMapping)
    {
        addDependency(c, LuwDropUserMappingCommand.class, pkeyProvider.identify(userMapping), true);
    }

    @Override
    public void visit(LuwDropUserMappingCommand c)
    {
        // A user mapping drop follows all nickname and procedure drops.
        addDependenciesForAllDropNickname(c);
        addDependenciesForAllDropProcedures(c);

    }

    @Override
    public void visit(LuwAlterFederatedProcedureCommand c)
    {
        // A federated procedure alter follows the create of the same procedure.
        addDependency(c, LuwCreateFederatedProcedureCommand.class, c.pkey(), true);
    }

    @Override
    public void visit(LuwCreateFederatedProcedureCommand c)
    {
        // A federated procedure create follows the procedure drop with the same key, nickname and
        // table creates keyed by null, and the creates of its parameter types. Its parameters are
        // read from getFederatedParameter rather than getParameters.
        FederatedProcedure proc = (FederatedProcedure) c.getChangeObject();
        addDependency(c, LuwDropProcedureCommand.class, c.pkey(), true);

        addDependencyForCreateNickname(c, null, true);
        addDependencyForCreateTable(c, null, true);

        List<Parameter> parameters = proc.getFederatedParameter();
        addDependenciesForCreateParameterTypes(c, parameters, true);

    }

    @Override
    public void visit(LuwCreateRowUserDefinedTypeCommand c)
    {
        // Row types use the shared type rules unchanged.
        UserDefinedType type = (UserDefinedType) c.getChangeObject();
        addDependenciesForCreateType(c, type);
    }

    // //////// Dependencies for alterTableDistribution

    @Override
    public void visit(LuwAlterTableDropDistributionCommand c)
    { // drop distribution requires these changes be added after
        // Head of the per-table column alter chain. Each later visit in this block lists only the
        // classes that come after it: drop distribution, drop columns, rename, add, default,
        // nullability, data type, drop expression, identity, generate expression, generation type,
        // hidden, inline length, compression, then the whole-table alter. Several column alters on
        // one table therefore run in that order, all on the same key.
        addDependency(c, LuwAlterTableDropColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableRenameColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAddColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDefaultValueCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableDropColumnsCommand c)
    { // drop columns requires these changes be added after
        // Same chain, starting after drop columns. Like every step, it ends with the shared table
        // rules.
        addDependency(c, LuwAlterTableRenameColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAddColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDefaultValueCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableRenameColumnsCommand c)
    {
        addDependency(c, LuwAlterTableAddColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDefaultValueCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAddColumnsCommand c)
    {
        // Add-column alters also follow rename-column and drop-column alters, through the edges
        // those visits record.
        addDependency(c, LuwAlterTableAlterColumnDefaultValueCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnDefaultValueCommand c)
    {
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnNullabilityCommand c)
    {
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnDataTypeCommand c)
    {
        addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnDropGenerationCommand c)
    {
        // Drop generation precedes nullability and everything from identity on, but it skips data
        // type and drop expression, and no other visit in this class orders itself against it.
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnDropExpressionCommand c)
    {
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnIdentitySpecifierCommand c)
    {
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnGenerateExpressionCommand c)
    {
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnGenerationTypeCommand c)
    {
        // Inline length is listed before hidden here, but the hidden visit itself precedes inline
        // length, so the chain order stays hidden then inline length.
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnHiddenCommand c)
    {
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnInlineLengthCommand c)
    {
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterTableAlterColumnCompressionCommand c)
    {
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        alterTableDependencies(c);
    }

    @Override
    public void visit(LuwAlterModuleAddModuleObjectCommand c)
    {
        // A module object is added after its module is created and after additions of
        // lower-precedence objects. Types precede every table create; a cursor type also follows
        // the addition and the create of its row type. Functions use the function rules in create
        // mode, and procedures wait on their parameter types.
        LUWModuleObject moduleObject = (LUWModuleObject) c.getChangeObject();
        LUWModule module = moduleObject.getModule();
        addDependency(c, LuwCreateModuleCommand.class, pkeyProvider.identify(module), true);
        addDependenciesForAddModuleObjects(c);

        if (moduleObject instanceof LUWModuleType)
        {
            addDependency(c, LuwCreateTableCommand.class, null, false);
            addDependency(c, LuwCreateTableCommandV105.class, null, false);
            if (moduleObject instanceof LUWModuleCursorDataType)
            {
                LUWModuleCursorDataType cursorType = (LUWModuleCursorDataType) moduleObject;
                if (cursorType.getRowType() != null)
                {
                    addDependency(c, LuwAlterModuleAddModuleObjectCommand.class,
                            pkeyProvider.identify(cursorType.getRowType()), true);
                    addDependency(c, LuwCreateRowUserDefinedTypeCommand.class,
                            pkeyProvider.identify(cursorType.getRowType()), true);
                }
            }
        }
        else if (moduleObject instanceof LUWModuleFunction)
        {
            addDependenciesForFunctions(c, (LUWModuleFunction) moduleObject, true);
        }
        else if (moduleObject instanceof LUWModuleProcedure)
        {
            List<Parameter> parameters = ((LUWModuleProcedure) moduleObject).getParameters();
            addDependenciesForCreateParameterTypes(c, parameters, true);
        }
    }

    private void addDependenciesForAddModuleObjects(LuwAlterModuleAddModuleObjectCommand c)
    {
        // Orders additions by kind, across all modules: types 1, global variables 2, conditions 3,
        // functions and procedures 4, anything else 0. This command becomes a prerequisite of
        // every other addition with a higher number, so adding a type (1) precedes adding a
        // function (4). Equal numbers get no edge.
        int changeObjectPrecedence = generateModuleObjectPrecedence(c.getChangeObject());
        for (ChangeCommand command : dependencies.getCommands())
        {
            if (command == c)
            {
                continue;
            }
            if ((command instanceof LuwAlterModuleAddModuleObjectCommand) == false)
            {
                continue;
            }
            if (changeObjectPrecedence < generateModuleObjectPrecedence(((LuwAlterModuleAddModuleObjectCommand) command)
                    .getChangeObject()))
            {
                addDirectPrerequisite(c, command);
            }
        }
    }

    private static int generateModuleObjectPrecedence(EObject eObject)
    {
        // Unknown kinds get 0, so they precede every recognised kind when added and follow them
        // when dropped.
        int precedence = 0;
        if (eObject instanceof LUWModuleType)
        {
            precedence = 1;
        }
        else if (eObject instanceof LUWModuleGlobalVariable)
        {
            precedence = 2;
        }
        else if (eObject instanceof LUWModuleCondition)
        {
            precedence = 3;
        }
        else if (eObject instanceof LUWModuleFunction || eObject instanceof LUWModuleProcedure)
        {
            precedence = 4;
        }
        return precedence;
    }

    @Override
    public void visit(LuwAlterModuleDropModuleObjectCommand c)
    {
        // Drops precede every module object addition. Among drops the precedence is reversed, so
        // dropping a function (4) precedes dropping a type (1). Dropped types follow every table
        // drop, and functions and procedures use their drop-side rules.
        LUWModuleObject moduleObject = (LUWModuleObject) c.getChangeObject();

        addDependency(c, LuwAlterModuleAddModuleObjectCommand.class, null, false);
        addDependenciesForDropModuleObjects(c);

        if (moduleObject instanceof LUWModuleType)
        {
            addDependencyForAllDropTable(c);
        }
        else if (moduleObject instanceof LUWModuleFunction)
        {
            addDependenciesForFunctions(c, (LUWModuleFunction) moduleObject, false);
        }
        else if (moduleObject instanceof LUWModuleProcedure)
        {
            List<Parameter> parameters = ((LUWModuleProcedure) moduleObject).getParameters();
            addDependenciesForCreateParameterTypes(c, parameters, false);
        }
    }

    private void addDependenciesForDropModuleObjects(LuwAlterModuleDropModuleObjectCommand c)
    {
        int changeObjectPrecedence = generateModuleObjectPrecedence(c.getChangeObject());
        for (ChangeCommand command : dependencies.getCommands())
        {
            if (command == c)
            {
                continue;
            }
            if ((command instanceof LuwAlterModuleDropModuleObjectCommand) == false)
            {
                continue;
            }
            if (changeObjectPrecedence > generateModuleObjectPrecedence(((LuwAlterModuleDropModuleObjectCommand) command)
                    .getChangeObject()))
            {
                addDirectPrerequisite(c, command);
            }
        }
    }

    @Override
    public void visit(LuwCreateModuleCommand c)
    {
        // A module create follows its owning schema's create and any drop of the same module.
        Schema owningSchema = ((LUWModule) c.getChangeObject()).getOwningSchema();
        addDependency(c, LuwCreateSchemaCommand.class, pkeyProvider.identify(owningSchema), true);
        addDependency(c, LuwDropModuleCommand.class, c.pkey(), true);
    }

    @Override
    public void visit(LuwDropModuleCommand c)
    {
        // A module drop precedes the drop of its owning schema.
        Schema owningSchema = ((LUWModule) c.getChangeObject()).getOwningSchema();
        addDependency(c, LuwDropSchemaCommand.class, pkeyProvider.identify(owningSchema), false);
    }

    @Override
    public void visit(LuwAlterModuleDropBodyCommand c)
    {
        return;
    }

    @Override
    public void visit(LuwCreateGlobalVariableCommand c)
    {
        // A global variable create follows type and table creates of the classes listed, with null
        // keys.
        addDependency(c, LuwCreateArrayUserDefinedTypeCommand.class, null, true);
        addDependency(c, LuwCreateDistinctUserDefinedTypeCommand.class, null, true);
        addDependency(c, LuwCreateStructuredUserDefinedTypeCommand.class, null, true);
        addDependency(c, LuwCreateTableCommand.class, null, true);
        addDependency(c, LuwCreateTableCommandV105.class, null, true);
    }

    @Override
    public void visit(LuwDropGlobalVariableCommand c)
    {
        // A global variable drop precedes type and table drops keyed by null.
        addDependency(c, LuwDropUserDefinedTypeCommand.class, null, false);
        addDependency(c, LuwDropTableCommand.class, null, false);
    }

    @Override
    public void visit(LuwCreateCursorTypeCommand c)
    {
        // Cursor types use the shared type rules and, when a row type is set, also follow its
        // create.
        LUWCursorDataType cursorType = (LUWCursorDataType) c.getChangeObject();
        addDependenciesForCreateType(c, cursorType);
        if (cursorType.getRowType() != null)
        {
            addDependency(c, LuwCreateRowUserDefinedTypeCommand.class, pkeyProvider.identify(cursorType.getRowType()),
                    true);
        }
    }

    @Override
    public void visit(LuwAlterTablespaceAddContainerCommand c)
    {
        // Add container follows this tablespace's container drops and resizes, which places it in
        // the drop, resize, add, alter order.
        addDependenciesForAlterTableSpace(c);
        addDependency(c, LuwAlterTablespaceDropContainerCommand.class, pkeyProvider.identify(c.getChangeObject()),
                true);
        addDependency(c, LuwAlterTablespaceResizeContainerCommand.class, pkeyProvider.identify(c.getChangeObject()),
                true);
    }

    @Override
    public void visit(LuwAlterTablespaceDropContainerCommand c)
    {
        // Drop container has only the shared tablespace rules; the other container commands order
        // themselves after it.
        addDependenciesForAlterTableSpace(c);
    }

    @Override
    public void visit(LuwAlterTablespaceResizeContainerCommand c)
    {
        addDependenciesForAlterTableSpace(c);
        addDependency(c, LuwAlterTablespaceDropContainerCommand.class, pkeyProvider.identify(c.getChangeObject()),
                true);
    }

    // //////// Dependencies for AlterTableAddPeriods

    @Override
    public void visit(LuwAlterTableAddPeriodsCommand c)
    { // add periods requires these changes be added before
        // Periods are added after columns are added or renamed on the same table.
        addDependency(c, LuwAlterTableAddColumnsCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableRenameColumnsCommand.class, c.pkey(), true);
    }

    // ////////Dependencies for AlterTableAddVersioning

    @Override
    public void visit(LuwAlterTableAddVersioningCommand c)
    { // add versioning requires these changes be added before
        // Versioning is added after every other change to the table and, when a history table is
        // set, after the same changes to that table. Drop versioning below mirrors this with
        // requiredBy edges.
        addDependency(c, LuwAlterTableDropDistributionCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableDropColumnsCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableRenameColumnsCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAddColumnsCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnDefaultValueCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableAddPeriodsCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableDropPeriodsCommand.class, c.pkey(), true);
        addDependency(c, LuwCreateTableCommand.class, c.pkey(), true);
        // This edge is keyed with c.pkey(), so it waits only on the V105 create of this table.
        addDependency(c, LuwCreateTableCommandV105.class, c.pkey(), true);
        addDependency(c, LuwRenameTableCommand.class, c.pkey(), true);
        addDependency(c, LuwAlterTableDropVersioningCommand.class, c.pkey(), true);

        // The history table is read from the changed table; without one, only the table's own
        // edges exist.
        LUWTable historyTable = (LUWTable) ((LUWTable) c.getChangeObject()).getHistoryTable();
        if (historyTable != null)
        {
            PKey historyTablePKey = pkeyProvider.identify(historyTable);
            addDependency(c, LuwAlterTableDropDistributionCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableDropColumnsCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableRenameColumnsCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAddColumnsCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAlterColumnDefaultValueCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableAddPeriodsCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableDropPeriodsCommand.class, historyTablePKey, true);
            addDependency(c, LuwCreateTableCommand.class, historyTablePKey, true);
            addDependency(c, LuwCreateTableCommandV105.class, historyTablePKey, true);
            addDependency(c, LuwRenameTableCommand.class, historyTablePKey, true);
            addDependency(c, LuwAlterTableDropVersioningCommand.class, historyTablePKey, true);
        }
    }

    // ////////Dependencies for AlterTableDropPeriods

    @Override
    public void visit(LuwAlterTableDropPeriodsCommand c)
    { // drop periods requires these changes be added after
        // Periods are dropped before periods are added and before columns are dropped or renamed
        // on the same table.
        addDependency(c, LuwAlterTableAddPeriodsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableDropColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableRenameColumnsCommand.class, c.pkey(), false);
    }

    // //////// Dependencies for AlterTableDropVersioning

    @Override
    public void visit(LuwAlterTableDropVersioningCommand c)
    { // drop versioning requires these changes be added after
        // Versioning is dropped before any other change to the table or to its current history
        // table, before the table drop, and before the drop of the history table named by the
        // original object.
        addDependency(c, LuwAlterTableDropDistributionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableDropColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableRenameColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAddColumnsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDefaultValueCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnHiddenCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableAddPeriodsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableDropPeriodsCommand.class, c.pkey(), false);
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        addDependency(c, LuwDropTableCommand.class, c.pkey(), false);
        addDependency(c, LuwRenameTableCommand.class, c.pkey(), false);

        LUWTable historyTable = (LUWTable) ((LUWTable) c.getChangeObject()).getHistoryTable();
        if (historyTable != null)
        {
            PKey historyTablePKey = pkeyProvider.identify(historyTable);
            addDependency(c, LuwAlterTableDropDistributionCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableDropColumnsCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableRenameColumnsCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAddColumnsCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAlterColumnDefaultValueCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAlterColumnNullabilityCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAlterColumnDataTypeCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAlterColumnDropExpressionCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAlterColumnIdentitySpecifierCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAlterColumnGenerateExpressionCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAlterColumnGenerationTypeCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAlterColumnInlineLengthCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAlterColumnCompressionCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableAddPeriodsCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableDropPeriodsCommand.class, historyTablePKey, false);
            addDependency(c, LuwAlterTableCommand.class, historyTablePKey, false);
            addDependency(c, LuwRenameTableCommand.class, historyTablePKey, false);
        }

        // The original object may be null for this command, in which case no drop edge for an old
        // history table is added.
        if (c.getOriginalObject() != null)
        {
            historyTable = (LUWTable) ((LUWTable) c.getOriginalObject()).getHistoryTable();
            if (historyTable != null)
            {
                PKey historyTablePKey = pkeyProvider.identify(historyTable);
                addDependency(c, LuwDropTableCommand.class, historyTablePKey, false);
            }
        }

    }

    @Override
    public void visit(LuwAlterMaskCommand c)
    {
        addDependency(c, LuwCreateMaskCommand.class, c.pkey(), true);
    }

    @Override
    public void visit(LuwAlterPermissionCommand c)
    {
        addDependency(c, LuwCreatePermissionCommand.class, c.pkey(), true);

    }

    @Override
    public void visit(LuwCreateMaskCommand c)
    {
        // A mask create follows every mask drop. The subject is the table if set, otherwise the
        // MQT, and the matching pair of create classes uses that key. The rename edge uses the
        // provider's null key.
        dependencies.dependentOnCommandType(c, LuwDropMaskCommand.class);
        PKey tablePKey = pkeyProvider.identify(((DB2Mask) c.getChangeObject()).getSubjectTable() != null ? ((DB2Mask) c
                .getChangeObject()).getSubjectTable() : ((DB2Mask) c.getChangeObject()).getSubjectMQT());
        if (((DB2Mask) c.getChangeObject()).getSubjectTable() != null)
        {
            addDependency(c, LuwCreateTableCommand.class, tablePKey, true);
            addDependency(c, LuwCreateTableCommandV105.class, tablePKey, true);
        }
        else
        {
            addDependency(c, LuwCreateMQTTableCommand.class, tablePKey, true);
            addDependency(c, LuwCreateMQTTableCommandV105.class, tablePKey, true);
        }
        addDependencyForRenameTable(c, null);
    }

    @Override
    public void visit(LuwCreatePermissionCommand c)
    {
        // A permission create follows the drop of the same permission, the creates of its subject
        // table or MQT, renames keyed by null, and every mask create.
        addDependency(c, LuwDropPermissionCommand.class, c.pkey(), true);
        PKey tablePKey = pkeyProvider.identify(((DB2Permission) c.getChangeObject()).getSubjectTable() != null
                ? ((DB2Permission) c.getChangeObject()).getSubjectTable() : ((DB2Permission) c.getChangeObject())
                        .getSubjectMQT());
        if (((DB2Permission) c.getChangeObject()).getSubjectTable() != null)
        {
            addDependency(c, LuwCreateTableCommand.class, tablePKey, true);
            addDependency(c, LuwCreateTableCommandV105.class, tablePKey, true);
            addDependencyForRenameTable(c, null);
        }
        else
        {
            addDependency(c, LuwCreateMQTTableCommand.class, tablePKey, true);
            addDependency(c, LuwCreateMQTTableCommandV105.class, tablePKey, true);
            addDependencyForRenameTable(c, null);
        }
        addDependencyForRenameTable(c, null);
        addDependency(c, LuwCreateMaskCommand.class, null, true);

    }

    @Override
    public void visit(LuwDropMaskCommand c)
    {
        // A mask drop precedes the drop of its subject table by key or, for an MQT subject, MQT
        // drops keyed by null. It also precedes renames, permission drops and MQT creates.
        DB2Mask mask = ((DB2Mask) c.getChangeObject());
        if (mask.getSubjectTable() != null)
        {
            PKey tablePKey = pkeyProvider.identify(mask.getSubjectTable());

            addDependency(c, LuwDropTableCommand.class, tablePKey, false);
        }
        else if (mask.getSubjectMQT() != null)
        {
            pkeyProvider.identify(mask.getSubjectMQT());

            addDependency(c, LuwDropMQTTableCommand.class, null, false);
        }
        addDependency(c, LuwRenameTableCommand.class, null, false);
        addDependency(c, LuwDropPermissionCommand.class, null, false);
        addDependency(c, LuwCreateMQTTableCommand.class, null, false);
        addDependency(c, LuwCreateMQTTableCommandV105.class, null, false);

    }

    @Override
    public void visit(LuwDropPermissionCommand c)
    {
        // A permission drop follows the same pattern as a mask drop, without the permission edge.
        DB2Permission permission = (DB2Permission) c.getChangeObject();
        if (permission.getSubjectTable() != null)
        {
            PKey tablePKey = pkeyProvider.identify(permission.getSubjectTable());
            addDependency(c, LuwDropTableCommand.class, tablePKey, false);

        }
        else if (permission.getSubjectMQT() != null)
        {
            pkeyProvider.identify(permission.getSubjectMQT());
            addDependency(c, LuwDropMQTTableCommand.class, null, false);
        }
        addDependency(c, LuwRenameTableCommand.class, null, false);
        addDependency(c, LuwCreateMQTTableCommand.class, null, false);
        addDependency(c, LuwCreateMQTTableCommandV105.class, null, false);
    }

    @Override
    public void visit(LuwAlterTriggerCommand c)
    {
        // A trigger alter follows both trigger create classes for the same key.
        addDependency(c, LuwCreateTriggerCommand.class, c.pkey(), true);
        addDependency(c, LuwCreateTriggerCommandV10.class, c.pkey(), true);

    }

    @Override
    public void visit(LuwAlterTableActivateColumnAccessControlCommand c)
    {
        // Activating column access follows the create of the table or MQT with its key, renames,
        // and every mask and permission create.
        addDependency(c, LuwCreateTableCommand.class, c.pkey(), true);
        addDependency(c, LuwCreateTableCommandV105.class, c.pkey(), true);
        addDependency(c, LuwCreateMQTTableCommand.class, c.pkey(), true);
        addDependency(c, LuwCreateMQTTableCommandV105.class, c.pkey(), true);
        addDependencyForRenameTable(c, null);
        addDependency(c, LuwCreateMaskCommand.class, null, true); // dependency on mask
        addDependency(c, LuwCreatePermissionCommand.class, null, true); // dependency on permission

    }

    @Override
    public void visit(LuwAlterTableActivateRowAccessControlCommand c)
    {
        // Activating row access has the same edges and also follows column access activation.
        addDependency(c, LuwCreateTableCommand.class, c.pkey(), true);
        addDependency(c, LuwCreateTableCommandV105.class, c.pkey(), true);
        addDependency(c, LuwCreateMQTTableCommand.class, c.pkey(), true);
        addDependency(c, LuwCreateMQTTableCommandV105.class, c.pkey(), true);
        addDependencyForRenameTable(c, null);
        addDependency(c, LuwAlterTableActivateColumnAccessControlCommand.class, null, true);
        addDependency(c, LuwCreateMaskCommand.class, null, true); // dependency on mask
        addDependency(c, LuwCreatePermissionCommand.class, null, true); // dependency on permission
    }

    @Override
    public void visit(LuwAlterTableDeactivateColumnAccessControlCommand c)
    {
        // Deactivation precedes the drop of the table or MQT with this key and renames. Column
        // deactivation precedes row deactivation, which in turn precedes mask drops.
        addDependency(c, LuwDropTableCommand.class, c.pkey(), false);
        addDependency(c, LuwDropMQTTableCommand.class, c.pkey(), false);
        addDependency(c, LuwRenameTableCommand.class, null, false);
        addDependency(c, LuwAlterTableDeactivateRowAccessControlCommand.class, null, false);
    }

    @Override
    public void visit(LuwAlterTableDeactivateRowAccessControlCommand c)
    {
        addDependency(c, LuwDropTableCommand.class, c.pkey(), false);
        addDependency(c, LuwDropMQTTableCommand.class, c.pkey(), false);
        addDependency(c, LuwRenameTableCommand.class, null, false);
        addDependency(c, LuwDropMaskCommand.class, null, false);

    }

    @Override
    public void visit(LuwAlterNicknameAlterColumnsCommand c)
    {
        return;

    }

    @Override
    public void visit(LuwRoutineSuggestionCommand c)
    {
        // A suggestion follows create, alter and drop commands with the same key, registered under
        // the generic base command classes.
        addDependency(c, LUWSQLCreateCommand.class, c.pkey(), true);
        addDependency(c, LUWSQLAlterCommand.class, c.pkey(), true);
        addDependency(c, LUWSQLDropCommand.class, c.pkey(), true);

    }

    @Override
    public void visit(LuwAlterTableAddPartitionCommand c)
    {
        // Adding a partition precedes the whole-table alter of the same key, follows every
        // permission and mask drop, and precedes the create of the altered primary key. Here the
        // original table's impacts are treated as creates, so c precedes their recreation, and the
        // altered table's impacts as drops, so c follows them.
        addDependency(c, LuwAlterTableCommand.class, c.pkey(), false);
        LUWStorageTable originalTable = (LUWStorageTable) c.getOriginalObject();
        LUWStorageTable alteredTable = (LUWStorageTable) c.getChangeObject();
        dependencies.dependentOnCommandType(c, LuwDropPermissionCommand.class);
        dependencies.dependentOnCommandType(c, LuwDropMaskCommand.class);
        if (alteredTable != null)
        {
            if (alteredTable instanceof LUWTable)
            {
                addDependencyForCreateConstraint(c, ((LUWTable) alteredTable).getPrimaryKey(), false);
            }
            else if (alteredTable instanceof LUWMaterializedQueryTable)
            {
                addDependencyForCreateConstraint(c, ((LUWMaterializedQueryTable) alteredTable).getPrimaryKey(), false);
            }
        }
        addDependenciesForImpacts(c, originalTable, true);
        addDependenciesForImpacts(c, alteredTable, false);

    }

    /**
     * Records no edges of its own; the create-dependent-tables walk places creates after a
     * conversion of any plain table they need.
     */
    @Override
    public void visit(LuwConvertRow2ColTableCommand c)
    {

    }

}
