/*
 * Implements INodeServiceFactory, the interface ModuleContentProvider uses to build its folder
 * nodes. Each method returns a new node on every call; nothing is cached or reused. The parent,
 * name and displayName are passed to the constructor unchanged. Callers get only the interface
 * type, so the concrete classes in this package stay behind the factory.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleConditionNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleFunctionNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleProcedureNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleTypeNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleVariableNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.db2.luw.module.ui.virtual.IPlsqlPackageNode;

public class NodeFactory implements INodeServiceFactory {

	public ILUWModuleNode makeLUWModuleNode(Object parent, String name,
			String displayName) {
		return new LUWModuleNode(parent, name, displayName);
	}

	public ILUWModuleVariableNode makeLUWModuleVariableNode(Object parent,
			String name, String displayName) {
		return new LUWModuleVariableNode(parent, name, displayName);
	}

	public ILUWModuleConditionNode makeLUWModuleConditionNode(Object parent,
			String name, String displayName) {
		return new LUWModuleConditionNode(parent, name, displayName);
	}

	public ILUWModuleTypeNode makeLUWModuleTypeNode(Object parent,
			String name, String displayName) {
		return new LUWModuleTypeNode(parent, name, displayName);
	}

	public ILUWModuleProcedureNode makeLUWModuleProcedureNode(Object parent,
			String name, String displayName) {
		return new LUWModuleProcedureNode(parent, name, displayName);
	}

	public ILUWModuleFunctionNode makeLUWModuleFunctionNode(Object parent,
			String name, String displayName) {
		return new LUWModuleFunctionNode(parent, name, displayName);
	}

	/**
	 * Returns a PlsqlPackageNode; this is the folder whose children ModuleContentProvider filters
	 * by the "core.db2.luw.PlsqlPackage" group ID.
	 */
	public IPlsqlPackageNode makePlsqlPacakgeFolderNode(Object parent,
			String name, String displayName) {
		return new PlsqlPackageNode(parent, name, displayName);
	}
}
