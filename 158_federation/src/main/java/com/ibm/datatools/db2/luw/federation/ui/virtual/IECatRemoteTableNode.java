package com.ibm.datatools.db2.luw.federation.ui.virtual;

/**
 * A remote table of the federated catalog shown in the Data Source Explorer.
 */
public interface IECatRemoteTableNode extends IECatNode {
}
