/*
 * Declares a factory for three node types, each built from the same display name, connection
 * profile id string and untyped model object.
 */
package com.ibm.datatools.db2.luw.federation.ui.virtual;

public interface IVirtualNodeServiceFactory {
	
	public IRemoteSchemasNode makeRemoteSchemasNode(String displayName, String connProfileIdStr, Object eCatModel);
	public IRemoteTablesNode makeRemoteTablesNode(String displayName, String connProfileIdStr, Object eCatModel);
	public IRemoteColumnsNode makeRemoteColumnsNode(String displayName, String connProfileIdStr, Object eCatModel);
}
