/*
 * Maps a requested model class to a command that creates that object in a DB2 for LUW model.
 * getCommand compares the given EClass by identity with LUW, SQL data type and trigger
 * metaclasses. On a match it casts the first parameter to the expected parent (a schema, database,
 * wrapper, server or table) and hands it to LUWCommandFactory, or to DB2CommandFactory for
 * triggers. Table spaces also read a second parameter that picks their type. Classes that match no
 * branch go to the inherited DefaultFactoryProvider behaviour.
 */
package com.ibm.datatools.db2.luw.ui.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.DefaultFactoryProvider;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;

public class LUWCommandFactoryProvider
extends DefaultFactoryProvider
{

	/**
	 * Table space types chosen in getCommand. Large is the default when no usable type code is
	 * given.
	 */
	private static final TableSpaceType regularTableSpaceType     = TableSpaceType.REGULAR_LITERAL; 
	private static final TableSpaceType largeTableSpaceType       = TableSpaceType.LARGE_LITERAL; 
	private static final TableSpaceType userTempTableSpaceType    = TableSpaceType.USER_TEMP_LITERAL; 
	private static final TableSpaceType systemTempTableSpaceType  = TableSpaceType.SYSTEM_TEMP_LITERAL; 
	
	/**
	 * The checks compare by reference, so metaclass must be the EClass instance held by the
	 * package singletons. The first matching branch wins. If the first parameter is neither null
	 * nor of the cast type, the cast throws ClassCastException.
	 */
	public IDataToolsCommand getCommand(EClass metaclass, String command, List parameters) 
	{
		
		if ( metaclass == LUWPackage.eINSTANCE.getLUWMaterializedQueryTable() ){
			return LUWCommandFactory.INSTANCE.createAddMQTCommand(command, (Schema) getParameter(parameters, 0));
		}

		if ( metaclass == LUWPackage.eINSTANCE.getLUWModule() ){
			return LUWCommandFactory.INSTANCE.createAddLUWModuleCommand(command, (Schema) getParameter(parameters, 0));
		}

		if ( metaclass == LUWPackage.eINSTANCE.getLUWGlobalVariable() ){
			return LUWCommandFactory.INSTANCE.createAddLUWGlobalVariableCommand(command, (Schema) getParameter(parameters, 0));
		}
		
		if ( metaclass == LUWPackage.eINSTANCE.getLUWGenericNickname() ){
			return LUWCommandFactory.INSTANCE.createAddNicknameCommand(command, (Schema) getParameter(parameters, 0));
		}


		// Type codes: 1 gives user temporary, 2 gives system temporary and 3 gives regular. A
		// missing parameter, a non-Integer value or any other number, such as 0 or 4, keeps large.
		// For example, Integer 2 builds a system temporary table space under the given database.
		if ( metaclass ==  LUWPackage.eINSTANCE.getLUWTableSpace() ){
		    TableSpaceType tableSpaceType = largeTableSpaceType;
		    // the second parameter selects the table space type
		    Object typeParam = getParameter(parameters, 1);
		    if(typeParam != null && typeParam instanceof Integer){
		      int type = ((Integer)typeParam).intValue();
		      if(type == 1) {
		        tableSpaceType = userTempTableSpaceType;
		      }
		      else if(type == 2) {
		        tableSpaceType = systemTempTableSpaceType;
		      }
		      
		      else if(type == 3) {
		        tableSpaceType = regularTableSpaceType;
		      }
		     }
			return LUWCommandFactory.INSTANCE.createAddTableSpaceCommmand(command, (Database) getParameter(parameters, 0), tableSpaceType);
		}
		
		// Partition groups and wrappers need an LUWDatabase parent, while table spaces, buffer
		// pools and storage groups accept any Database.
		if ( metaclass ==  LUWPackage.eINSTANCE.getLUWPartitionGroup() ){
			return LUWCommandFactory.INSTANCE.createAddPartitionGroupCommand(command, (LUWDatabase)getParameter(parameters, 0));
		}

		if ( metaclass == LUWPackage.eINSTANCE.getLUWBufferPool() ){
			return LUWCommandFactory.INSTANCE.createAddBufferPoolCommmand(command, (Database) getParameter(parameters, 0));		
		}

		if ( metaclass ==  SQLDataTypesPackage.eINSTANCE.getArrayDataType() ){
			return LUWCommandFactory.INSTANCE.createAddArrayDataType(command,(Schema) getParameter(parameters,0));
		}
		
		if ( metaclass ==  SQLDataTypesPackage.eINSTANCE.getRowDataType() ){
			return LUWCommandFactory.INSTANCE.createAddRowDataType(command,(Schema) getParameter(parameters,0));
		}
	
		if ( metaclass ==  LUWPackage.eINSTANCE.getLUWCursorDataType()){
			return LUWCommandFactory.INSTANCE.createAddCursorDataType(command,(Schema)getParameter(parameters,0));
		}
		
		if ( metaclass ==  LUWPackage.eINSTANCE.getLUWWrapper() ){
			return LUWCommandFactory.INSTANCE.createAddWrapperCommand(command,(LUWDatabase)getParameter(parameters,0));
		}
		// LUW servers and generic servers build the same add-server command under an LUWWrapper
		// parent.
		if ( metaclass ==  LUWPackage.eINSTANCE.getLUWServer() ){
			return LUWCommandFactory.INSTANCE.createAddServerCommand(command,(LUWWrapper)getParameter(parameters,0));
		}
		if ( metaclass ==  LUWPackage.eINSTANCE.getLUWGenericServer() ){
			return LUWCommandFactory.INSTANCE.createAddServerCommand(command,(LUWWrapper)getParameter(parameters,0));
		}

		if ( metaclass ==  LUWPackage.eINSTANCE.getLUWUserMapping() ){
			return LUWCommandFactory.INSTANCE.createAddUserMappingCommand(command,(LUWServer)getParameter(parameters,0));
		}
		
		// Relational nicknames use the same add-nickname command as generic nicknames.
		if ( metaclass ==  LUWPackage.eINSTANCE.getLUWRelationalNickname() ){
			return LUWCommandFactory.INSTANCE.createAddNicknameCommand(command, (Schema) getParameter(parameters, 0));
		}
		if ( metaclass ==  LUWPackage.eINSTANCE.getFederatedProcedure() ){
			return LUWCommandFactory.INSTANCE.createAddFederatedStoredProcedureCommand(command,(Schema)getParameter(parameters,0));
		}
		if ( metaclass ==  LUWPackage.eINSTANCE.getLUWStorageGroup() ){
			return LUWCommandFactory.INSTANCE.createAddStorageGroupCommand(command,(Database)getParameter(parameters,0));
		}
		// Triggers use the shared DB2 factory rather than the LUW one and take the owning Table as
		// parent.
		if ( metaclass ==  SQLTablesPackage.eINSTANCE.getTrigger() ){
			return DB2CommandFactory.INSTANCE.createAddDB2TriggerCommand(command,(Table) getParameter(parameters, 0));
		}
		
		// Any other metaclass is passed to the inherited provider with the same arguments.
		return super.getCommand(metaclass, command, parameters);
	}

}
