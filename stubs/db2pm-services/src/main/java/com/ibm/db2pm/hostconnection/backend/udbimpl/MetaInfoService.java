// Stand-in for the product maker's performance monitor meta info service (the monitor's implementation of
// IMetaInfoService, which its bundle registers): this monitor describes no dimension tables (no metric is kept in one,
// none is a dimension key) and places every metric table right under the root of the table hierarchy.
package com.ibm.db2pm.hostconnection.backend.udbimpl;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class MetaInfoService implements IMetaInfoService, BundleActivator {

	private static final IMetaInfoHierarchyNode ROOT = new Node(null, null);

	private ServiceRegistration<?> registration;

	public boolean isDimension(String metricId) {
		return false;
	}

	public boolean isDimensionKey(String metricId) {
		return false;
	}

	public String getDimensionKey(String metricId) {
		return null;
	}

	public String getDimension(String factKeyMetricId) {
		return null;
	}

	public IMetaInfoHierarchyNode getHierarchyNode(String tableName) {
		return new Node(tableName, ROOT);
	}

	/** Registers the service, as the monitor's bundle does. */
	public void start(BundleContext context) {
		registration = context.registerService(IMetaInfoService.class.getName(), new MetaInfoService(), null);
	}

	public void stop(BundleContext context) {
		if (registration != null) {
			registration.unregister();
			registration = null;
		}
	}

	/** A table's node, or the root (no table, no parent). */
	private static final class Node implements IMetaInfoHierarchyNode {

		private final String tableName;
		private final IMetaInfoHierarchyNode parent;

		Node(String tableName, IMetaInfoHierarchyNode parent) {
			this.tableName = tableName;
			this.parent = parent;
		}

		public IMetaInfoHierarchyNode getParentNode() {
			return parent;
		}

		public boolean isRootNode() {
			return parent == null;
		}

		public String getTableName() {
			return tableName;
		}
	}
}
