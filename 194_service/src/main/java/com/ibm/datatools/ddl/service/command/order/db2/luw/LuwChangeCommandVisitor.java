/*
 * Declares the contract through which LUW DDL change commands are dispatched: one visit overload
 * for each LUW command class imported here, layered on SQLChangeCommandVisitor. A caller passes a
 * command to visit, and Java picks the overload from the argument's compile-time type, so the
 * concrete command type must be known at the call site for its own overload to run. Every method
 * returns void, so whatever a visitor works out has to be kept in the implementing object's state
 * or handed on through other calls. The interface sets no shared state and no call order; both are
 * left wholly to implementers.
 */
package com.ibm.datatools.ddl.service.command.order.db2.luw;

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
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateGlobalVariableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateIndexCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateMQTTableCommand;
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
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTablespaceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTriggerCommand;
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
import com.ibm.datatools.ddl.service.command.order.SQLChangeCommandVisitor;

/**
 * A concrete class implementing this interface must give a body for every visit overload below,
 * since none has a default body, as well as for any abstract methods of SQLChangeCommandVisitor.
 * Adding an overload therefore stops every such class from compiling until it is updated. Any
 * visit overloads declared in SQLChangeCommandVisitor join the same overload set, so a call whose
 * argument fits both an inherited and a local overload resolves to the most specific parameter
 * type.
 */
public interface LuwChangeCommandVisitor extends SQLChangeCommandVisitor {

