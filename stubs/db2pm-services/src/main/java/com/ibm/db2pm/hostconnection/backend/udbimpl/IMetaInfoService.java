// Stand-in for com.ibm.db2pm.hostconnection.backend.udbimpl.IMetaInfoService of the product maker's performance monitor
// libraries: the monitor's service describing its metrics (dimension metrics and their keys, the hierarchy of the
// repository's metric tables). The monitor registers it; here the stand-in bundle registers MetaInfoService.
package com.ibm.db2pm.hostconnection.backend.udbimpl;

public interface IMetaInfoService {

	/** Whether the metric's values are kept in a dimension table. */
	boolean isDimension(String metricId);

	/** Whether the metric is the key of a fact table to a dimension. */
	boolean isDimensionKey(String metricId);

	/** The metric of the fact table's key to the dimension of the metric. */
	String getDimensionKey(String metricId);

	/** The metric of the dimension table's key matching the fact key. */
	String getDimension(String factKeyMetricId);

	/** The node of the table in the hierarchy of metric tables. */
	IMetaInfoHierarchyNode getHierarchyNode(String tableName);
}
