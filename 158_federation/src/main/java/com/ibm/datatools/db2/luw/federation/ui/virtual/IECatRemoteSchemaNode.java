package com.ibm.datatools.db2.luw.federation.ui.virtual;

/**
 * A remote schema of the federated catalog shown in the Data Source Explorer.
 */
public interface IECatRemoteSchemaNode extends IECatNode {
}
