/*
 * Builds the DB2 LUW virtual nodes that the explorer tree shows, with one factory method per node
 * kind. Every method takes an id, a display label and the parent tree element, and returns a newly
 * constructed node on each call. Nothing is cached, so two calls with the same id give two
 * distinct objects. The factory keeps no state, so its methods may be called in any order. Most
 * node constructors take the parent first, but the temporary table column node takes it last, so
 * the argument order differs between methods.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.TemporaryTableColumnNode;
import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.TemporaryTableIndexNode;
import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.TemporaryTableTriggerNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IDependencyNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedDatabaseObjectsFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedStoredProceduresFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IGlobalVariableFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.ILUWTemporaryTableFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IMQTConstraintNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IMQTFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.INicknameFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteExistingServerFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteServerFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IShadowTableIndexNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IUserMappingFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IWrapperFolderNode;
import com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IIndexNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ITriggerNode;

/**
 * This is the virtual node factory for DB2 LUW.
 * 
 */
public class VirtualNodeFactory implements IVirtualNodeServiceFactory
{

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeNicknameFolderNode
	 */
	public INicknameFolderNode makeNicknameFolderNode(String id,
										String label, Object parent)
	{
		// The constructor takes parent, id, label, which differs from this method's id, label,
		// parent signature. Passing label before id would still compile, because both are Strings,
		// and would quietly give the node the wrong identifier.
		return new NicknameFolderNode(parent, id, label);
	}

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeRemoteServerFolderNode
	 */
	public IRemoteServerFolderNode makeRemoteServerFolderNode(String id,
										String label, Object parent)
	{
		// The same parent-first reordering applies here and in each folder method below, so keep
		// it when adding a new node kind.
		return new RemoteServerFolderNode(parent, id, label);
	}

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeMQTFolderNode
	 */
	public IMQTFolderNode makeMQTFolderNode(String id,
										String label, Object parent)
	{
		// The parent is passed through untouched; this method does not check its type or whether
		// it is null.
		return new MQTFolderNode(parent, id, label);
	}

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeLUWTemporaryTableFolderNode
	 *  
	 */
	public ILUWTemporaryTableFolderNode makeLUWTemporaryTableFolderNode(
			String id, String label, Object parent)
	{
		return new LUWTemporaryTableFolderNode(parent, id, label);
	}

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeGlobalVariableFolderNode
	 */
	public IGlobalVariableFolderNode makeGlobalVariableFolderNode(String id,
										String label, Object parent)
	{
		return new GlobalVariableFolderNode(parent, id, label);
	}
    
    /**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeDependencyNode
	 */
    public IDependencyNode makeDependencyNode(String id, String label, Object parent) {
        // Builds a single dependency node rather than a folder, but it uses the same three
        // arguments in the same constructor order.
        return new DependencyNode(parent, id, label);
    }

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeMQTConstraintNode
	 */
	public IMQTConstraintNode makeMQTConstraintNode(String id, String label, Object parent) {
		return new MQTConstraintNode(parent, id, label);
	}

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeShadowTableIndexNode
	 */
	public IShadowTableIndexNode makeShadowTableIndexNode(String id,
										   String label, Object parent) {
		// This node comes from the LUW interface set, unlike the temporary table index node
		// further down, which returns only the core IIndexNode type.
		return new ShadowTableIndexNode(parent, id, label);
	}

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeRemoteExistingServerFolderNode
	 */
	public IRemoteExistingServerFolderNode makeRemoteExistingServerFolderNode
																(
									        String id,
										    String label,
										    Object parent
	                                    )
	{
		return new RemoteExistingServerFolderNode(parent, id, label);
	}


	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeXMLSchemasFolderNode
	 */
	public IXMLSchemasFolderNode makeXMLSchemasFolderNode(
																		String id,
																		String label,
																		Object parent)
	{
		// The XML schemas folder also acts as a filter node whose filter name is built from its
		// parent's schema name, so the parent passed here must be a Schema. Otherwise a later
		// filter lookup fails.
		return new XMLSchemasFolderNode(parent, id, label);
	}

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeFederatedStoredProceduresNode
	 */
	public IFederatedStoredProceduresFolderNode makeFederatedStoredProceduresNode (
																	String id, String label, Object parent)
	{
		return new FederatedStoredProceduresFolderNode(parent, id, label);
	}

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeWrapperFolderNode
	 */
	public IWrapperFolderNode makeWrapperFolderNode(
            														String id,
            														String label, Object parent) {
		// The wrapper folder's constructor reorders these arguments again to the id, label, parent
		// order of its own base class.
		return new WrapperFolderNode(parent, id, label);
	}
	
	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeFederatedDatabaseObjectsFolderNode(java.lang.String, java.lang.String, java.lang.Object)
	 */
	public IFederatedDatabaseObjectsFolderNode makeFederatedDatabaseObjectsFolderNode(String id, String label, Object parent){
		return new FederatedDatabaseObjectsFolderNode(parent, id,label);
		
	}

	/**
	 * @see com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory#makeUserMappingFolderNode(java.lang.String, java.lang.String, java.lang.Object)
	 */
	public IUserMappingFolderNode makeUserMappingFolderNode(String id, String label, Object parent) {
		return new UserMappingFolderNode(parent, id,label);
	}

	/**
	 * This method and the two below build node classes from the shared DB2 package and return the
	 * generic core node interfaces rather than LUW-specific ones. Callers that need more than the
	 * core contract must cast.
	 */
	public IIndexNode makeTemporaryTableIndexNode(String id,
            								String label,			
            								Object parent)
	{
		return new TemporaryTableIndexNode(parent, id, label);
	}

	/**
	 * Like the index node, the trigger node constructor takes the parent first.
	 */
	public ITriggerNode makeTemporaryTableTriggerNode(String id,
            								String label,			
            								Object parent)
	{
		return new TemporaryTableTriggerNode(parent, id, label);
	}

	public IColumnNode makeTemporaryTableColumnNode(String id,
										String label,			
										Object parent){
		// Here the arguments go in id, label, parent order, matching this method's own signature.
		// TemporaryTableColumnNode takes the parent last, unlike the index and trigger nodes
		// above.
		return new TemporaryTableColumnNode(id, label, parent);
	}
}
