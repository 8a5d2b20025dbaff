/*
 * Default element factory that maps a requested metaclass to the matching add command from
 * CommandFactory. It runs that command through the plugin's command manager, then picks the
 * created element out of the command's affected objects or its return value. The initialization
 * list carries the command's inputs. The first entry is the container (a Database, Schema, Table
 * or BaseTable, depending on the metaclass). A foreign key also takes a second BaseTable, and an
 * index looks at the second entry as a hint.
 */
package com.ibm.datatools.core.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.services.ICommandElementFactory2;
import com.ibm.db.models.db2.DB2IndexType;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class DefaultFactoryProvider implements ICommandElementFactory2 {

    /**
     * Positions in the initialization list.
     */
    protected static final int FIRST = 0;
    protected static final int SECOND = 1;

    /**
     * Fetched once, when the provider is constructed, and used for every command it runs.
     */
    private DataToolsCommandManager manager =
        DataToolsPlugin.getDefault().getCommandManager();

    /**
     * Metaclasses are compared by identity, so only these exact EClasses match and subclasses fall
     * through to null. A first entry of the wrong type throws ClassCastException at the cast.
     */
    public IDataToolsCommand getCommand(EClass metaclass, String proposedName, List initialization) {
        if(metaclass == SQLSchemaPackage.eINSTANCE.getSchema()) {
            return CommandFactory.INSTANCE.createAddSchemaCommand(proposedName, (Database)getParameter(initialization, FIRST));
        } else if(metaclass == SQLAccessControlPackage.eINSTANCE.getRole()) {
            return CommandFactory.INSTANCE.createAddRoleCommand(proposedName, (Database)getParameter(initialization, FIRST));
        } else if(metaclass == SQLAccessControlPackage.eINSTANCE.getUser()) {
            return CommandFactory.INSTANCE.createAddUserCommand(proposedName, (Database)getParameter(initialization, FIRST));
        } else if(metaclass == SQLAccessControlPackage.eINSTANCE.getGroup()) {
            return CommandFactory.INSTANCE.createAddGroupCommand(proposedName, (Database)getParameter(initialization, FIRST));
        } else if(metaclass == SQLTablesPackage.eINSTANCE.getPersistentTable()) {
            return CommandFactory.INSTANCE.createAddTableCommand(proposedName, (Schema)getParameter(initialization, FIRST));            
        } else if(metaclass == SQLTablesPackage.eINSTANCE.getColumn()) {
            return CommandFactory.INSTANCE.createAddColumnCommand(proposedName, (Table)getParameter(initialization, FIRST));            
        } else if(metaclass == SQLTablesPackage.eINSTANCE.getViewTable()) {
            return CommandFactory.INSTANCE.createAddViewCommand(proposedName, (Schema)getParameter(initialization, FIRST));
        } else if(metaclass == SQLTablesPackage.eINSTANCE.getTrigger()) {
            return CommandFactory.INSTANCE.createAddTriggerCommand(proposedName, (Table)getParameter(initialization, FIRST));
        } else if(metaclass == SQLConstraintsPackage.eINSTANCE.getIndex()){
        	
        	boolean preferXMLIndex = false;
        	// The size check keeps getParameter from reading past a one-entry list. Example:
        	// [table] gives false; [table, a DB2IndexType value] gives true.
        	if ( initialization.size() > 1 && (getParameter(initialization, SECOND) instanceof DB2IndexType))
        		preferXMLIndex = true;
        	
        	return CommandFactory.INSTANCE.createAddIndexCommand(proposedName, (Table)getParameter(initialization, FIRST),preferXMLIndex);
        	
        } else if(metaclass == SQLSchemaPackage.eINSTANCE.getSequence()) {
        	return CommandFactory.INSTANCE.createAddSequenceCommand(proposedName, (Schema)getParameter(initialization, FIRST));
        } else if(metaclass == SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType()) {
        	return CommandFactory.INSTANCE.createAddDistinctUDT(proposedName, (Schema)getParameter(initialization, FIRST));        	
        } else if(metaclass == SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType()) {
        	return CommandFactory.INSTANCE.createAddStructuredUDT(proposedName, (Schema)getParameter(initialization, FIRST));
        } else if(metaclass == SQLConstraintsPackage.eINSTANCE.getCheckConstraint()){
            return CommandFactory.INSTANCE.createAddCheckConstraintCommand(proposedName, (BaseTable)getParameter(initialization, FIRST));
        } else if(metaclass == SQLConstraintsPackage.eINSTANCE.getUniqueConstraint()){
            return CommandFactory.INSTANCE.createAddUniqueConstraintCommand(proposedName, (BaseTable)getParameter(initialization, FIRST));
        } else if(metaclass == SQLConstraintsPackage.eINSTANCE.getForeignKey()){
            // Needs two entries. With only one, getParameter's get(1) throws
            // IndexOutOfBoundsException.
            return CommandFactory.INSTANCE.createAddForeignKeyCommand(proposedName, 
                (BaseTable)getParameter(initialization, FIRST), (BaseTable)getParameter(initialization, SECOND));
        } else if(metaclass == SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction()){
        	return CommandFactory.INSTANCE.createAddFunctionCommand(proposedName, (Schema)getParameter(initialization, FIRST));
        } else if(metaclass == SQLRoutinesPackage.eINSTANCE.getProcedure()){
            return CommandFactory.INSTANCE.createAddStoredProcedureCommand(proposedName, (Schema)getParameter(initialization, FIRST));
        }
        return null;
    }

    /**
     * Returns null only for an empty list, so every cast then yields null. A non-empty list that
     * is shorter than position+1 throws from List.get.
     */
    protected Object getParameter(List initialization, int position){
        return !initialization.isEmpty() ? initialization.get(position) : null;
    }

    /**
     * Returns the first candidate whose class conforms to metaclass, checked in this order: the
     * first affected object, then an EObject return value, then the first element of a non-empty
     * returned List. Returns null when no command matches, nothing was affected, or no candidate
     * conforms.
     */
    public EObject create(EClass metaclass, String proposedName, List initialization) {
        IDataToolsCommand command = getCommand(metaclass, proposedName, initialization);
        if(command != null) {
            
            manager.execute(command);
            // Only the first affected object is inspected, even if the command affected several.
            if(command.getAffectedObjects().size() > 0){
                EObject affected = (EObject)command.getAffectedObjects().iterator().next();
                Object returned = command.getCommandResult() != null ? command.getCommandResult().getReturnValue() : null;
                if(metaclass.isSuperTypeOf(affected.eClass()))
                    return affected;
                else if(returned instanceof EObject && metaclass.isSuperTypeOf(((EObject)returned).eClass()))
                    return (EObject)returned;
                else if(returned instanceof List && !((List)returned).isEmpty()){
                    Object returnedObject = ((List)returned).get(0);
                    if(returnedObject instanceof EObject && metaclass.isSuperTypeOf(((EObject)returnedObject).eClass()))
                        return (EObject)returnedObject;
                }                    
            }
        }    
        return null;
    }
}
