package com.ibm.datatools.db2.luw.module.ui.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.DefaultFactoryProvider;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * Extends DefaultFactoryProvider to add support for the add commands in
 * LUWModuleCommandFactory. Invokes super if not the specified class.
 * 
 */
public class LUWModuleCommandFactoryProvider extends DefaultFactoryProvider {

	/**
	 * Returns a command for a specified class. This is essentially a mapping
	 * between the specified class and the corresponding method in the command
	 * factory that creates commands for the class.
	 * @see com.ibm.datatools.core.ui.command.DefaultFactoryProvider#getCommand(
	 * org.eclipse.emf.ecore.EClass, java.lang.String, java.util.List)
	 */
	@Override
	public IDataToolsCommand getCommand(EClass metaclass, String label, List initialization) {
		// Metaclasses are compared by identity with the LUWPackage singletons. Each branch but the
		// PL/SQL package's expects the first initialization parameter to be the target LUWModule.
		if (metaclass == LUWPackage.eINSTANCE.getLUWModuleCondition()) {
			// An initialization list whose first entry is not an LUWModule makes this cast fail. A
			// null first entry passes the cast, but the factory method then fails when it reads
			// the owning schema.
			return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleConditionCommand(label, (LUWModule) getParameter(initialization, 0));
		} else if (metaclass == LUWPackage.eINSTANCE.getLUWModuleGlobalVariable()) { 
			return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleVariableCommand(label, (LUWModule) getParameter(initialization, 0));
		} else if (metaclass == LUWPackage.eINSTANCE.getLUWModuleDistinctType()) { 
			return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleDistinctTypeCommand(label, (LUWModule) getParameter(initialization, 0));
		} else if (metaclass == LUWPackage.eINSTANCE.getLUWModuleArrayDataType()) { 
			return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleArrayDataTypeCommand(label, (LUWModule) getParameter(initialization, 0));
		} else if (metaclass == LUWPackage.eINSTANCE.getLUWModuleRowDataType()) {
			return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleRowDataTypeCommand(label, (LUWModule) getParameter(initialization, 0));
		} else if (metaclass == LUWPackage.eINSTANCE.getLUWModuleProcedure()) {
			return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleProcedureCommand(label, (LUWModule) getParameter(initialization, 0));
		} else if (metaclass == LUWPackage.eINSTANCE.getLUWModuleFunction()) {
			return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleFunctionCommand(label, (LUWModule) getParameter(initialization, 0));
		} else if (metaclass == LUWPackage.eINSTANCE.getLUWModuleCursorDataType()) { 
			return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleCursorDataTypeCommand(label, (LUWModule) getParameter(initialization, 0));
		} else if (metaclass == LUWPackage.eINSTANCE.getPLSQLPackage()) {
			// a schema's PL/SQL package folder: the first parameter is the schema
			return LUWModuleCommandFactory.INSTANCE.createAddPLSQLPackageCommand(label, (DB2Schema) getParameter(initialization, 0));
		} else {
			// Any metaclass not matched above, row type fields included, is handled by the default
			// provider.
			return super.getCommand(metaclass, label, initialization);
		}
	}
}