	/**
	 * Interface fields are implicitly public, static and final, so these modifiers change nothing.
	 * As a compile-time constant, the string is copied into any class that reads it, and
	 * implementing classes can refer to it by its simple name.
	 */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2011. " +
	"All Rights Reserved. US Government Users Restricted Rights - " +
	"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * The overloads are grouped loosely by statement kind, but declaration order has no effect on
	 * which overload runs; only parameter types matter. A bare null argument fits every overload,
	 * so it needs a cast to name the one meant.
	 */
	void visit(LuwAlterBufferpoolCommand command);
	void visit(LuwAlterColumnRestartIdentityCommand command);
	void visit(LuwAlterFederatedProcedureCommand command);
	/**
	 * Module changes are split into add-object, drop-body and drop-object overloads, with no
	 * single alter-module overload, so a visitor must handle each of the three types separately.
	 */
	void visit(LuwAlterIndexCommand command);
	void visit(LuwAlterMaskCommand command);
	void visit(LuwAlterModuleAddModuleObjectCommand command);
	void visit(LuwAlterModuleDropBodyCommand command);
	void visit(LuwAlterModuleDropModuleObjectCommand command);
	/**
	 * Nicknames get two alter overloads, one general and one for column changes; a command reaches
	 * whichever matches its static type, so both need an implementation.
	 */
	void visit(LuwAlterNicknameCommand command);
	void visit(LuwAlterNicknameAlterColumnsCommand command);
	void visit(LuwAlterPartitionGroupCommand command);
	void visit(LuwAlterPermissionCommand command);
	void visit(LuwAlterRoutineCommand command);
	void visit(LuwAlterSequenceCommand command);
	void visit(LuwAlterServerCommand command);
	/**
	 * Each column-level and table-level alter command below has its own method, so an
	 * implementation that wants shared handling must forward these calls itself, for instance to a
	 * common helper.
	 */
	void visit(LuwAlterTableAddColumnsCommand command);
	void visit(LuwAlterTableAddPeriodsCommand command);
	void visit(LuwAlterTableActivateColumnAccessControlCommand command);
	void visit(LuwAlterTableActivateRowAccessControlCommand command);
	void visit(LuwAlterTableAddVersioningCommand command);
	void visit(LuwAlterTableAlterColumnCompressionCommand command);
	void visit(LuwAlterTableAlterColumnDataTypeCommand command);
	void visit(LuwAlterTableAlterColumnDefaultValueCommand command);
	void visit(LuwAlterTableAlterColumnDropGenerationCommand command);
	void visit(LuwAlterTableAlterColumnDropExpressionCommand command);
	void visit(LuwAlterTableAlterColumnGenerateExpressionCommand command);
	void visit(LuwAlterTableAlterColumnGenerationTypeCommand command);
	void visit(LuwAlterTableAlterColumnHiddenCommand command);
	void visit(LuwAlterTableAlterColumnIdentitySpecifierCommand command);
	void visit(LuwAlterTableAlterColumnInlineLengthCommand command);
	void visit(LuwAlterTableAlterColumnNullabilityCommand command);
	/**
	 * Whether a command reaches this general overload or a more specific one depends only on the
	 * static type at the call site. If another listed type is assignable to LuwAlterTableCommand,
	 * passing it through a reference declared as LuwAlterTableCommand selects this method rather
	 * than its own.
	 */
	void visit(LuwAlterTableCommand command);
	void visit(LuwAlterTableDisableDataCaptureCommand command);
	void visit(LuwAlterTableEnableDataCaptureCommand command);
	/**
	 * Sits among the alter-table overloads although its parameter is LuwTruncateTableCommand; its
	 * position here links it to them in no way.
	 */
	void visit(LuwTruncateTableCommand command);
	void visit(LuwAlterTableDeactivateColumnAccessControlCommand command);
	void visit(LuwAlterTableDeactivateRowAccessControlCommand command);
	void visit(LuwAlterTableDropColumnsCommand command);
	void visit(LuwAlterTableDropDistributionCommand command);
	void visit(LuwAlterTableDropPeriodsCommand command);
	void visit(LuwAlterTableDropVersioningCommand command);
	void visit(LuwAlterTableRenameColumnsCommand command);
	/**
	 * The container add, drop and resize overloads are separate from the general
	 * LuwAlterTablespaceCommand one and from LuwAlterTablespaceCommandV10 declared further down.
	 * Each object reaches only the overload that matches its static type, so all five need
	 * implementations.
	 */
	void visit(LuwAlterTablespaceAddContainerCommand command);
	void visit(LuwAlterTablespaceCommand command);
	void visit(LuwAlterTablespaceDropContainerCommand command);
	void visit(LuwAlterTablespaceResizeContainerCommand command);
	void visit(LuwAlterTriggerCommand command);
	void visit(LuwAlterUserMappingCommand command);
	void visit(LuwAlterViewCommand command);
	void visit(LuwAlterWrapperCommand command);
	/**
	 * A single overload covers LuwCommentCommand, so any handling that differs by target must be
	 * chosen from the command's own data.
	 */
	void visit(LuwCommentCommand command);
	/**
	 * Create overloads follow. Array, distinct, row and structured user-defined types, and cursor
	 * types, each have their own parameter type, while the drop side declares only
	 * LuwDropUserDefinedTypeCommand.
	 */
	void visit(LuwCreateAliasCommand command);
	void visit(LuwCreateArrayUserDefinedTypeCommand command);
	void visit(LuwCreateBufferpoolCommand command);
	void visit(LuwCreateConstraintCommand command);
	void visit(LuwCreateCursorTypeCommand command);
	void visit(LuwCreateDistinctUserDefinedTypeCommand command);
	/**
	 * Federated procedures have their own create overload, apart from LuwCreateProcedureCommand,
	 * and their own alter overload near the top.
	 */
	void visit(LuwCreateFederatedProcedureCommand command);
	void visit(LuwCreateForeignKeyCommand command);
	void visit(LuwCreateFunctionCommand command);
	void visit(LuwCreateGlobalVariableCommand command);
	void visit(LuwCreateIndexCommand command);
	void visit(LuwCreateMaskCommand command);
	void visit(LuwCreateModuleCommand command);
	/**
	 * MQT tables have a create overload apart from LuwCreateTableCommand, matched by
	 * LuwDropMQTTableCommand on the drop side.
	 */
	void visit(LuwCreateMQTTableCommand command);
	void visit(LuwCreateNicknameCommand command);
	void visit(LuwCreatePartitionGroupCommand command);
	void visit(LuwCreatePermissionCommand command);
	void visit(LuwCreateProcedureCommand command);
	void visit(LuwCreateRoleCommand command);
	void visit(LuwCreateRowUserDefinedTypeCommand command);
	void visit(LuwCreateSchemaCommand command);
	void visit(LuwCreateSequenceCommand command);
	void visit(LuwCreateServerCommand command);
	void visit(LuwCreateStorageGroupCommand command);
	void visit(LuwCreateStructuredUserDefinedTypeCommand command);
	void visit(LuwCreateTableCommand command);
	void visit(LuwCreateTablespaceCommand command);
	void visit(LuwCreateTriggerCommand command);
	void visit(LuwCreateUserMappingCommand command);
	void visit(LuwCreateViewCommand command);
	void visit(LuwCreateWrapperCommand command);
	/**
	 * Drop overloads follow, mostly one for each create overload above. The compiler does not
	 * check that a drop exists for each create, so keeping the two lists aligned is a manual
	 * matter.
	 */
	void visit(LuwDropAliasCommand command);
	void visit(LuwDropBufferpoolCommand command);
	void visit(LuwDropConstraintCommand command);
	void visit(LuwDropFunctionCommand command);
	void visit(LuwDropGlobalVariableCommand command);
	void visit(LuwDropIndexCommand command);
	void visit(LuwDropMaskCommand command);
	void visit(LuwDropModuleCommand command);
	void visit(LuwDropMQTTableCommand command);
	void visit(LuwDropNicknameCommand command);
	void visit(LuwDropPartitionGroupCommand command);
	void visit(LuwDropPermissionCommand command);
	void visit(LuwDropProcedureCommand command);
	void visit(LuwDropRoleCommand command);
	void visit(LuwDropSchemaCommand command);
	void visit(LuwDropSequenceCommand command);
	void visit(LuwDropServerCommand command);
	void visit(LuwDropStorageGroupCommand command);
	void visit(LuwDropTableCommand command);
	void visit(LuwDropTablespaceCommand command);
	void visit(LuwDropTriggerCommand command);
	void visit(LuwDropUserDefinedTypeCommand command);
	void visit(LuwDropUserMappingCommand command);
	void visit(LuwDropViewCommand command);
	void visit(LuwDropWrapperCommand command);
	/**
	 * LuwDropPackageCommand has no matching create overload in this interface.
	 */
	void visit(LuwDropPackageCommand command);
	/**
	 * Grant and revoke each come in two forms, a plain one and a role-authorization one; to a
	 * visitor these are four unrelated parameter types.
	 */
	void visit(LuwGrantCommand command);
	void visit(LuwGrantRoleAuthorizationCommand command);
	/**
	 * Index, table and storage-group renames are declared here, and LuwRenameTablespaceCommand
	 * further down; all are ordinary overloads whatever their position.
	 */
	void visit(LuwRenameIndexCommand command);
	void visit(LuwRenameTableCommand command);
	void visit(LuwRenameStorageGroupCommand command);
	void visit(LuwRevokeCommand command);
	void visit(LuwRevokeRoleAuthorizationCommand command);
	/**
	 * LuwTransferSchemaOwnership lacks the Command suffix that the other parameter types carry,
	 * but it is dispatched in the same way.
	 */
	void visit(LuwTransferSchemaOwnership command);
	/**
	 * Counterpart of the LuwAlterTablespaceCommand overload above; the two are distinct methods,
	 * and neither handles the other's type unless one type is assignable to the other.
	 */
	void visit(LuwAlterTablespaceCommandV10 command);
	void visit(LuwRenameTablespaceCommand command);
	/**
	 * LuwRoutineSuggestionCommand gets an overload like the others, so every implementer must
	 * handle it, even if only with an empty body.
	 */
	void visit(LuwRoutineSuggestionCommand command);
	/**
	 * LuwAlterTableAddPartitionCommand is declared apart from the other alter-table overloads near
	 * the top; its position has no bearing on dispatch.
	 */
	void visit(LuwAlterTableAddPartitionCommand command);
	/**
	 * The only parameter type imported from the convert subpackage; it still joins the same
	 * overload set as every other visit method here.
	 */
	void visit(LuwConvertRow2ColTableCommand command);

}
