/*
 * Declares the double-dispatch surface for DB2 LUW change commands, with one void visit overload
 * per command type, each taking that command plus an untyped Object argument, on top of whatever
 * SQLChangeCommandVisitor already declares. Because every method returns void, an implementer has
 * to hand results back through the second argument or through its own fields. The compiler picks
 * the overload from the argument's declared type, so each command class maps to exactly one
 * signature here. A concrete implementing class has to supply a body for every overload listed and
 * for every inherited one.
 */
package com.ibm.datatools.changecmd.db2.luw.visitor;

import com.ibm.datatools.changecmd.db2.luw.fe.LUWAlterPartitionGroupCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWDropPartitionGroupCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAddDBPartitionNumChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterBufferpoolCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterColumnCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterColumnDefaultValueCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterColumnDropExpressionCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterColumnGenerateExpressionCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterColumnIdentityAttributes;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterColumnLengthCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterColumnLengthCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterColumnRestartIdentityChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterFederatedProcedureCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterNicknameCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterSequenceCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterServerCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterTableActivateNotLoggedCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterTableCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterTableDropColumnCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterTableDropNotNullCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterTableSetDatatypeCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterTableSetNotNullCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterTablespaceCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterUserMappingCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterViewCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterWrapperCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwBindChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnAliasCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnColumnCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnDistinctUserDefinedTypeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnIndexCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnNicknameCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnPartitionGroupCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnProcedureCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnRoleCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnSUDTCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnSchemaCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnSequenceCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnServerCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnTableCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnTableConstraintCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnTableSpaceCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnTriggerCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnUserDefinedFunctionCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentOnWrapperCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateAliasCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateBufferpoolCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateConstraintCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateDistinctUserDefinedTypeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateFederatedProcedureCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateForeignKeyCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateFunctionCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateIndexCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateMQTCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateMethodCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateNicknameCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreatePartitionGroupCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateProcedureCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateSchemaCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateSequenceCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateServerCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateStructuredUserDefinedTypeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateTableCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateTablespaceCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateTriggerCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateUserMappingCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateViewCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateWrapperCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropAliasCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropBufferpoolCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropConstraintCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropConstraintCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropFederatedProcedureCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropFunctionCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropIndexCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropNicknameCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropProcedureCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropRoleCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropSchemaCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropSequenceCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropServerCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropTableCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropTablespaceCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropTriggerCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropTypeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropUserMappingCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropViewCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropWrapperCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwGrantOnCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwGrantRoleAuthorizationCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRenameIndexCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRenameTableCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRevokeFromCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSpecifyMethodCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwAlterTableCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwCreateBufferpoolCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwCreateIndexCommandV9;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;

/**
 * This interface defines an object that visits various change commands.
 * 
 */
public interface LuwChangeCommandVisitor extends SQLChangeCommandVisitor {

	/**
	 * IBM copyright statement
	 */
	final static String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The same signature appears in LuwCmdChangeCommandVisitor, so a class implementing both
	 * interfaces writes one method that satisfies both declarations at once. Changing the
	 * parameter list in only one of the interfaces would turn them into two separate overloads
	 * needing two bodies.
	 */
	public void visit(LuwAddDBPartitionNumChgCommand command, Object arg1);
	
	/**
	 * The second parameter is typed Object, so the interface puts no limit on what a caller
	 * passes. An implementation that needs it must cast it to its expected context type, and a
	 * mismatch then fails at run time with a ClassCastException rather than at compile time.
	 */
	public void visit(LuwBindChgCommand command, Object arg1);
	
	
	public void visit(LuwAlterBufferpoolCommand command, Object arg1);

	/**
	 * Two methods here with the same parameter type would not compile. A new column-level command
	 * type is therefore added by declaring a further overload, which in turn forces every concrete
	 * implementing class to add a matching body.
	 */
	public void visit(LuwAlterColumnCommand command, Object arg1);
	
	/**
	 * The composite commands in this run are declared apart from their single-statement
	 * counterparts, such as the plain and composite column length commands. The compiler chooses
	 * between them only by the declared type of the argument, never by its runtime class.
	 */
	public void visit(LuwAlterTableSetNotNullCompositeChangeCommand command, Object arg1);
	
	public void visit(LuwAlterTableDropColumnCompositeChangeCommand command, Object arg1);
	
	public void visit(LuwAlterTableDropNotNullCompositeChangeCommand command, Object arg1);
	
	public void visit(LuwAlterColumnLengthCompositeChangeCommand command, Object arg1);
	
	public void visit(LuwDropConstraintCompositeChangeCommand command, Object arg1);
	
	public void visit(LuwAlterColumnGenerateExpressionCompositeChangeCommand command, Object arg1);

