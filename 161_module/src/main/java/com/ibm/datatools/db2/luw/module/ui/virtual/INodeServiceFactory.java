/*
 * Declares seven factory methods, one for each marker node interface in this package. Each takes a
 * parent object, a name and a description and returns a node typed by its marker interface, while
 * the interface itself never names the classes that build them.
 */
package com.ibm.datatools.db2.luw.module.ui.virtual;

public interface INodeServiceFactory {
	
    public ILUWModuleNode makeLUWModuleNode(Object parent, String name, String description);
    
    public ILUWModuleVariableNode makeLUWModuleVariableNode(Object parent, String name, String description);
    
    public ILUWModuleConditionNode makeLUWModuleConditionNode(Object parent, String name, String description);
    
    public ILUWModuleTypeNode makeLUWModuleTypeNode(Object parent, String name, String description);
    
    public ILUWModuleProcedureNode makeLUWModuleProcedureNode(Object parent, String name, String description);
    
    public ILUWModuleFunctionNode makeLUWModuleFunctionNode(Object parent, String name, String description);
    
    public IPlsqlPackageNode makePlsqlPacakgeFolderNode(Object parent, String name, String description);
}
