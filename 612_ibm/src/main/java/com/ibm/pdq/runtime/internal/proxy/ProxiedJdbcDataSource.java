// Written for 612_ibm: the data access runtime's monitored data source (in no part; the DB2 and Oracle ones of the tree
// extend it), with the members the monitor agent calls: its id and the connections it has open.
package com.ibm.pdq.runtime.internal.proxy;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** A data source whose connections the monitor agent watches. */
public class ProxiedJdbcDataSource {

	private static final AtomicInteger nextId__ = new AtomicInteger();

	private final int datasourceId_ = nextId__.incrementAndGet();

	/** The handlers of the connections open on this data source; the agent reads them while synchronized on the map. */
	protected final WeakHashMap<Object, Object> activeConnectionInvocationHandlers_ = new WeakHashMap<Object, Object>();

	/** The id the monitor knows this data source by, one per data source of the process. */
	public int getDatasourceId() {
		return datasourceId_;
	}

	public WeakHashMap<Object, Object> getActiveConnectionInvocationHandlers() {
		return activeConnectionInvocationHandlers_;
	}
}