	/**
	 * Identity, default value, drop expression, length and restart identity changes each have
	 * their own overload. A caller holding one of these commands under a broader declared type
	 * will not select any of them.
	 */
	public void visit(LuwAlterColumnIdentityAttributes command, Object arg1) ;
	
	public void visit(LuwAlterColumnDefaultValueCommand command, Object arg1);
	
	public void visit(LuwAlterColumnDropExpressionCommand command, Object arg1);
	
	public void visit(LuwAlterColumnLengthCommand command, Object arg1);
	
	public void visit(LuwAlterColumnRestartIdentityChangeCommand command, Object arg1);
	
	public void visit(LUWAlterPartitionGroupCommand command, Object arg1);
	
	public void visit(LuwAlterSequenceCommand command, Object arg1); 
	
	/**
	 * When an argument's declared type makes both this and the V9 alter table overload applicable,
	 * Java picks the most specific one. If neither is more specific, the call fails to compile;
	 * otherwise each is reached only through its own declared type.
	 */
	public void visit(LuwAlterTableCommand command, Object arg1); 
	
	public void visit(LuwAlterTableCommandV9 command, Object arg1);
	
	/**
	 * The set-datatype composite has an overload separate from the plain alter table ones. Code
	 * that builds this composite but passes it under a general alter table type will not reach
	 * this method.
	 */
	public void visit(LuwAlterTableSetDatatypeCompositeChangeCommand command, Object arg1);	

	public void visit(LuwAlterTablespaceCommand command, Object arg1);

	public void visit(LuwAlterViewCommand command, Object arg1); 

	/**
	 * Rename table is declared among the alter commands and rename index much further down.
	 * Declaration order has no part in overload resolution, so grouping or reordering these lines
	 * changes no behaviour.
	 */
	public void visit(LuwRenameTableCommand command, Object arg1); 
	
	public void visit(LuwCreateAliasCommand command, Object arg1);

	/**
	 * The base and V9 bufferpool commands are distinct overloads, so an implementation cannot
	 * support just one of them. It must give both a body, even if one of the bodies only delegates
	 * to the other.
	 */
	public void visit(LuwCreateBufferpoolCommand command, Object arg1);		
	
	public void visit(LuwCreateBufferpoolCommandV9 command, Object arg1);	
	
	public void visit(LuwCreateConstraintCommand command, Object arg1);
	
	
	public void visit(LuwCreateDistinctUserDefinedTypeCommand command, Object arg1);
	
	public void visit(LuwCreateFunctionCommand command, Object arg1);
	
	public void visit(LuwCreateForeignKeyCommand command, Object arg1);
	
	/**
	 * The V9 index overload comes before the base one here, unlike the bufferpool pair above. Java
	 * overload resolution ignores declaration order, so this ordering carries no meaning.
	 */
	public void visit(LuwCreateIndexCommandV9 command, Object arg1);
	
	public void visit(LuwCreateIndexCommand command, Object arg1);
		
	public void visit(LuwCreateMethodCommand command, Object arg1); 
	
	/**
	 * The materialized query table composite has its own entry point, separate from the plain
	 * table and view creation overloads. Which of them runs depends only on the declared type the
	 * caller passes.
	 */
	public void visit(LuwCreateMQTCompositeChangeCommand command, Object arg1);
	
	public void visit(LuwCreatePartitionGroupCommand command, Object arg1); 
	
	public void visit(LuwCreateProcedureCommand command, Object arg1);
		
	public void visit(LuwCreateSequenceCommand command, Object arg1) ;	
	
	public void visit(LuwCreateStructuredUserDefinedTypeCommand command, Object arg1);
	
	public void visit(LuwCreateTableCommand command, Object arg1); 
	
	public void visit(LuwCreateTablespaceCommand command, Object arg1); 
    
	public void visit(LuwCreateTriggerCommand command, Object arg1); 
    		    	
	public void visit(LuwCreateViewCommand command, Object arg1);	
		
	public void visit(LuwSpecifyMethodCommand command, Object arg1); 	
	
	/**
	 * Each drop overload takes its own command type, so an implementation that handles creation
	 * and removal of the same object kind still writes two separate methods for them.
	 */
	public void visit(LuwDropAliasCommand command, Object arg1); 
	
	public void visit(LuwDropBufferpoolCommand command, Object arg1); 
	
	public void visit(LuwDropConstraintCommand command, Object arg1);
	
	public void visit(LuwDropFunctionCommand command, Object arg1);
	
	public void visit(LuwDropIndexCommand command, Object arg1);
	
	public void visit(LUWDropPartitionGroupCommand command, Object arg1);
	
	public void visit(LuwDropProcedureCommand command, Object arg1);
		
	public void visit(LuwDropSequenceCommand command, Object arg1);
		
	public void visit(LuwDropTableCommand command, Object arg1);
	
	public void visit(LuwDropTablespaceCommand command, Object arg1);
	
