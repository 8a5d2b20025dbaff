/*
 * Supplies the tree children for DB2 schemas, modules and the folder nodes that group module
 * contents. The public getChildren(Object) picks a branch by the parent's type. A schema gets a
 * module folder and a PL/SQL package folder, and only when its database supports modules. Each of
 * those folders lists the schema's modules, filtered by the folder's group ID. A module gets five
 * folders, and each folder lists the module objects of one metaclass. Every branch ends in
 * getArraysFromCollection, which turns the list into an array and stores it on a virtual parent
 * that has no children yet.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.content;

import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.explorer.services.IServiceManager;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleConditionNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleFunctionNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleProcedureNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleTypeNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleVariableNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.db2.luw.module.ui.virtual.IPlsqlPackageNode;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ModuleContentProvider {

	/**
	 * Shared zero-length result for empty child lists and unrecognised parents, so callers get an
	 * empty array and never null.
	 */
	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	/**
	 * Resolved once when the class loads and shared by every instance; every folder node in this
	 * class is built through it.
	 */
	private static final INodeServiceFactory factory = IServiceManager.INSTANCE
			.getNodeServiceFactory();

	/**
	 * Maps a model object to its group ID string. It selects the schema and module branches, and
	 * it splits a schema's modules between the two folders.
	 */
	private static final ContainmentService containmentService = RDBCorePlugin
			.getDefault().getContainmentService();

	/**
	 * Localized labels, each passed as both the name and the display name of the folder node it
	 * labels.
	 */
	private static final String MODULE = Messages.LUW_MODULE;

	private static final String MODULE_VARIBALE = Messages.LUW_MODULE_VARIABLE;

	private static final String MODULE_CONDITION = Messages.LUW_MODULE_CONDITION;

	private static final String MODULE_TYPE = Messages.LUW_MODULE_TYPE;

	private static final String MODULE_PROCEDURE = Messages.LUW_MODULE_PROCEDURE;

	private static final String MODULE_FUNCTION = Messages.LUW_MODULE_FUNCTION;

	private static final String PLSQL_PACKAGE = Messages.LUW_PLSQL_PACKAGE;

	/**
	 * Returns the collection as an array. If the parent is a virtual node that has no children
	 * yet, the collection is first stored as its children; later calls leave the stored children
	 * unchanged. An empty collection returns the shared empty array and stores nothing on the
	 * node.
	 */
	protected Object[] getArraysFromCollection(Object parent,
			Collection collection) {
		if (collection.isEmpty()) {
			return EMPTY_ELEMENT_ARRAY;
		} else if (parent instanceof IVirtualNode
				&& !((IVirtualNode) parent).hasChildren()) {
			((IVirtualNode) parent).addChildren(collection);
		}
		// The array is sized to the collection, so toArray fills it and returns it as it is.
		return (Object[]) collection.toArray(new Object[collection.size()]);
	}

	/**
	 * Looks up the database definition for the schema's database. If ModelHelper says modules are
	 * not supported, the list stays empty and the empty array is returned.
	 */
	private Object[] getLUWDSchemaChildren(DB2Schema parentElement) {
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(
						parentElement.getDatabase());
		List list = new ArrayList(3);
		if (ModelHelper.isSupportModule(databaseDefinition)) {
			list.add(factory.makeLUWModuleNode(parentElement, MODULE, MODULE));
			list.add(factory.makePlsqlPacakgeFolderNode(parentElement,
					PLSQL_PACKAGE, PLSQL_PACKAGE));
		}
		return getArraysFromCollection(parentElement, list);
	}

	/**
	 * Keeps, in their original order, the elements whose group ID exactly equals groupID. Every
	 * element must be an EObject or the cast fails. For example, with groupID
	 * "core.db2.luw.PlsqlPackage", only modules reported under that group survive.
	 */
	private Collection getChildren(String groupID, List children) {
		List list = new ArrayList(children.size());
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			EObject child = (EObject) iterator.next();
			if (groupID.equals(containmentService.getGroupId(child)))
				list.add(child);
		}
		return list;
	}

	/**
	 * The node's parent must be a DB2Schema or the cast fails; children are the schema's modules
	 * that fall in this node's group.
	 */
	private Object[] getModuleNodeChildren(ILUWModuleNode parentElement) {
		DB2Schema schema = (DB2Schema) parentElement.getParent();
		return getArraysFromCollection(parentElement, getChildren(
				parentElement.getGroupID(), schema.getModules()));
	}

	/**
	 * Always five folders, added in the order variables, types, conditions, procedures, functions,
	 * which is the order they are returned in.
	 */
	private Object[] getLUWModuleChildren(LUWModule parentElement) {
		List list = new ArrayList(1);
		list.add(factory.makeLUWModuleVariableNode(parentElement,
				MODULE_VARIBALE, MODULE_VARIBALE));
		list.add(factory.makeLUWModuleTypeNode(parentElement, MODULE_TYPE,
				MODULE_TYPE));
		list.add(factory.makeLUWModuleConditionNode(parentElement,
				MODULE_CONDITION, MODULE_CONDITION));
		list.add(factory.makeLUWModuleProcedureNode(parentElement,
				MODULE_PROCEDURE, MODULE_PROCEDURE));
		list.add(factory.makeLUWModuleFunctionNode(parentElement,
				MODULE_FUNCTION, MODULE_FUNCTION));
		return getArraysFromCollection(parentElement, list);
	}

	/**
	 * Same pattern as the variable, procedure, function and type folders: the parent must be an
	 * LUWModule, and children are its module objects of one metaclass.
	 */
	private Object[] getModuleConditionNodeChildren(
			ILUWModuleConditionNode parentElement) {
		LUWModule module = (LUWModule) parentElement.getParent();
		EList conditions = getModuleObjects(module, LUWPackage.eINSTANCE
				.getLUWModuleCondition());
		return getArraysFromCollection(parentElement, conditions);
	}

	private Object[] getModuleVariableNodeChildren(
			ILUWModuleVariableNode parentElement) {
		LUWModule module = (LUWModule) parentElement.getParent();
		EList variables = getModuleObjects(module, LUWPackage.eINSTANCE
				.getLUWModuleGlobalVariable());
		return getArraysFromCollection(parentElement, variables);
	}

	private Object[] getModuleProcedureNodeChildren(
			ILUWModuleProcedureNode parentElement) {
		LUWModule module = (LUWModule) parentElement.getParent();
		EList procedures = getModuleObjects(module, LUWPackage.eINSTANCE
				.getLUWModuleProcedure());
		return getArraysFromCollection(parentElement, procedures);
	}

	private Object[] getModuleFunctionNodeChildren(
			ILUWModuleFunctionNode parentElement) {
		LUWModule module = (LUWModule) parentElement.getParent();
		EList functions = getModuleObjects(module, LUWPackage.eINSTANCE
				.getLUWModuleFunction());
		return getArraysFromCollection(parentElement, functions);
	}

	private Object[] getModuleTypeNodeChildren(ILUWModuleTypeNode parentElement) {
		LUWModule module = (LUWModule) parentElement.getParent();
		EList types = getModuleObjects(module, LUWPackage.eINSTANCE
				.getLUWModuleType());
		return getArraysFromCollection(parentElement, types);
	}

	/**
	 * Draws on the same schema.getModules() list as the module folder; only the group ID differs,
	 * so the two folders split one list between them.
	 */
	private Object[] getPlsqlPackageNodeChildren(
			IPlsqlPackageNode parentElement) {
		DB2Schema schema = (DB2Schema) parentElement.getParent();
		return getArraysFromCollection(parentElement, getChildren(
				parentElement.getGroupID(), schema.getModules()));
	}

	/**
	 * Builds a new list of module objects whose class is the metaclass or one of its subclasses
	 * (isSuperTypeOf), in module order. Every module object must be an SQLObject or the cast
	 * fails.
	 */
	private EList getModuleObjects(LUWModule module, EClass metaclass) {
		EList children = new BasicEList();
		for (Iterator iter = module.getModuleObjects().iterator(); iter
				.hasNext();) {
			SQLObject sqlObject = (SQLObject) iter.next();
			if (metaclass.isSuperTypeOf(sqlObject.eClass())) {
				children.add(sqlObject);
			}
		}
		return children;
	}

	/**
	 * The checks run top to bottom and the first match wins. A DB2Schema or LUWModule takes its
	 * branch only when the containment service reports the expected group ID. Otherwise it falls
	 * through the remaining checks and gets the empty array.
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof DB2Schema
				&& containmentService.getGroupId((EObject) parentElement) == "core.sql.schema.Schema")
			return getLUWDSchemaChildren((DB2Schema) parentElement);
		else if (parentElement instanceof ILUWModuleNode)
			return getModuleNodeChildren((ILUWModuleNode) parentElement);
		else if ((parentElement instanceof LUWModule)
				&& containmentService.getGroupId((EObject) parentElement) == "core.db2.luw.LUWModule")
			return getLUWModuleChildren((LUWModule) parentElement);
		else if (parentElement instanceof ILUWModuleConditionNode)
			return getModuleConditionNodeChildren((ILUWModuleConditionNode) parentElement);
		else if (parentElement instanceof ILUWModuleVariableNode)
			return getModuleVariableNodeChildren((ILUWModuleVariableNode) parentElement);
		else if (parentElement instanceof ILUWModuleProcedureNode)
			return getModuleProcedureNodeChildren((ILUWModuleProcedureNode) parentElement);
		else if (parentElement instanceof ILUWModuleFunctionNode)
			return getModuleFunctionNodeChildren((ILUWModuleFunctionNode) parentElement);
		else if (parentElement instanceof ILUWModuleTypeNode)
			return getModuleTypeNodeChildren((ILUWModuleTypeNode) parentElement);
		else if (parentElement instanceof IPlsqlPackageNode)
			return getPlsqlPackageNodeChildren((IPlsqlPackageNode) parentElement);
		else
			return EMPTY_ELEMENT_ARRAY;
	}
}
