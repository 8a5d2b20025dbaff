package com.ibm.cac.jdbc;

/**
 * A pooled connection that takes part in a global transaction through its XAResource.
 */
public class XAConnection extends PooledConnection implements javax.sql.XAConnection {
	private XAResource resource = null;

	public XAConnection(java.sql.Connection physical) {
		super(physical);
	}

	public void setXAResource(XAResource resource) {
		this.resource = resource;
	}

	public javax.transaction.xa.XAResource getXAResource() {
		return resource;
	}
}