	public void visit(LuwDropTriggerCommand command, Object arg1);
		
	/**
	 * Dropping a type goes through this single overload, while creation is split into distinct and
	 * structured user-defined type commands. An implementer has to tell those cases apart inside
	 * this one method if it needs to.
	 */
	public void visit(LuwDropTypeCommand command, Object arg1);
	
	public void visit(LuwDropViewCommand command, Object arg1);
	
	/**
	 * A role authorization command arrives here only if its declared type is LuwGrantOnCommand or
	 * a subtype. If it is a subtype, the more specific role grant overload further down wins.
	 */
	public void visit(LuwGrantOnCommand command, Object arg1);
	
	public void visit(LuwRevokeFromCommand command, Object arg1);
	
	/**
	 * Comment-on commands have one overload per object kind, including separate ones for distinct
	 * and structured user-defined types. A call never falls back from one of these to another
	 * unless the command types are related by inheritance.
	 */
	public void visit(LuwCommentOnAliasCommand command, Object arg1);
		
	public void visit(LuwCommentOnColumnCommand command, Object arg1);
	
	public void visit(LuwCommentOnDistinctUserDefinedTypeCommand command, Object arg1);	
	
	public void visit(LuwCommentOnIndexCommand command, Object arg1);
	
	public void visit(LuwCommentOnPartitionGroupCommand command, Object arg1);
		
	public void visit(LuwCommentOnProcedureCommand command, Object arg1);
	
	public void visit(LuwCommentOnSchemaCommand command, Object arg1);
	
	public void visit(LuwCommentOnSequenceCommand command, Object arg1);
	
	public void visit(LuwCommentOnSUDTCommand command, Object arg1);
	
	public void visit(LuwCommentOnTableCommand command, Object arg1);
		
	public void visit(LuwCommentOnTableConstraintCommand command, Object arg1);
	
	public void visit(LuwCommentOnTableSpaceCommand command, Object arg1);
	
	public void visit(LuwCommentOnTriggerCommand command, Object arg1);
	
	public void visit(LuwCommentOnUserDefinedFunctionCommand command, Object arg1);
	
	public void visit(LuwAlterTableActivateNotLoggedCommand command, Object arg1);
	
	/**
	 * Schema create and drop are declared here, well after the other create and drop runs.
	 * Overload selection ignores position, so such a pair can be moved next to related overloads
	 * without changing which method a call binds to.
	 */
	public void visit(LuwCreateSchemaCommand command, Object arg1);
		
	public void visit(LuwDropSchemaCommand command, Object arg1);
	
	public void visit(LuwRenameIndexCommand command, Object arg1);
	
	/**
	 * Role grant, role drop and comment on role are the three role overloads in this interface.
	 * Each one is selected only by its exact or subtype parameter match.
	 */
	public void visit(LuwGrantRoleAuthorizationCommand command, Object arg1);
	
	public void visit(LuwDropRoleCommand command, Object arg1);
	
	public void visit(LuwCommentOnRoleCommand command, Object arg1);
	
	/**
	 * Wrapper, server, user mapping, nickname and federated procedure commands follow, and each of
	 * these object kinds has separate create, alter and drop overloads. Adding another federated
	 * object kind means declaring its overloads here and adding bodies in every concrete
	 * implementing class.
	 */
	public void visit(LuwCreateWrapperCommand command, Object arg1);
	
	public void visit(LuwCreateServerCommand command, Object arg1);
	
	public void visit(LuwCreateUserMappingCommand command, Object arg1);
	
	public void visit(LuwCreateNicknameCommand command, Object arg1);
	
	public void visit(LuwCreateFederatedProcedureCommand command, Object arg1);
	
	public void visit(LuwAlterWrapperCommand command, Object arg1);
	
	public void visit(LuwAlterServerCommand command, Object arg1);
	
	public void visit(LuwAlterUserMappingCommand command, Object arg1);
	
	public void visit(LuwAlterNicknameCommand command, Object arg1);
	
	public void visit(LuwAlterFederatedProcedureCommand command, Object arg1);
	
	public void visit(LuwDropWrapperCommand command, Object arg1);
	
	public void visit(LuwDropServerCommand command, Object arg1);
	
	public void visit(LuwDropUserMappingCommand command, Object arg1);
	
	public void visit(LuwDropNicknameCommand command, Object arg1);
	
	public void visit(LuwDropFederatedProcedureCommand command, Object arg1);
	
	/**
	 * These comment-on overloads sit apart from the earlier comment-on run. As separate signatures
	 * they each need their own body in implementers, and their position has no effect on which one
	 * a call selects.
	 */
	public void visit(LuwCommentOnWrapperCommand command, Object arg1);
	
	public void visit(LuwCommentOnServerCommand command, Object arg1);
	
	public void visit(LuwCommentOnNicknameCommand command, Object arg1);	
}
