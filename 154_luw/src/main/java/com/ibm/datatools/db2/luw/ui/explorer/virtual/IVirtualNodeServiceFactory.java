/*
 * Declares the factory that builds the virtual folder and child nodes of the LUW explorer tree.
 * Every method takes the same three arguments, an id, a label and the parent object, and returns a
 * node of a matching interface. Most of these node types come from this package. The XML schemas
 * folder type comes from the shared DB2 UI package, and the temporary table index, trigger and
 * column nodes use the data tools' general node types.
 */
package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IIndexNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ITriggerNode;

/**
 * Creates the virtual folder nodes of the LUW explorer tree, each from its id, label and parent.
 */
public interface IVirtualNodeServiceFactory
{
	public INicknameFolderNode makeNicknameFolderNode(String id, String label, Object parent);

	/**
	 * Returns a different node type from makeRemoteExistingServerFolderNode, although both make
	 * remote server folders.
	 */
	public IRemoteServerFolderNode makeRemoteServerFolderNode(String id, String label, Object parent);

	public IMQTFolderNode makeMQTFolderNode(String id, String label, Object parent);

	public ILUWTemporaryTableFolderNode makeLUWTemporaryTableFolderNode(String id, String label, Object parent);

	public IGlobalVariableFolderNode makeGlobalVariableFolderNode(String id, String label, Object parent);

	public IDependencyNode makeDependencyNode(String id, String label, Object parent);

	public IMQTConstraintNode makeMQTConstraintNode(String id, String label, Object parent);

	public IShadowTableIndexNode makeShadowTableIndexNode(String id, String label, Object parent);

	/**
	 * This node type, the nickname folder and the federated procedures folder are the selections
	 * on which the LUW Filter... action is enabled.
	 */
	public IRemoteExistingServerFolderNode makeRemoteExistingServerFolderNode(String id, String label, Object parent);

	/**
	 * The only method here whose node type is defined in the shared DB2 UI package rather than in
	 * the LUW one.
	 */
	public IXMLSchemasFolderNode makeXMLSchemasFolderNode(String id, String label, Object parent);

	public IFederatedStoredProceduresFolderNode makeFederatedStoredProceduresNode(String id, String label, Object parent);

	public IWrapperFolderNode makeWrapperFolderNode(String id, String label, Object parent);

	public IFederatedDatabaseObjectsFolderNode makeFederatedDatabaseObjectsFolderNode(String id, String label, Object parent);

	public IUserMappingFolderNode makeUserMappingFolderNode(String id, String label, Object parent);

	/**
	 * Temporary table children use the data tools' general index, trigger and column node
	 * interfaces, not LUW-specific types.
	 */
	public IIndexNode makeTemporaryTableIndexNode(String id, String label, Object parent);

	public ITriggerNode makeTemporaryTableTriggerNode(String id, String label, Object parent);

	public IColumnNode makeTemporaryTableColumnNode(String id, String label, Object parent);
}
