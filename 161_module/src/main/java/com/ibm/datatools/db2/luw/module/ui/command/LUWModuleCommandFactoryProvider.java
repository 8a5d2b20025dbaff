/*
 * Builds the commands that add objects to a DB2 LUW module, or a trigger to a table, by choosing a
 * LUWModuleCommandFactory method from the requested EMF class. getCommand compares the class
 * against each supported metaclass in turn. The first match creates its command from the label and
 * the first entry of the initialization list. Any other class falls through to the default
 * provider.
 */
package com.ibm.datatools.db2.luw.module.ui.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.DefaultFactoryProvider;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;

public class LUWModuleCommandFactoryProvider extends DefaultFactoryProvider {
    
    public LUWModuleCommandFactoryProvider() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.core.ui.command.DefaultFactoryProvider#getCommand(org.eclipse.emf.ecore.EClass,
     *          java.lang.String, java.util.List)
     */
    @Override
    public IDataToolsCommand getCommand(EClass eclass, String label, List initialization) {
        // Metaclasses are compared by identity, which works because each package's eINSTANCE
        // exposes one EClass object per type. For the module types, the parameter at index 0 must
        // be the owning LUWModule; the trigger branch instead expects a Table. Any other object
        // there makes the cast fail with ClassCastException.
        if(eclass == LUWPackage.eINSTANCE.getLUWModuleCondition()) 
            return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleConditionCommand(label,  (LUWModule)getParameter(initialization, 0));
        else if(eclass == LUWPackage.eINSTANCE.getLUWModuleGlobalVariable()) 
            return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleVariableCommand(label,  (LUWModule)getParameter(initialization, 0));
        else if(eclass == LUWPackage.eINSTANCE.getLUWModuleDistinctType()) 
            return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleDistinctTypeCommand(label,  (LUWModule)getParameter(initialization, 0));
        else if(eclass == LUWPackage.eINSTANCE.getLUWModuleArrayDataType()) 
            return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleArrayDataTypeCommand(label,  (LUWModule)getParameter(initialization, 0));
        else if(eclass == LUWPackage.eINSTANCE.getLUWModuleRowDataType()) 
         return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleRowDataTypeCommand(label,  (LUWModule)getParameter(initialization, 0));
        else if(eclass == LUWPackage.eINSTANCE.getLUWModuleProcedure()) 
            return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleProcedureCommand(label,  (LUWModule)getParameter(initialization, 0));
		   else if(eclass == LUWPackage.eINSTANCE.getLUWModuleFunction()) 
			   return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleFunctionCommand(label,  (LUWModule)getParameter(initialization, 0));
        else if(eclass == LUWPackage.eINSTANCE.getLUWModuleCursorDataType())               
            return LUWModuleCommandFactory.INSTANCE.createAddLUWModuleCursorDataTypeCommand(label,  (LUWModule)getParameter(initialization, 0));
        else if(eclass == SQLTablesPackage.eINSTANCE.getTrigger())              
            return LUWModuleCommandFactory.INSTANCE.createAddDB2TriggerCommand(label,  (Table)getParameter(initialization, 0));
        // Reached only when no branch above matched; the default provider decides what, if
        // anything, to build.
        return super.getCommand(eclass, label, initialization);
    }
}
