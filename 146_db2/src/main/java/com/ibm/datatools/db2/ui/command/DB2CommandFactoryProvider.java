/*
 * Builds the add command for a model element by matching the requested EMF metaclass and passing
 * the label and the first initialization parameter to the DB2 command factory; any metaclass it
 * does not handle goes to the default provider.
 */
package com.ibm.datatools.db2.ui.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.DefaultFactoryProvider;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;

/**
 * Creates the add commands for DB2 aliases, tables, permissions, masks and triggers.
 */
public class DB2CommandFactoryProvider extends DefaultFactoryProvider {

	@Override
	public IDataToolsCommand getCommand(EClass metaclass, String label, List initialization) {

		// Metaclasses are compared by identity against the package singletons, and the first
		// parameter is cast to the parent Schema or Table that the command needs.
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2Alias()) {
			return DB2CommandFactory.INSTANCE.createAddAliasCommand(label, (Schema) getParameter(initialization, 0));
		}
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2Table()) {
			// The optional second parameter selects the table type: an Integer from 1 to 5 passes
			// through unchanged, while any other number, a non-Integer or no value leaves it at 0;
			// for example 3 gives 3 and 7 gives 0.
			Object secondParm = getParameter(initialization, 1);
			int tableType = 0; 
			if (secondParm != null && secondParm instanceof Integer) {
				int position = ((Integer) secondParm).intValue();
				if (position == 1) 
					tableType = 1; 
					
				else if (position == 2)
					tableType = 2; 
				
				else if (position == 3) 
					tableType = 3; 
				
				else if (position == 4)
					tableType = 4; 
				
				else if (position == 5)
					tableType = 5; 
			}
			return DB2CommandFactory.INSTANCE.createAddTableCommand(label, (Schema) getParameter(
					initialization, 0), tableType);
		}
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2Permission()) {
			return DB2CommandFactory.INSTANCE.createAddDB2PermissionCommand(label,  (Table) getParameter(
					initialization, 0));
		}
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2Mask()) {
			return DB2CommandFactory.INSTANCE.createAddDB2MaskCommand(label,  (Table) getParameter(
					initialization, 0));
		}
		if (metaclass == SQLTablesPackage.eINSTANCE.getTrigger()){
			return DB2CommandFactory.INSTANCE.createAddDB2TriggerCommand(label,  (Table) getParameter(initialization, 0));
		}

		return super.getCommand(metaclass, label, initialization);
	}
}
